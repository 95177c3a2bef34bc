/*
 * Produces a vertical IntOffset from thumbOffsetPx and ignores the density. The x value is always
 * 0, and toInt truncates toward zero, so 12.7 gives 12 and -3.9 gives -3.
 */
package biz.selrevio.pilot.ui.common.component

/**
 * 拇指偏移修饰符委托（纵向偏移）
 * 
 * @param thumbOffsetPx 拇指偏移量（像素）
 */
class ThumbOffsetModifier(
    private val thumbOffsetPx: Float
) : Function1<androidx.compose.ui.unit.Density, androidx.compose.ui.unit.IntOffset> {
    
    override fun invoke(scope: androidx.compose.ui.unit.Density): androidx.compose.ui.unit.IntOffset {
        return androidx.compose.ui.unit.IntOffset(
                0,
                thumbOffsetPx.toInt()
        )
    }
}
