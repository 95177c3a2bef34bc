/*
 * Runs its checks in order and stops at the first one that fails. A missing global position or a
 * disconnected camera sends a string resource to m1_2.x. Only when every check passes does it
 * switch to CameraA full screen, enable bevel route creation and call createMission.
 */
package biz.selrevio.pilot.app.compose.fpv

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.core.flycontrol.controller.microservices.parameter.YawBehavior
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel
import com.reebot.unigcs.R

internal suspend fun bevelRouteCreateAction(
    globalPosition: State<*>,
    context: Context,
    bevelRouteViewModel: BevelRouteViewModel,
    fullScreenName: MutableState<CameraFullScreenName>,
    enableCreateBevelRoute: MutableState<Boolean>,
    showYawBehaviorDialog: MutableState<Boolean>
) {
    when {
        globalPosition.value == null -> m1_2.x(context, R.string.fly_disconnect_or_initing, context, 0)
        !bevelRouteViewModel.getCameraConnectState() -> m1_2.x(context, R.string.camera_disconnect, context, 0)
        // Any yaw behavior other than NEVER_CHANGE_YAW raises the yaw dialog instead of creating
        // the mission.
        bevelRouteViewModel.getYawBehavior() != YawBehavior.NEVER_CHANGE_YAW -> showYawBehaviorDialog.value = true
        else -> {
            fullScreenName.value = CameraFullScreenName.CameraA
            enableCreateBevelRoute.value = true
            bevelRouteViewModel.createMission()
        }
    }
}
