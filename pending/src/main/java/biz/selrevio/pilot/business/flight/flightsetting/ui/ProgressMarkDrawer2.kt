package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.u1_2
import androidx.compose.runtime.w3_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.node.y0_2
import drawing.ContentDrawArea
import drawing.DrawArea
import helpers.packTwoFloats
import offsets.offsetOf
import sizing.Size2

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
    private val minOffset: u1_2,
    private val maxOffset: u1_2,
) : (ContentDrawArea) -> Unit {

    override fun invoke(drawWithContent: ContentDrawArea) {
        // The whole area is filled with backGroundColor first, so the bar and the marks draw over
        // it.
        val currentCleared = backGroundColor
        val area = (drawWithContent as y0_2).a
        DrawArea.content(drawWithContent, currentCleared, 0L, area.areaSize(), 0.0f, null, null, 122)
        // Fill height is height * curProgress / allProgress, so allProgress must be nonzero. With
        // height 200, cur 30 and all 120 the fill is 50 high. Reversed, it starts at y 150 and
        // grows up from the bottom.
        if (isReverse) {
            DrawArea.content(
                drawWithContent, contentColor,
                offsetOf(0f, Size2.height(area.areaSize()) -
                        Size2.height(area.areaSize()) * curProgress / allProgress),
                packTwoFloats(
                    Size2.width(area.areaSize()),
                    Size2.height(
                        area.areaSize()
                    ) * curProgress / allProgress
                ),
                0.0f, null, null, 120
            )
        } else {
            DrawArea.content(
                drawWithContent, contentColor, 0L,
                packTwoFloats(
                    Size2.width(area.areaSize()),
                    Size2.height(
                        area.areaSize()
                    ) * curProgress / allProgress
                ),
                0.0f, null, null, 122
            )
        }
        if (showMarkLine) {
            // 最小值标记线，高 5
            if (minProgress < trim && trim > 0) {
                val lvs: Long
                // Below startProgress the mark is pinned to the start edge: y 0, or height - 5
                // when reversed. The 5-high line then stays inside the area.
                if (minProgress < startProgress) {
                    if (isReverse) {
                        val v = Size2.height(area.areaSize()) - 5.0f
                        (minOffset as w3_2).k(v)
                        lvs = offsetOf(0f, v)
                    } else {
                        (minOffset as w3_2).k(0f)
                        lvs = offsetOf(0f, 0f)
                    }
                } else {
                    // Here y = height * (min - start) / all, mirrored when reversed. With height
                    // 200, start 10, min 40 and all 120, y is 50, or 150 reversed. The same y also
                    // goes to minOffset's k().
                    if (isReverse) {
                        val v = Size2.height(area.areaSize()) - Size2.height(area.areaSize()) *
                                ((minProgress - startProgress).toFloat() / allProgress)
                        (minOffset as w3_2).k(v)
                        lvs = offsetOf(0f, v)
                    } else {
                        val v = Size2.height(area.areaSize()) *
                                ((minProgress - startProgress).toFloat() / allProgress)
                        (minOffset as w3_2).k(v)
                        lvs = offsetOf(0f, v)
                    }
                }
                DrawArea.content(
                    drawWithContent, u_2.f, lvs,
                    packTwoFloats(
                        Size2.width(area.areaSize()), 5.0f
                    ),
                    0.0f, null, null, 120
                )
            }
            // 最大值标记线，高 5
            if (maxProgress > trim && trim > 0) {
                val lvs: Long
                // The mark is pinned to the far edge once maxProgress is above endProgress - 5.
                // Otherwise y follows the same formula as the min mark.
                if (maxProgress > endProgress - 5.0f) {
                    if (isReverse) {
                        (maxOffset as w3_2).k(0f)
                        lvs = offsetOf(0f, 0f)
                    } else {
                        val v = Size2.height(area.areaSize()) - 5.0f
                        (maxOffset as w3_2).k(v)
                        lvs = offsetOf(0f, v)
                    }
                } else {
                    if (isReverse) {
                        val v = Size2.height(area.areaSize()) - Size2.height(area.areaSize()) *
                                ((maxProgress - startProgress).toFloat() / allProgress)
                        (maxOffset as w3_2).k(v)
                        lvs = offsetOf(0f, v)
                    } else {
                        val v = Size2.height(area.areaSize()) *
                                ((maxProgress - startProgress).toFloat() / allProgress)
                        (maxOffset as w3_2).k(v)
                        lvs = offsetOf(0f, v)
                    }
                }
                DrawArea.content(
                    drawWithContent, u_2.f, lvs,
                    packTwoFloats(
                        Size2.width(area.areaSize()), 5.0f
                    ),
                    0.0f, null, null, 120
                )
            }
        }
    }
}
