package biz.selrevio.pilot.app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck.FlightCheck

fun FlightCheckRouteContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        // The state is created only when the slot holds the empty marker. Otherwise the previously
        // stored object is cast and reused.
        val confirmFlight = remember { mutableStateOf(true) }
        val collected2 = remember { mutableStateOf(false) }
        // confirmFlight starts true and collected2 starts false. FlightCheck receives them in that
        // order.
        FlightCheck(
            confirmFlight,
            null,
            collected2,
            null,
            NavigateToFpvAction(navController),
        )
}
