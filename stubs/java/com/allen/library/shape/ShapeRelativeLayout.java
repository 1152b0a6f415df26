// Stand-in for SuperTextView's ShapeRelativeLayout (com.allen.library.shape): a RelativeLayout whose background its ShapeBuilder draws.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import com.allen.library.helper.ShapeBuilder;

public class ShapeRelativeLayout extends RelativeLayout {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    /**
     * Unlike SuperTextView, shape attributes in attrs are ignored here.
     */
    public ShapeRelativeLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public ShapeBuilder getShapeBuilder() { return shapeBuilder; }
}
