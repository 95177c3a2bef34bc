/*
 * Navigation callback that pops the held controller's back stack, discarding the returned Boolean.
 */
package biz.selrevio.pilot.bu.rcu.ui.transmit

import androidx.navigation.NavHostController

class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
