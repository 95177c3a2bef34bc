package biz.selrevio.pilot.app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.ui.screens.HomeScreen
import biz.selrevio.pilot.app.compose.fpv.FpvScreen
import biz.selrevio.pilot.app.viewmodels.AppViewModel
import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.pilot.bu.flight.airroute.ui.bevel.BevelEditScreen
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel
import files.CameraFileScreen

/**
 * Registers six destinations: droneHome, flightCheck, home, fpv, the camera file route and bevel.
 */
class NavHostBuilder(
    private val navController: NavHostController,
    private val enableCreateBevelRoute: MutableState<Boolean>,
    private val floatingDisplay: MutableState<Boolean>,
    private val setAppBackEnable: (Boolean) -> Unit,
    private val bevelViewModel: BevelRouteViewModel,
    private val appViewModel: AppViewModel,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // droneHome is the route BackHandlerAction treats as root.
        navGraphBuilder.composable(
            "droneHome",
            content = FlightCheckComposableContent(navController),
        )
        navGraphBuilder.composable(
            "flightCheck",
            content = FlightCheckRouteContent(navController),
        )
        // Home receives a NavigateToFpvRouteAction bound to this controller.
        navGraphBuilder.composable(
            "home",
            content = {
                    HomeScreen(toFlyScreenCallback = NavigateToFpvRouteAction(navController))
                },
        )
        // floatingDisplay.value is read inside the content, so the screen gets the value current
        // at composition.
        navGraphBuilder.composable(
            "fpv",
            content = {
                    FpvScreen(
                        enableCreateBevelRoute,
                        floatingDisplay = floatingDisplay.value,
                        onCameraFileClick = { cameraName: CameraName ->
                            navController.navigate("cameraFile/" + cameraName.name)
                            // The selection is cleared in the same callback, after the navigate
                            // call has been made.
                            appViewModel.cameraRepository.clearSelection()
                        },
                        setAppBackEnable = setAppBackEnable,
                        onBevelEditClick = { navController.navigate("bevel") },
                        bevelRouteViewModel = bevelViewModel,
                    )
                },
        )
        navGraphBuilder.composable(
            CameraFileRoute.instance.route,
            CameraFileRoute.instance.arguments as List<NamedNavArgument>,
            content = { entry ->
                    val cameraName = entry.arguments?.getString("cameraName") ?: CameraName.CAMERA_A.name
                    CameraFileScreen(
                        CameraName.valueOf(cameraName),
                        CameraFileBackAction(appViewModel, navController),
                    )
                },
        )
        // Bevel uses the same popBackStack call on back as the camera file screen.
        navGraphBuilder.composable(
            "bevel",
            content = {
                    BevelEditScreen(
                        { navController.popBackStack() },
                        bevelViewModel,
                    )
                },
        )
    }

}
