package biz.selrevio.pilot.app.compose

import androidx.compose.animation.t_2
import androidx.compose.runtime.p
import androidx.navigation.d1_2
import androidx.navigation.m_2
import app.ui.screens.HomeScreen

/**
 * Shows HomeScreen for this route. Its action leads on to the flightCheck route.
 */
class FlightCheckComposableContent(
    private val navController: d1_2,
) : (t_2, m_2, p, Int) -> Unit {
    override fun invoke(
        scope: t_2,
        backStackEntry: m_2,
        composer: p,
        fixed: Int
    ) {
        // This callback goes to flightCheck, not fpv. HomeScreen's first argument stays null.
        HomeScreen(null, NavigateToFlightCheckAction(navController), composer, 0, 1)
    }
}
