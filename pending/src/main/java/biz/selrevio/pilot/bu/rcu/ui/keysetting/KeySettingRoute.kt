/*
 * Wraps a navigation controller, a key-setting view model and two stored integers as a
 * Composer-taking function that passes all of them on to g_2.N.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.navigation.d1_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel
import org.slf4j.helpers.g_2

internal class KeySettingRoute(
    private val navController: d1_2,
    private val viewModel: KeySettingViewModel,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The stored changed value gets its lowest bit set before going through y_2.r, and the
        // flags argument of invoke is not used.
        g_2.N(navController, viewModel, composer, y_2.r(changed or 1), defaults)
    }
}
