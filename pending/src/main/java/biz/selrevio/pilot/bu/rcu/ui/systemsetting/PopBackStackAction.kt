package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.navigation.d1_2

class PopBackStackAction(val navController: d1_2) : Function0<Unit> {
    override fun invoke() {
        navController.o()
    }
}
