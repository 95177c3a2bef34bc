/*
 * Asks the SIYI gimbal to reset, then shows a completion toast after a 200 ms pause.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.widget.Toast
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import com.reebot.unigcs.R
import kotlinx.coroutines.delay

internal suspend fun CameraViewModel.gimbalResetCoroutine() {
    val c = cameraController
    if (c != null) {
        val protocolWrapper = c.controlClient.protocolWrapper
        if (protocolWrapper != null) {
            val control = protocolWrapper as SIYICameraControl
            control.sendCommand(control.resolveProtocol().resetGimbal())
        }
    }
    // The toast still shows when there is no controller or protocol wrapper, even though no
    // command was sent.
    delay(200)
    Toast.makeText(
        context,
        context.getString(R.string.gimbal_reset_complete),
        Toast.LENGTH_SHORT,
    ).show()
}
