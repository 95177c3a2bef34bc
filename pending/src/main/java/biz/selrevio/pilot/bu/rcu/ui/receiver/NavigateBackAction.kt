package biz.selrevio.pilot.bu.rcu.ui.receiver

import androidx.navigation.d1_2

class NavigateBackAction(
    private val navController: d1_2
) : Function0<Unit> {
    override fun invoke() {
        // Calls o() on the controller once per invocation, with no check beforehand.
        navController.o()
    }
}
