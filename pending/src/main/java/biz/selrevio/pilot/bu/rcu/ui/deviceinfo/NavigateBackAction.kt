package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.navigation.d1_2

/**
 * Calls o() on the stored controller each time it is invoked.
 */
class NavigateBackAction(private val navController: d1_2) : () -> Unit {
    override fun invoke() {
        navController.o()
    }
}
