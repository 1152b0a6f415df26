// Stand-in for SuperTextView's ShapeButton (com.allen.library.shape): an AppCompatButton whose background its ShapeBuilder draws.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;
import com.allen.library.helper.ShapeBuilder;

public class ShapeButton extends AppCompatButton {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    /**
     * Unlike SuperTextView, shape attributes in attrs are ignored here.
     */
    public ShapeButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public ShapeBuilder getShapeBuilder() { return shapeBuilder; }
}
