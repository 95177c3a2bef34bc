package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import biz.selrevio.pilot.app.compose.home.HomeScreenContent
import biz.selrevio.pilot.app.viewmodels.DroneHomeViewModel

/**
 * Written for the rebuild (missing from the first commit): the home route's screen, the drone home
 * screen (HomeScreenContent: DroneHomeScreen) on the home view model; toFlyScreenCallback is what
 * its go-to-fly button does (on to flightCheck from droneHome, to fpv from home).
 */
@Composable
fun HomeScreen(
    viewModel: DroneHomeViewModel = hiltViewModel(),
    toFlyScreenCallback: () -> Unit = {},
) {
    HomeScreenContent(viewModel, toFlyScreenCallback)()
}
