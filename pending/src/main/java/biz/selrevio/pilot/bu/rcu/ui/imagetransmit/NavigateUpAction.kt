package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.navigation.d1_2

/**
 * Wraps the controller call as a no-argument click handler.
 */
class NavigateUpAction(
    private val navController: d1_2
) : () -> Unit {
    override fun invoke() {
        navController.o()
    }
}
