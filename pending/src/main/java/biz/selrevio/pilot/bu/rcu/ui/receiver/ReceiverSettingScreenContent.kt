/*
 * Wraps a call to ReceiverSettingScreen as a function value taking a composer and an int, holding
 * the navigation controller, view model and both flag ints from construction.
 */
package biz.selrevio.pilot.bu.rcu.ui.receiver

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import androidx.navigation.d1_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ReceiverSettingViewModel
import receiverscreen.ReceiverSettingScreen

class ReceiverSettingScreenContent(
    private val navController: d1_2,
    private val viewModel: ReceiverSettingViewModel,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<p, Int, Unit> {
    override fun invoke(composer: p, changed: Int) {
        // The changed parameter is unused. The stored changedFlags with bit 0 forced on (6 stays
        // 6, 6 or 1 gives 7) goes to y_2.r, and defaultFlags is passed as stored.
        ReceiverSettingScreen(
            navController,
            viewModel,
            composer,
            y_2.r(changedFlags or 1),
            defaultFlags
        )
    }
}
