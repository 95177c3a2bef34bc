/*
 * Navigates back by popping the back stack; the returned result is ignored.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.navigation.NavHostController

class NavigateUpAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
