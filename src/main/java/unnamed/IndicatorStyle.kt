/*
 * Mutable holder of indicator drawing parameters with no logic of its own; each field starts at 0,
 * -1, false or a fixed value until a caller assigns it.
 */
package unnamed

import android.graphics.Color

class IndicatorStyle {
    var strokeWidth: Float = 0F
    var innerRadius: Float = 0F
    var strokeColorIndex: Int = -1
    var isVisible: Boolean = false
    var lineEndX: Int = -1
    var lineEndY: Int = -1
    var rotation: Int = -1
    var arcStart: Int = -1
    var arcSweep: Float = 0F
    var ringWidth: Float = 0F
    var arcEnd: Int = -1
    var isLooping: Boolean = false
    var startAngle: Float = 0F
    var endAngle: Float = 0F
    var padding: Float = 0F
    var paddingTop: Float = 0F
    var textSizeSmall: Float = 0F
    var textSizeLarge: Int = -1
    var radiusSmall: Int = -1
    var radiusLarge: Float = 0F
    var dotSize: Float = 0F
    var cornerX: Int = -1
    var cornerY: Int = 0
    var markerCount: Int = -1
    var markerSpacing: Int = 0
    /**
     * Declared as a Boolean even though its name reads like a size, so it stores only a true or
     * false flag.
     */
    var markerRadius: Boolean = false
    var gridColumns: Int = 0
    var gridRows: Int = 0
    var gridSpacing: Int = 0
    var gridCellSize: Float = 0F
    /**
     * Defaults to the color int Color.GRAY, so the field holds a packed ARGB value until a caller
     * reassigns it.
     */
    var iconCount: Int = Color.GRAY
    /**
     * Declared as a Float that defaults to 0.2, so it holds a fractional number, not a true or
     * false flag.
     */
    var isAnimated: Float = 0.2F
    var indicatorIndex: Float = 0F
    var indicatorCount: Float = 0F
    var offsetX: Float = 0F
    var offsetY: Float = 0F
    var shadowX: Float = 0F
    var shadowY: Float = 0F
}
