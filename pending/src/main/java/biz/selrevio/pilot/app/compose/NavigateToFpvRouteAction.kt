package biz.selrevio.pilot.app.compose

import androidx.navigation.d1_2
import androidx.navigation.e0_2

/**
 * 导航到飞行页面
 */
class NavigateToFpvRouteAction(
    private val navController: d1_2,
) : () -> Unit {
    override fun invoke() {
        // Plain route navigation. Unlike NavigateToFpvAction, no popUpTo builder is passed.
        e0_2.n(navController, "fpv", null, 6)
    }
}
