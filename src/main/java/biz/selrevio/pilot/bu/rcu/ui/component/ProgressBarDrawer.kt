/*
 * Draws a determinate bar: a background over the whole area, then a fill from the left edge sized
 * by progress.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.geometry.Size

/**
 * 普通进度条绘制类
 * 
 * 绘制背景和进度填充
 */
class ProgressBarDrawer(
    private val backgroundColor: Color,
    private val progressColor: Color,
    private val progress: Float
) : (ContentDrawScope) -> Unit{
    /**
     * progress is used as a fraction of the width without clamping. For example, 0.25 on 400 px
     * fills 100 px, and values above 1 draw past the right edge.
     */
    override fun invoke(drawScope: ContentDrawScope) {
        val canvasSize = drawScope.size

        // 绘制背景
        drawScope.drawRect(
            color = backgroundColor,
            size = canvasSize
        )

        // 绘制进度
        drawScope.drawRect(
            color = progressColor,
            size = Size(canvasSize.width * progress, canvasSize.height)
        )
    }
}
