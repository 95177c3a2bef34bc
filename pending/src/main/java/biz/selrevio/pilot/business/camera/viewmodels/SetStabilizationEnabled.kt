/*
 * Sends a command to turn stabilization on or off, then waits for the ColorNightStatus reply. The
 * reply's enabled flag is copied into stabilizationFlow and the view model's UI state. A result
 * toast is then shown on the main thread. For the four models listed, the Record stream entry is
 * cleared first.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.lifecycle.viewModelScope
import app.camera.ColorNightStatus
import app.camera.StreamType
import biz.selrevio.protocol.camera.siyi.CameraModel
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 设置防抖
 */
internal class SetStabilizationEnabled(
    private val viewModel: CameraControlViewModel,
    private val enable: Boolean
) {
    suspend fun run() {
        var colorNightStatus: ColorNightStatus? = null

        // With no controller, the status stays null: no state changes, but the toast still runs
        // with a null code.
        viewModel.cameraController?.let { cc ->
            val model = cc.cameraInfo.model
            // 以下机型清空 Record 对应的流信息
            if (model == CameraModel.ZT_AD.value ||
                model == CameraModel.ZT_3.value ||
                model == CameraModel.MT11.value ||
                model == CameraModel.SUPER_MINI.value
            ) {
                // The key stays in the map with a null value; it is not removed.
                cc.cameraStreamMap[StreamType.Record] = null
            }
            val def = CompletableDeferred<ColorNightStatus?>()
            cc.pendingStabilization = def
            val protocol = cc.controlClient.protocol
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                control.send(control.commands().setStabilization(enable))
            }
            // Suspends until the deferred stored in pendingStabilization completes.
            colorNightStatus = cc.pendingStabilization!!.await()
        }

        val status = colorNightStatus
        if (status != null) {
            val colorNight = status.enabled
            // If the reply has a null enabled flag, stabilization state is left as it is, and only
            // the toast follows.
            if (colorNight != null) {
                val boxed = colorNight
                viewModel.stabilizationFlow.update { boxed }
                // True turns stabilization on and refreshes it; false hides its view and resets
                // its label.
                if (boxed) {
                    viewModel.onStabilizationOn()
                    viewModel.onStabilizationRefresh()
                } else {
                    viewModel.updateStabilizationVisible(false)
                    viewModel.updateStabilizationLabel(false)
                }
            }
        }

        val resultCode = colorNightStatus?.code
        // The toast is launched on Main in viewModelScope, so run does not wait for it. resultCode
        // is null when no reply arrived.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            NightModeToast(resultCode, viewModel).run()
        }
    }
}
