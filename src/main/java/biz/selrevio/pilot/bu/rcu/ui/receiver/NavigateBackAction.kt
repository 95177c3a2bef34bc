/*
 * Callback that pops the top entry off the held NavHostController's back stack and discards the
 * returned Boolean.
 */
package biz.selrevio.pilot.bu.rcu.ui.receiver

import androidx.navigation.NavHostController

class NavigateBackAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
