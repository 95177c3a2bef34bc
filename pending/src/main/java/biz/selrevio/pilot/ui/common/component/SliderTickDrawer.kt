/*
 * Draws a tick for each value in tickValues across the draw area and labels only the first, last
 * and current ticks. The x position spreads each index evenly over the width taken from
 * drawScope.e(). Each tick is a 2-wide u_2.c line running from y -10 to 0. Labels are drawn at the
 * bottom edge on the object returned by d_2.a.
 */
package biz.selrevio.pilot.ui.common.component

import android.graphics.Color
import android.graphics.Paint
import androidx.compose.ui.graphics.d_2
import androidx.compose.ui.graphics.u_2
import b0.f_2
import drawscope.g_2
import ub.b_2

/**
 * 滑块刻度绘制委托
 * 
 * @param tickValues 刻度值列表
 * @param totalTicks 刻度总数
 * @param currentStep 当前步骤索引
 */
class SliderTickDrawer(
    private val tickValues: List<Float>,
    private val totalTicks: Int,
    private val currentStep: Int
) : Function1<g_2, Unit> {
    
    override fun invoke(drawScope: g_2) {
        val width = f_2.d(drawScope.e())
        val height = f_2.b(drawScope.e())
        val offset = 0f

        // For each tick, x is width * index / (totalTicks - 1). For example, a width of 400 with
        // totalTicks of 5 puts index 2 at 200 and index 4 at 400.
        tickValues.forEachIndexed { index, value ->
            val x = offset + (width - 2 * offset) * index / (totalTicks - 1)

            drawScope.Z(
                u_2.c,
                b_2.L(x, -10f),
                b_2.L(x, 0f),
                2f
            )

            // 仅在首个、末个和当前步骤显示数值
            if (index == 0 || index == tickValues.lastIndex || index == currentStep) {
                // Whole numbers lose their decimal part, so 3.0 is shown as "3", while 2.5 stays
                // as "2.5".
                val label = if (value % 1f == 0f) value.toInt().toString() else value.toString()
                // The current step is shown in a fixed blue and in bold, while the first and last
                // ticks are drawn in gray; a Paint is created for each label.
                val textColor = if (index == currentStep) Color.parseColor("#005DB8")
                else Color.GRAY
                d_2.a(drawScope.g0().a()).apply {
                    drawText(
                        label,
                        x,
                        height,
                        Paint().apply {
                            color = textColor
                            textAlign = Paint.Align.CENTER
                            textSize = 20f
                            isFakeBoldText = index == currentStep
                            isAntiAlias = true
                            flags = flags or Paint.ANTI_ALIAS_FLAG
                        }
                    )
                }
            }
        }
    }
}
