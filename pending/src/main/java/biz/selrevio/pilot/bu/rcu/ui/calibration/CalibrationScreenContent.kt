/*
 * Captures the navigation controller, the view model and both flag sets. When invoked, it replays
 * CalibrationScreen with them and passes the supplied Composer through.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.navigation.d1_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel
import screens.CalibrationScreen

/**
 * 校准页面主屏渲染内容 (CalibrationScreenContent)
 * 重组时以相同参数重新调用 [CalibrationScreen]。
 */
class CalibrationScreenContent(
    private val navController: d1_2,
    private val viewModel: CalibrationViewModel,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Only p1 comes from the caller: p2 is unused, changedFlags is sent with its lowest bit set,
     * and defaultFlags goes through unchanged.
     */
    override fun invoke(
       p1: Composer?,
       p2: Int
   ) = CalibrationScreen(
        navController,
        viewModel,
        p1,
        y_2.r(changedFlags or 1),
        defaultFlags)
}
