// Stand-in for SuperTextView's ShapeTextView (com.allen.library.shape): an AppCompatTextView whose background its ShapeBuilder draws.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.allen.library.helper.ShapeBuilder;

public class ShapeTextView extends AppCompatTextView {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    /**
     * Unlike SuperTextView, shape attributes in attrs are ignored here.
     */
    public ShapeTextView(Context context, AttributeSet attrs) { super(context, attrs); }

    public ShapeBuilder getShapeBuilder() { return shapeBuilder; }
}
