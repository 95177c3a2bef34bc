/*
 * Each time it is invoked, it writes the layout's current height in pixels, converted from Int to
 * Float, into the shared float state, replacing any earlier value.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * 容器高度测量委托
 * 
 * @param containerHeightPxDelegate 容器高度状态
 */
class ContainerHeightMeasurer(
    private val containerHeightPxDelegate: MutableFloatState
) : Function1<LayoutCoordinates, Unit> {
    
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // 尺寸的低 32 位为高度
        containerHeightPxDelegate.floatValue = layoutCoordinates.size.height.toFloat()
    }
}
