/*
 * Opens the stick mode page through the given NavHostController.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.navigation.NavHostController

/**
 * 导航摇杆模式动作
 *
 * @property navController 导航控制器
 */
class NavigateStickModeAction(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        // The route must match a destination in the controller's graph.
        navController.navigate("page_stick_mode")
    }
}
