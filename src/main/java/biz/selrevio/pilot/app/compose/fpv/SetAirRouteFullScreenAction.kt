/*
 * Callable that switches the shared full-screen camera state to the air route view; repeated calls
 * leave it unchanged.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

class SetAirRouteFullScreenAction(
    private val fullScreenName: MutableState<CameraFullScreenName>,
) : () -> Unit {
    override fun invoke(): Unit {
        fullScreenName.value = CameraFullScreenName.AirRoute
    }
}
