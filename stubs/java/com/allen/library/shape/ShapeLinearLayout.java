// Stand-in for SuperTextView's ShapeLinearLayout (com.allen.library.shape): a LinearLayout whose background its ShapeBuilder draws.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.allen.library.helper.ShapeBuilder;

public class ShapeLinearLayout extends LinearLayout {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    /**
     * Unlike SuperTextView, shape attributes in attrs are ignored here.
     */
    public ShapeLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public ShapeBuilder getShapeBuilder() { return shapeBuilder; }
}
