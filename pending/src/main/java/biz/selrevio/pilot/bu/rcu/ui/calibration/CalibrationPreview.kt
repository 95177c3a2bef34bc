/*
 * Holds the changed flags and replays CalibrationPreview with them, plus the caller's Composer,
 * each time it is invoked.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.bu.rcu.ui.calibration.CalibrationPreview

/**
 * 校准页面预览内容 (CalibrationPreviewContent)
 * 重组时重新调用 [CalibrationPreview]。
 */
class CalibrationPreviewContent(
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * p2 is never read; changedFlags always goes on with its lowest bit set.
     */
    override fun invoke(
       p1: Composer?,
       p2: Int
   ) = CalibrationPreview(p1, y_2.r(changedFlags or 1))
}
