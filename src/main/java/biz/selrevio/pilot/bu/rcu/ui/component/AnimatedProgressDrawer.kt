/*
 * Draws a background over the whole area, then a block 40% of the width whose left edge follows
 * the animated fraction.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Offset

/**
 * 动画进度条绘制类
 * 
 * 绘制背景和动画滑块
 */
class AnimatedProgressDrawer(
    private val backgroundColor: Color,
    private val progressColor: Color,
    private val animProgress: State<Float>
) : (ContentDrawScope) -> Unit{
    override fun invoke(drawScope: ContentDrawScope) {
        val canvasSize = drawScope.size
        
        drawScope.drawRect(
            color = backgroundColor,
            size = canvasSize
        )

        val blockWidth = canvasSize.width * 0.4f
        val totalWidth = canvasSize.width
        // The state is read on each draw. At 0.5 on a 300 px canvas, the 120 px block spans 150 to
        // 270. Any value above 0.6 pushes the block past the right edge.
        val startOffset = animProgress.value * totalWidth

        drawScope.drawRect(
            color = progressColor,
            topLeft = Offset(startOffset, 0f),
            size = Size(blockWidth, canvasSize.height)
        )
    }
}
