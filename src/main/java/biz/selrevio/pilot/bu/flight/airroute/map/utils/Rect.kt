/*
 * Axis-aligned rectangle whose y grows upward, so bottom lies height below top; the midpoints use
 * the derived right and bottom edges.
 */
package biz.selrevio.pilot.bu.flight.airroute.map.utils

internal data class Rect(var left: Double = 0.0,
                         var top: Double = 0.0,
                         val width: Double = 0.0,
                         val height: Double = 0.0) {
    var right: Double
    var bottom: Double

    fun diagonalDistance(): Double {
        return Math.sqrt(Math.pow(width, 2.0) + Math.pow(height, 2.0))
    }

    fun midWidth(): Double {
        return (right - left) / 2 + left
    }

    fun midHeight(): Double {
        return (top - bottom) / 2 + bottom
    }

    /**
     * Runs once at construction; e.g. left 2, width 3 gives right 5, and top 10, height 4 gives
     * bottom 6.
     */
    init {
        right = this.left + this.width
        bottom = this.top - this.height
    }
}
