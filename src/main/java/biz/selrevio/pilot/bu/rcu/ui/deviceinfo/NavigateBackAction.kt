/*
 * Pops the top destination off the navigation back stack and ignores whether anything was popped.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.navigation.NavHostController

class NavigateBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
