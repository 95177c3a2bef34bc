/*
 * Sends a capture-mode change to the camera and waits for the result. SINGLE and BURST build an
 * AdvancedTakePictureParam, while INTERVAL and CONTINUOUS return before anything is sent. The mode
 * and burst config are applied locally only after a true result. The loading flag stays set until
 * a result arrives.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.AdvancedTakePictureParam
import app.camera.BurstConfig
import app.camera.CaptureMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun CameraViewModel.captureModeCoroutine() {
    val mode = _captureMode.value.captureMode
    val cameraParam = when (mode) {
        CaptureMode.SINGLE -> {
            AdvancedTakePictureParam(captureMode = CaptureMode.SINGLE)
        }

        CaptureMode.BURST -> {
            // A missing burst config falls back to three shots, so a null count gives
            // BurstConfig(3).
            val config = BurstConfig(_captureMode.value.burstConfig?.count ?: 3)
            AdvancedTakePictureParam(captureMode = CaptureMode.BURST, burstConfig = config)
        }

        CaptureMode.INTERVAL -> {
            return
        }

        CaptureMode.CONTINUOUS -> {
            return
        }
    }

    val cameraViewModel = cameraViewModel ?: return
    _showCaptureSettingLoading.update { true }
    // A fresh flow starting at null replaces the previous one before sending, so a result from an
    // earlier request is not seen as this one's.
    cameraViewModel.captureModeResult = MutableStateFlow(null)
    val protocol = cameraViewModel.connection().protocol
    if (protocol != null) {
        // The cast throws ClassCastException if the connection carries another protocol type.
        val control = protocol as SIYICameraControl
        control.send(control.commands().setCaptureMode(cameraParam))
    }
    cameraViewModel.captureModeResult!!.collect { result ->
        if (result == null && protocol != null) return@collect
        // Null results are skipped while a protocol exists. With no protocol, the initial null
        // gets through, which clears loading without changing the mode.
        _showCaptureSettingLoading.compareAndSet(true, false)
        withContext(Dispatchers.Main) {
            if (result == true) {
                updateCaptureMode(cameraParam.captureMode!!)
                cameraParam.burstConfig?.let { updateBurstConfig(it) }
            }
        }
    }
}
