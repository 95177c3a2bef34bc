/*
 * Holds the arguments of a SystemSettingScreen call as a two-argument composable function object,
 * so the screen can be invoked again with the same nav controller, view model and flag values.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.d1_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class SystemSettingScreenHost(
    private val navController: d1_2,
    private val viewModel: SystemSettingViewModel,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        // Setting the lowest bit of the captured flags before updateChangedFlags marks the call as
        // forced, so the screen recomposes instead of skipping.
        SystemSettingScreen(
            navController = navController,
            viewModel = viewModel,
            composer = composer,
            changed1 = updateChangedFlags(changed or 1),
            default = default,
        )
    }
}
