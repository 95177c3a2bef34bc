/*
 * Decides what a back press does from the current navigation route. On the root route it either
 * raises the exit-confirm flag or exits at once, depending on exitAppDirectlyState. On the
 * camera-file route it releases the camera before calling e0_2.q. Any other route goes to
 * navController.p().
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.e0_2
import biz.selrevio.pilot.app.viewmodels.AppViewModel
import app.log.Log2

class BackHandlerAction(
    private val navController: NavHostController,
    private val exitAppDirectlyState: State<Boolean>,
    private val disPlayExitConfirm: MutableState<Boolean>,
    private val exitApp: () -> Unit,
    private val appViewModel: AppViewModel,
) : () -> Unit {
    override fun invoke() {
        // Null when the controller has no current destination; null equals neither compared route,
        // so it falls through to the last branch.
        val currentRoute = navController.currentDestination?.route
        Log2.debug(
            (("BackHandler: " +
                    "exitAppDirectlyState: " + exitAppDirectlyState.value) + ",") +
                "currentRoute: " + currentRoute,
            "PilotApp",
        )
        // Root route: "droneHome" for "uav", "fpv" otherwise
        if (currentRoute == (if ("uav" == "uav") "droneHome" else "fpv")) {
            // Only the flag is set here; the app keeps running until whatever observes
            // disPlayExitConfirm acts on it.
            if (!exitAppDirectlyState.value) {
                disPlayExitConfirm.value = true
            } else {
                exitApp()
            }
        } else if (currentRoute == CameraFileRoute.instance.route) {
            // The camera is released before leaving, the same order CameraFileBackAction uses, so
            // the camera is not held after the route is gone.
            appViewModel
                .cameraRepository
                .releaseCamera()
            e0_2.q(navController)
        } else {
            navController.p()
        }
    }

}
