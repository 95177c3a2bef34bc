package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.navigation.d1_2

/**
 * Click handler that navigates up with [navController].
 */
class NavigateUpForwarder(
    private val navController: d1_2,
) : () -> Unit {

    override fun invoke() {
        // Each click calls o() once on the captured navController.
        navController.o()
    }
}
