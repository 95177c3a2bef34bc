/*
 * Invoked with a composer, it hands the stored view model to g_2.i, with the lowest bit of the
 * stored changed value forced on.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.runtime.Composer
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel

class KeySettingScreenContent(
    private val viewModel: KeySettingViewModel,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        org.slf4j.helpers.g_2.i(viewModel, p1, androidx.compose.runtime.y_2.r(changed or 1))
    }
}
