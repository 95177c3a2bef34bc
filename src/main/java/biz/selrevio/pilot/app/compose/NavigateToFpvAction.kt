/*
 * Opens fpv and, through NavigateToFpvBuilder, pops flightCheck inclusive, so Back skips the check
 * screen.
 */
package biz.selrevio.pilot.app.compose

import androidx.navigation.NavHostController

/**
 * 导航到飞行页面
 */
class NavigateToFpvAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("fpv", NavigateToFpvBuilder)
    }
}
