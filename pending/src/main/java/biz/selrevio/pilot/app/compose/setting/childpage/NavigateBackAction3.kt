package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.navigation.e0_2

/**
 * Wraps the o() call on the held controller as a no-argument callback.
 */
internal class NavigateBackAction3(
    private val navController: e0_2
) : () -> Unit {
    override fun invoke() {
        navController.o()
    }
}
