/*
 * Function object that, when invoked, navigates to the flightCheck route with default options.
 */
package biz.selrevio.pilot.app.compose

import androidx.navigation.NavHostController

/**
 * 导航到飞行前检查页面
 */
class NavigateToFlightCheckAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("flightCheck")
    }
}
