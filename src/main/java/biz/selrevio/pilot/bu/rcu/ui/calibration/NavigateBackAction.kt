/*
 * Holds a NavHostController and pops one back-stack entry per invocation.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.navigation.NavHostController

/**
 * 返回动作：调用导航控制器的 [NavHostController.popBackStack]
 */
class NavigateBackAction(
    private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        // The Boolean result of popBackStack is discarded.
        navController.popBackStack()
    }
}
