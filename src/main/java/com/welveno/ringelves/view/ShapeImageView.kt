package com.welveno.ringelves.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.utils.widget.ImageFilterView

/** Cover image of the list rows; an ImageFilterView, so code may take it as one. */
class ShapeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageFilterView(context, attrs)
