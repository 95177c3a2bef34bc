/*
 * Wraps a call to RcuMainScreen as a function value taking a composer and an int, holding the
 * navigation controller, view model and both flag ints from construction.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import androidx.navigation.d1_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.RcuViewModel
import rcuscreen.RcuMainScreen

class RcuMainScreenContent(
    private val navController: d1_2,
    private val viewModel: RcuViewModel,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<p, Int, Unit> {
    override fun invoke(composer: p, changed: Int) {
        // The incoming changed argument is unused. The stored changedFlags gets its lowest bit set
        // before going to y_2.r (for example 4 becomes 5), and defaultFlags passes through
        // unchanged.
        RcuMainScreen(
            navController,
            viewModel,
            composer,
            y_2.r(changedFlags or 1),
            defaultFlags
        )
    }
}
