package biz.selrevio.pilot.bu.rcu.ui.transmit

import androidx.navigation.d1_2

/**
 * Back handler. It only calls o on the navigation controller it holds.
 */
class PopBackStackAction(private val navController: d1_2) : () -> Unit {
    override fun invoke() {
        navController.o()
    }
}
