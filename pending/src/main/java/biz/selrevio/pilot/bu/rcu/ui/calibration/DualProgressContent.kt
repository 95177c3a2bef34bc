/*
 * Captures a title, two Int progress values with their labels, and two flag sets. On each
 * invocation it forwards them, together with the caller's Composer, to DualProgress.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import widgets.DualProgress

/**
 * 双进度渲染内容 (DualProgressContent)
 * 重组时以相同参数重新调用 [DualProgress]。
 */
class DualProgressContent(
    private val title: String,
    private val progress1: Int,
    private val progress2: Int,
    private val progressTitle1: String,
    private val progressTitle2: String,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * p2 is ignored; changedFlags gets its lowest bit set, and defaultFlags is passed as is.
     */
    override fun invoke(
       p1: Composer?,
       p2: Int
   ) = DualProgress(title, progress1, progress2, progressTitle1,
        progressTitle2, p1, y_2.r(changedFlags or 1), defaultFlags
    )
}
