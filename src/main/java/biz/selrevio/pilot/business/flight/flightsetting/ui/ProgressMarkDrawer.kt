/*
 * Draws a horizontal progress bar in a draw-with-content pass. It paints a background over the
 * whole size, then a foreground whose width follows curProgress over allProgress. When
 * showMarkLine is set, it adds red marks at the minProgress and maxProgress positions. Each mark
 * it draws also writes its x position into minOffset or maxOffset, float states held outside this
 * class, so they always match the last drawn marks.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill

class ProgressMarkDrawer(
    private val backGroundColor: Color,
    private val contentColor: Color,
    private val curProgress: Int,
    private val allProgress: Int,
    private val showMarkLine: Boolean,
    private val minProgress: Int,
    private val trim: Int,
    private val startProgress: Int,
    private val markLineHeight: Float,
    private val maxProgress: Int,
    private val endProgress: Int,
    private val minOffset: MutableFloatState,
    private val maxOffset: MutableFloatState,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(thisDrawWithContent: ContentDrawScope) {
        // The background is painted first, so the foreground and marks drawn after it sit on top.
        thisDrawWithContent.drawRect(
            color = backGroundColor,
            topLeft = Offset(0.0f, 0.0f),
            size =
                Size(
                    thisDrawWithContent.size.width,
                    thisDrawWithContent.size.height,
                ),
            alpha = 1.0f,
            style = Fill,
            colorFilter = null,
            blendMode = DrawScope.DefaultBlendMode,
        )
        // The width scales linearly, using curProgress as is with no startProgress subtracted. For
        // example, width 300, curProgress 40 and allProgress 200 give 300*40/200 = 60 px. The
        // product is a Float before the division, so allProgress 0 yields infinity or NaN instead
        // of throwing.
        val fillForeWidth = thisDrawWithContent.size.width * curProgress / allProgress
        thisDrawWithContent.drawRect(
            color = contentColor,
            topLeft = Offset(0.0f, 0.0f),
            size =
                Size(
                    fillForeWidth,
                    thisDrawWithContent.size.height,
                ),
            alpha = 1.0f,
            style = Fill,
            colorFilter = null,
            blendMode = DrawScope.DefaultBlendMode,
        )
        if (showMarkLine) {
            // The left mark needs a positive trim and minProgress below it. When this fails,
            // minOffset keeps whatever value it had before.
            if (minProgress < trim && trim > 0) {
                val leftMarkLineOffsetX: Float
                // A minProgress below startProgress pins the mark to the left edge. Otherwise the
                // offset is (minProgress - startProgress) / allProgress of the width. For example,
                // width 300, start 10, min 50 and all 200 give 40/200*300 = 60.
                if (minProgress < startProgress) {
                    leftMarkLineOffsetX = 0.0f
                    minOffset.floatValue = 0.0f
                } else {
                    leftMarkLineOffsetX = (minProgress - startProgress).toFloat() / allProgress * thisDrawWithContent.size.width
                    minOffset.floatValue = leftMarkLineOffsetX
                }
                // markLineHeight is used as the mark's width, and the mark spans the bar's full
                // height.
                thisDrawWithContent.drawRect(
                    color = Color.Red,
                    topLeft =
                        Offset(
                            x = leftMarkLineOffsetX,
                            y = 0.0f,
                        ),
                    size =
                        Size(
                            markLineHeight,
                            thisDrawWithContent.size.height,
                        ),
                    alpha = 1.0f,
                    style = Fill,
                    colorFilter = null,
                    blendMode = DrawScope.DefaultBlendMode,
                )
            }
            // The right mark mirrors the left rule: it needs a positive trim and maxProgress above
            // it. When this fails, maxOffset is left unchanged.
            if (maxProgress > trim && trim > 0) {
                val rightMarkLineOffsetX: Float
                // The threshold is endProgress minus markLineHeight, the mark's pixel width. Above
                // it, the mark is pinned so its right edge meets the bar's right edge.
                if (maxProgress > endProgress - markLineHeight) {
                    rightMarkLineOffsetX = thisDrawWithContent.size.width - markLineHeight
                    maxOffset.floatValue = rightMarkLineOffsetX
                } else {
                    // Otherwise the mark ends at maxProgress's position. For example, width 300,
                    // start 10, max 150, all 200 and markLineHeight 4 give 140/200*300 - 4 = 206,
                    // so the mark spans 206 to 210.
                    rightMarkLineOffsetX =
                        (maxProgress - startProgress).toFloat() /
                                allProgress *
                                thisDrawWithContent.size.width -
                                markLineHeight
                    maxOffset.floatValue = rightMarkLineOffsetX
                }
                thisDrawWithContent.drawRect(
                    color = Color.Red,
                    topLeft =
                        Offset(
                            rightMarkLineOffsetX,
                            0.0f,
                        ),
                    size =
                        Size(
                            markLineHeight,
                            thisDrawWithContent.size.height,
                        ),
                    alpha = 1.0f,
                    style = Fill,
                    colorFilter = null,
                    blendMode = DrawScope.DefaultBlendMode,
                )
            }
        }
    }
}
