/*
 * Composer callback that calls g_2.Z with the captured navController and viewModel. It ignores its
 * incoming flags, passes changed with its lowest bit set, and hands default over unchanged.
 */
package biz.selrevio.pilot.bu.rcu.ui.stickmode

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.d1_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.StickModeViewModel
import org.slf4j.helpers.g_2

class StickModeScreen(val navController: d1_2, val viewModel: StickModeViewModel, val changed: Int, val default: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        g_2.Z(navController, viewModel, composer, updateChangedFlags(changed or 1), default)
    }
}
