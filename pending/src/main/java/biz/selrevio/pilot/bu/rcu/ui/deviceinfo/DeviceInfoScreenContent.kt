/*
 * Runs DeviceInfoScreen with the stored controller, view model and default value each time Compose
 * invokes this object with a composer.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.d1_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

class DeviceInfoScreenContent (private val navController: d1_2, private val viewModel: DeviceInfoViewModel, val changed: Int, val default: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The changedFlags argument is ignored; the saved changed value, with its lowest bit set,
        // goes through updateChangedFlags instead.
        DeviceInfoScreen(navController, viewModel,  composer, updateChangedFlags(changed or 1), default)
    }
}
