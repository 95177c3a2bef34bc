/*
 * Builds a thermal calibration parameter set from the given distance and emissivity, plus optional
 * humidity and temperatures. It sends the set to the camera and waits for a Boolean
 * acknowledgement on the controller's thermalParamsDeferred. It then shows a success or failure
 * toast.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.widget.Toast
import app.camera.ThermalEnvironmentCaliParameter
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import com.reebot.unigcs.R
import kotlinx.coroutines.CompletableDeferred

internal class SetThermalParamsAction(
    private val viewModel: CameraViewModel,
    private val targetDistance: Float,
    private val targetEmissivity: Float,
    private val ambientHumidity: Int?,
    private val atmosphericTemp: Float?,
    private val reflectTemp: Float?
) {
    suspend operator fun invoke() {
        val cameraController = viewModel.cameraController
        val result = if (cameraController == null) {
            null
        } else {
            // Missing values fall back to the current parameters
            val ambientHumidityI =
                ambientHumidity ?: viewModel.manualZoom.state.value!!.ambientHumidity
            val atmosphericTempF =
                atmosphericTemp ?: viewModel.manualZoom.state.value!!.atmosphericTemp
            val reflectTempF = reflectTemp ?: viewModel.manualZoom.state.value!!.reflectTemp

            val parameter = ThermalEnvironmentCaliParameter(
                targetDistance,
                targetEmissivity,
                atmosphericTempF,
                reflectTempF,
                ambientHumidityI
            )
            // A fresh deferred replaces any earlier one, so the await below waits on this
            // request's own deferred.
            cameraController.thermalParamsDeferred = CompletableDeferred()
            val protocol = cameraController.client().protocol
            if (protocol != null) {
                val cameraControl = protocol as SIYICameraControl
                cameraControl.send(cameraControl.packetBuilder().buildSetThermalParams(parameter))
            }
            cameraController.thermalParamsDeferred!!.await()
        }
        // A missing controller (null) and a false reply both lead to the failure toast.
        if (result == true) {
            val context = viewModel.context
            Toast.makeText(context, context.getString(R.string.camera_set_success), Toast.LENGTH_LONG).show()
        } else {
            val context = viewModel.context
            Toast.makeText(context, context.getString(R.string.camera_set_fail), Toast.LENGTH_LONG).show()
        }
    }
}
