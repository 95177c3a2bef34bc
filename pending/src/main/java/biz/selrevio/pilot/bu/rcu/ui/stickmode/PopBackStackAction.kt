package biz.selrevio.pilot.bu.rcu.ui.stickmode

import androidx.navigation.d1_2

/**
 * Holds navController so this action can be handed out as a no-argument callback.
 */
class PopBackStackAction(val navController: d1_2) : Function0<Unit> {
    override fun invoke() {
        navController.o()
    }
}
