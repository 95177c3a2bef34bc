/*
 * Captures a modifier, a title, three Long values, an Int progress and two flag sets. Whenever it
 * is invoked, it replays CalibrationProgressBar with them plus the caller's Composer.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import widgets.CalibrationProgressBar

/**
 * 进度条渲染内容 (ProgressRingContent)
 * 重组时以相同参数重新调用 [CalibrationProgressBar]。
 */
class ProgressRingContent(
    private val modifier: Modifier,
    private val title: String,
    private val backgroundColor: Long,
    private val progressSize: Long,
    private val progressColor: Long,
    private val progress: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Arguments keep their declared order, so reordering fields here shifts the meaning. p2 is
     * unused, changedFlags gets its lowest bit set, and defaultFlags passes unchanged.
     */
    override fun invoke(
       p1: Composer?,
       p2: Int
   ) = CalibrationProgressBar(modifier, title, backgroundColor,
        progressSize, progressColor, progress, p1, y_2.r(changedFlags or 1),
        defaultFlags)
}
