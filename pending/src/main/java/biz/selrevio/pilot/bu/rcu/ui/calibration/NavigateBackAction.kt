package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.navigation.d1_2

/**
 * 返回动作：调用导航控制器的 [d1_2.o]
 */
class NavigateBackAction(
    private val navController: d1_2) : Function0<Unit> {
    /**
     * Each call forwards to o() on the controller given at construction.
     */
    override fun invoke() {
        navController.o()
    }
}
