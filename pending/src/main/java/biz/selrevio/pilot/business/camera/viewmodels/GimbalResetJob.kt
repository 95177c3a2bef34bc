package biz.selrevio.pilot.business.camera.viewmodels

import android.widget.Toast
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import com.reebot.unigcs.R
import kotlinx.coroutines.delay

/**
 * Asynchronous job that resets the gimbal and shows a UI confirmation toast
 * after waiting 200 ms.
 *
 * Side effects: interacts with the external gimbal protocol and posts a UI notification;
 * suspends for a short delay; no return value.
 */
internal suspend fun CameraControlViewModel.gimbalResetJob() {
    // Send the reset command only when a controller is present.
    cameraController?.let {
        (it.controlClient.protocolWrer as SIYICameraControl?)?.let { protocol ->
            protocol.send(protocol.resolveProtocol().gimbalResetCommand())
        }
    }
    // The pause and the toast happen even when no controller or protocol existed and nothing was
    // sent.
    delay(200)
    Toast.makeText(
        context,
        context.getText(R.string.gimbal_reset_complete),
        Toast.LENGTH_SHORT
    ).show()
}
