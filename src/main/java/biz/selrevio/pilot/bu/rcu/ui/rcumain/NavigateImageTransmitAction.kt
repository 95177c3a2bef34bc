/*
 * Opens the image transmit page through the given NavHostController.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.navigation.NavHostController

/**
 * 导航图像传输动作
 *
 * @property navController 导航控制器
 */
class NavigateImageTransmitAction(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        // The route must match a destination in the controller's graph.
        navController.navigate("page_image_transmit")
    }
}
