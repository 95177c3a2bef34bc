/*
 * Confirm handler for a custom camera form. It reads six text states and returns silently when any
 * entry is empty or fails to parse. Otherwise it builds a CameraHardwareInfo with a single
 * wide-angle parameter and passes it to onConfirm.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareParameter
import biz.selrevio.pilot.bu.flight.airroute.model.CameraLensType

private class CustomCameraConfirmAction(
    private val onConfirm: (CameraHardwareInfo) -> Unit,
    private val cameraName: MutableState<String>,
    private val sensorWidth: MutableState<String>,
    private val sensorHeight: MutableState<String>,
    private val focalLength: MutableState<String>,
    private val imageWidth: MutableState<String>,
    private val imageHeight: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        // Nothing is confirmed until every field has been filled in
        if (cameraName.value.isEmpty()) {
            return
        }
        if (sensorWidth.value.isEmpty()
            || sensorHeight.value.isEmpty()
        ) {
            return
        }
        if (focalLength.value.isEmpty()) {
            return
        }
        if (imageWidth.value.isEmpty()
            || imageHeight.value.isEmpty()
        ) {
            return
        }

        // Being non-empty is not enough, since each numeric field must also parse. A sensor width
        // of "6,3" or an image width of "4000.0" gives null, and the elvis return exits before
        // onConfirm runs.
        val info = CameraHardwareInfo(
            name = cameraName.value,
            parameters = listOf(
                CameraHardwareParameter(
                    cameraLensType = CameraLensType.WideAngle.ordinal,
                    sensorWidth = sensorWidth.value.toFloatOrNull() ?: return,
                    sensorHeight = sensorHeight.value.toFloatOrNull() ?: return,
                    pixelSize = 0f,
                    focalLength = focalLength.value.toFloatOrNull() ?: return,
                    imageWidth = imageWidth.value.toIntOrNull() ?: return,
                    imageHeight = imageHeight.value.toIntOrNull() ?: return
                )
            ),
        )

        // Reached only when all six values are present and parsed.
        onConfirm.invoke(info)
    }
}
