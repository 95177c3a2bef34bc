/*
 * Pops the top destination off the back stack, discarding the Boolean result.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.navigation.NavHostController

class PopBackStackAction(val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
