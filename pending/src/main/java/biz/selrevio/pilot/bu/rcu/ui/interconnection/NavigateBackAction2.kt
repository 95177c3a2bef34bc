package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.navigation.d1_2

/**
 * Callback object that holds the controller and calls o once per invoke.
 */
class NavigateBackAction2(
    private val navController: d1_2,
) : () -> Unit {
    override fun invoke() {
        navController.o()
    }
}
