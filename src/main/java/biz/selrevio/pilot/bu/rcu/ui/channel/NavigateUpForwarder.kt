package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.navigation.NavHostController

/**
 * Click handler that navigates up with [navController].
 */
class NavigateUpForwarder(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        // Each click calls o() once on the captured navController.
        navController.popBackStack()
    }
}
