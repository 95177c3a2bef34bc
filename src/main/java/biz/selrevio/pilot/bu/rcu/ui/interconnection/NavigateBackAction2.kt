/*
 * Pops the top destination off the given navigation back stack on each call.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.navigation.NavHostController

class NavigateBackAction2(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
