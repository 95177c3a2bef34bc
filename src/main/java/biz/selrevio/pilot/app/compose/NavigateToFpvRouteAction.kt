/*
 * Opens fpv with default options, so unlike NavigateToFpvAction, flightCheck stays on the back
 * stack.
 */
package biz.selrevio.pilot.app.compose

import androidx.navigation.NavHostController

/**
 * 导航到飞行页面
 */
class NavigateToFpvRouteAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("fpv")
    }
}
