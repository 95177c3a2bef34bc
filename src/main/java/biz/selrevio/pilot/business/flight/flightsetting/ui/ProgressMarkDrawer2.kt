package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ProgressMarkDrawer2(
    private val backGroundColor: Long,
    private val isReverse: Boolean,
    private val contentColor: Long,
    private val curProgress: Int,
    private val allProgress: Int,
    private val showMarkLine: Boolean,
    private val minProgress: Int,
    private val trim: Int,
    private val startProgress: Int,
    private val maxProgress: Int,
    private val endProgress: Int,
    private val minOffset: MutableFloatState,
    private val maxOffset: MutableFloatState,
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawWithContent: ContentDrawScope) {
        val currentCleared = backGroundColor
        val area = drawWithContent
        // Colours arrive as packed Long values and are rebuilt through Color(ULong); the
        // background goes first so the bar and marks land on top.
        drawWithContent.drawRect(Color(currentCleared.toULong()), size = area.size)
        // Unlike the marks, the bar uses curProgress directly: with height 200, curProgress 30 and
        // allProgress 120 it is 50 high, covering 0 to 50, or 150 to 200 reversed. An allProgress
        // of 0 makes these float divisions yield Infinity or NaN, not an exception.
        if (isReverse) {
            drawWithContent.drawRect(
                Color(contentColor.toULong()),
                Offset(0f, area.size.height -
                        area.size.height * curProgress / allProgress),
                Size(
                    area.size.width,
                    area.size.height * curProgress / allProgress
                ),
            )
        } else {
            drawWithContent.drawRect(
                Color(contentColor.toULong()),
                size = Size(
                    area.size.width,
                    area.size.height * curProgress / allProgress
                ),
            )
        }
        // Each mark needs trim > 0 and its progress on the far side of trim, min below it and max
        // above it; a skipped mark leaves its offset state at the last value written.
        if (showMarkLine) {
            // 最小值标记线，高 5
            if (minProgress < trim && trim > 0) {
                val lvs: Offset
                // A min below startProgress is pinned to the edge where the bar starts: y 0
                // normally, or height minus 5 when reversed so the whole 5-high line stays inside
                // the area.
                if (minProgress < startProgress) {
                    if (isReverse) {
                        val v = area.size.height - 5.0f
                        minOffset.floatValue = v
                        lvs = Offset(0f, v)
                    } else {
                        minOffset.floatValue = 0f
                        lvs = Offset(0f, 0f)
                    }
                } else {
                    // Here y = height * (min - start) / all, mirrored when reversed. With height
                    // 200, start 10, min 40 and all 120, y is 50, or 150 reversed. The same y also
                    // goes to minOffset.
                    if (isReverse) {
                        val v = area.size.height - area.size.height *
                                ((minProgress - startProgress).toFloat() / allProgress)
                        minOffset.floatValue = v
                        lvs = Offset(0f, v)
                    } else {
                        val v = area.size.height *
                                ((minProgress - startProgress).toFloat() / allProgress)
                        minOffset.floatValue = v
                        lvs = Offset(0f, v)
                    }
                }
                drawWithContent.drawRect(
                    Color.Red, lvs,
                    Size(
                        area.size.width, 5.0f
                    ),
                )
            }
            // 最大值标记线，高 5
            if (maxProgress > trim && trim > 0) {
                val lvs: Offset
                // A max past endProgress minus 5 is pinned to the far edge: height minus 5
                // normally, 0 when reversed. With endProgress 100, a max of 96 is pinned but 95 is
                // not, since 95 > 95.0 is false.
                if (maxProgress > endProgress - 5.0f) {
                    if (isReverse) {
                        maxOffset.floatValue = 0f
                        lvs = Offset(0f, 0f)
                    } else {
                        val v = area.size.height - 5.0f
                        maxOffset.floatValue = v
                        lvs = Offset(0f, v)
                    }
                } else {
                    // Otherwise y uses the min formula with maxProgress: height 200, start 10, max
                    // 100 and all 120 give 150, or 50 reversed.
                    if (isReverse) {
                        val v = area.size.height - area.size.height *
                                ((maxProgress - startProgress).toFloat() / allProgress)
                        maxOffset.floatValue = v
                        lvs = Offset(0f, v)
                    } else {
                        val v = area.size.height *
                                ((maxProgress - startProgress).toFloat() / allProgress)
                        maxOffset.floatValue = v
                        lvs = Offset(0f, v)
                    }
                }
                drawWithContent.drawRect(
                    Color.Red, lvs,
                    Size(
                        area.size.width, 5.0f
                    ),
                )
            }
        }
    }
}
