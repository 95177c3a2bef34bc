/*
 * Wraps TransmitScreen as a composable lambda, holding the nav controller, view model and the bit
 * values it forwards.
 */
package biz.selrevio.pilot.bu.rcu.ui.transmit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.d1_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.TransmitViewModel
import screens.TransmitScreen

class TransmitScreenContent(
    private val navController: d1_2,
    private val viewModel: TransmitViewModel,
    private val changedBits: Int,
    private val defaultBits: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is unused. The captured changedBits get their lowest bit set, and
        // defaultBits are passed on unchanged.
        TransmitScreen(navController, viewModel, composer, updateChangedFlags(changedBits or 1), defaultBits)
    }

}
