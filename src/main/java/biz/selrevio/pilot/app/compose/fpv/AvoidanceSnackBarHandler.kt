/*
 * Queues the obstacle-avoidance message on snackBarManager when the key is obstacle_disabled,
 * avoidance is off and the flight controller is connected. The call passes the key as its first
 * argument, together with the given text, the action, the tint colour, true and 5_000L.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.State
import biz.selrevio.pilot.ui.common.component.ComponentColors
import biz.selrevio.pilot.ui.common.component.MessageQueue

class AvoidanceSnackBarHandler(
    private val flyControlConnectionState: State<Boolean>,
    private val snackBarManager: MessageQueue,
    private val avoidanceMessage: String,
    private val avoidanceAction: String,
    private val avoidanceIsEnable: State<Boolean>
) : (String) -> Unit {
    override fun invoke(key: String) {
        // Any other key returns at once, and a disconnected controller or enabled avoidance also
        // queues nothing.
        if (key != "obstacle_disabled") return
        if (!avoidanceIsEnable.value && "uav" == "uav") {
            val flightDeviceConnect = flyControlConnectionState.value
            if (flightDeviceConnect) {
                snackBarManager.addMessage(
                    "obstacle_disabled",
                    avoidanceMessage,
                    avoidanceAction,
                    ComponentColors.tintColor,
                    true,
                    5_000L
                )
            }
        }
    }
}
