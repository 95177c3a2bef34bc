package biz.selrevio.pilot.app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.HomeScreen

/**
 * Shows HomeScreen for this route. Its action leads on to the flightCheck route.
 */
fun FlightCheckComposableContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        // This callback goes to flightCheck, not fpv. HomeScreen's first argument takes its default.
        HomeScreen(toFlyScreenCallback = NavigateToFlightCheckAction(navController))
}
