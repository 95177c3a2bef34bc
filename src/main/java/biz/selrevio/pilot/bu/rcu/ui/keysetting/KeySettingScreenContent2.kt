/*
 * Builds a composable lambda that passes the key-setting view model to i when it runs.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel
import org.slf4j.helpers.i

internal fun KeySettingScreenContent2(
    viewModel: KeySettingViewModel,
): @Composable () -> Unit = {
        i(viewModel)
}
