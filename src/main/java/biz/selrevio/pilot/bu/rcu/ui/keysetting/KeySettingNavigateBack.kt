/*
 * No-argument callback that pops the top destination off the given NavHostController's back stack.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.navigation.NavHostController

internal class KeySettingNavigateBack(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
