package biz.selrevio.pilot.app.compose

import androidx.navigation.d1_2
import androidx.navigation.e0_2

/**
 * 导航到飞行前检查页面
 */
class NavigateToFlightCheckAction(
    private val navController: d1_2,
) : () -> Unit {
    /**
     * Uses the same flightCheck route string that NavigateToFpvBuilder pops.
     */
    override fun invoke() {
        e0_2.n(navController, "flightCheck", null, 6)
    }
}
