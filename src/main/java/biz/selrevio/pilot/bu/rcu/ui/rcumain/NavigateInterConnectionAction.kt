/*
 * Opens the inter connection page through the given NavHostController.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.navigation.NavHostController

/**
 * 导航区间连接动作
 *
 * @property navController 导航控制器
 */
class NavigateInterConnectionAction(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        // The route must match a destination in the controller's graph.
        navController.navigate("page_inter_connection")
    }
}
