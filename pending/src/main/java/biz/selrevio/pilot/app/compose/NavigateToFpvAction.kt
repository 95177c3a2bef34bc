package biz.selrevio.pilot.app.compose

import androidx.navigation.d1_2

/**
 * 导航到飞行页面
 */
class NavigateToFpvAction(
    private val navController: d1_2,
) : () -> Unit {
    override fun invoke() {
        // Passes NavigateToFpvBuilder, so flightCheck is popped, unlike NavigateToFpvRouteAction.
        navController.m("fpv", NavigateToFpvBuilder)
    }
}
