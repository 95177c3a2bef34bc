package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import widgets.ChannelIndicator

/**
 * 通道指示器组件
 * <p>
 * 功能说明:
 * 该组件用于显示一个动态的位置指示器
 * 同时绘制一条连接中心轴与指示器的虚线，并在指示器旁显示坐标值
 * <p>
 * @param modifier 用于调整组件布局的修饰符
 * @param lineColor 连接线和坐标文本的颜色
 * @param indicatorResId 指示器图标的资源ID
 * @param backgroundResId 背景图的资源ID
 * @param lineSize 连接线的宽度
 * @param tipTextSize 坐标提示文本的字体大小
 * @param range 通道探测范围大小
 * @param channelX 实时X坐标值
 * @param channelY 实时Y坐标值
 */
class ChannelIndicatorContent (
    private val modifier: Modifier,
    private val lineColor: Long,
    private val indicatorResId: Int,
    private val backgroundResId: Int,
    private val lineSize: Float,
    private val tipTextSize: Float,
    private val range: Float,
    private val channelX: Int,
    private val channelY: Int,
    private val changed: Int,
    private val defaultMask: Int
)  : (Composer, Int) -> Unit{
    /**
     * All captured arguments are passed unchanged, except the flags, which get the lowest bit set.
     * The incoming flags are unused.
     */
    override fun invoke(
        composer: Composer,
        unused: Int
    ) {
        ChannelIndicator(
            modifier, lineColor, indicatorResId, backgroundResId, lineSize, tipTextSize, range, channelX, channelY, composer, updateChangedFlags(changed or 1), defaultMask
        )
    }
}
