/*
 * Size callback that forwards each IntSize to setSize, which stores the width and height as Float
 * pixel values in two float states.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.ui.unit.IntSize

/**
 * 组件尺寸变化时，把宽、高（px）写入对应状态。
 */
class ComponentSizeListener(
    private val componentWidthPx: androidx.compose.runtime.MutableFloatState,
    private val componentHeightPx: androidx.compose.runtime.MutableFloatState,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        setSize(size)
    }

    private fun setSize(size: IntSize) {
        // Example: IntSize(1080, 720) stores 1080f as the width and 720f as the height.
        componentWidthPx.floatValue = size.width.toFloat()
        componentHeightPx.floatValue = size.height.toFloat()
    }
}
