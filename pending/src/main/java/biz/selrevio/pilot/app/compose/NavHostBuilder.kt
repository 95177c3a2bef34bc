/*
 * Registers six destinations on the navigation graph: droneHome, flightCheck, home, fpv, the
 * camera-file route and bevel. Each is added through addComposableDestination with its content
 * wrapped by g_2. The constructor captures the controller, UI state holders and view models, and
 * the screen lambdas read these when they compose. From fpv the user can navigate to
 * cameraFile/<name> or to bevel, and both of those screens leave through e0_2.q.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.g_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.e0_2
import biz.selrevio.pilot.app.compose.fpv.FpvScreen
import biz.selrevio.pilot.app.viewmodels.AppViewModel
import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.pilot.bu.flight.airroute.ui.bevel.BevelEditScreen
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel
import files.CameraFileScreen
import screens.addComposableDestination
import settings.AppSettingScreens

class NavHostBuilder(
    private val navController: NavHostController,
    private val enableCreateBevelRoute: MutableState<Boolean>,
    private val floatingDisplay: MutableState<Boolean>,
    private val setAppBackEnable: (Boolean) -> Unit,
    private val bevelViewModel: BevelRouteViewModel,
    private val dirty: Int,
    private val appViewModel: AppViewModel,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // droneHome is the root route that BackHandlerAction checks for, and it renders the same
        // flight-check content class as flightCheck.
        addComposableDestination(
            navGraphBuilder,
            "droneHome",
            null,
            g_2(true, -2126555718, FlightCheckComposableContent(navController)),
            126,
        )
        addComposableDestination(
            navGraphBuilder,
            "flightCheck",
            null,
            g_2(true, -2141856157, FlightCheckRouteContent(navController)),
            126,
        )
        addComposableDestination(
            navGraphBuilder,
            "home",
            null,
            g_2(
                true,
                -1887466750,
                { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, _: Int ->
                    AppSettingScreens.HomeScreen(NavigateToFpvRouteAction(navController), composer, 0)
                },
            ),
            126,
        )
        // floatingDisplay.value is read inside this lambda, so a change to that state recomposes
        // the fpv screen. The flags argument moves bits 7–9 of dirty up to bits 19–21 and ORs in
        // 0x8000006; for example, dirty = 0x380 gives 0x380000, and 0x380000 or 0x8000006 =
        // 0x8380006.
        addComposableDestination(
            navGraphBuilder,
            "fpv",
            null,
            g_2(
                true,
                -1633077343,
                { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, _: Int ->
                    FpvScreen(
                        enableCreateBevelRoute,
                        null,
                        null,
                        null,
                        floatingDisplay.value,
                        { cameraName: CameraName ->
                            navController.navigate("cameraFile/" + cameraName.name)
                            // The selection is cleared right after the camera-file destination is
                            // requested, so a selection from an earlier visit is not carried into
                            // it.
                            appViewModel.cameraRepository.clearSelection()
                        },
                        setAppBackEnable,
                        { navController.navigate("bevel") },
                        bevelViewModel,
                        null,
                        null,
                        null,
                        composer,
                        (dirty shl 12 and 0x380000) or 0x8000006,
                        0,
                        3598,
                    )
                },
            ),
            126,
        )
        // The route and its arguments both come from CameraFileRoute.instance, and the route must
        // accept the cameraFile/<name> string that fpv navigates to.
        addComposableDestination(
            navGraphBuilder,
            CameraFileRoute.instance.route,
            CameraFileRoute.instance.arguments,
            g_2(
                true,
                -1378687936,
                { _: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, _: Int ->
                    val cameraName = entry.arguments?.getString("cameraName") ?: CameraName.CAMERA_A.name
                    // If the cameraName argument is missing, CAMERA_A is used, so
                    // cameraFile/CAMERA_A and an absent argument open the same screen. A name that
                    // is not a CameraName constant makes valueOf throw IllegalArgumentException.
                    CameraFileScreen(
                        CameraName.valueOf(cameraName),
                        CameraFileBackAction(appViewModel, navController),
                        composer,
                        0,
                    )
                },
            ),
            124,
        )
        // bevel is reached from the fpv screen and returns through e0_2.q. It is given the same
        // bevelViewModel instance that fpv receives.
        addComposableDestination(
            navGraphBuilder,
            "bevel",
            null,
            g_2(
                true,
                -1124298529,
                { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, _: Int ->
                    BevelEditScreen(
                        { e0_2.q(navController) },
                        bevelViewModel,
                        composer,
                        64,
                    )
                },
            ),
            126,
        )
    }

}
