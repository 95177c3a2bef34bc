package biz.selrevio.pilot.app.compose.home

import androidx.compose.runtime.Composable

import biz.selrevio.pilot.app.viewmodels.DroneHomeViewModel

import composables.Composables


/**
 * Holds the arguments for DroneHomeScreen so the screen can be run again later.
 */
fun HomeScreenContent(viewModel: DroneHomeViewModel,
                        toFlyScreenCallback: () -> Unit,
): @Composable () -> Unit = {
        Composables.DroneHomeScreen(viewModel, toFlyScreenCallback)
}
