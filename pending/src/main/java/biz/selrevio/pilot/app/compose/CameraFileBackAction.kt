/*
 * Back action for the camera file screen: it logs the press, releases the camera through the view
 * model's repository, then calls e0_2.q, the same steps BackHandlerAction takes on this route.
 */
package biz.selrevio.pilot.app.compose

import androidx.navigation.NavHostController
import androidx.navigation.e0_2
import biz.selrevio.pilot.app.viewmodels.AppViewModel
import app.log.Log2

class CameraFileBackAction(private val appViewModel: AppViewModel, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        Log2.debug("CameraFileScreen, onBackPressed", "PilotApp")
        appViewModel
            .cameraRepository
            .releaseCamera()
        e0_2.q(navController)
    }

}
