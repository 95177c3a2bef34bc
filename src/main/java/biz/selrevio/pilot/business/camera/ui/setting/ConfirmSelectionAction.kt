/*
 * Reports a confirmed selection: the entered stream text, the manufacturer from the manufacturer
 * picker, and an optional device.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import app.camera.Manufacturer

internal class ConfirmSelectionAction(
    private val onConfirm: (String, Manufacturer, CameraDeviceInfo?) -> Unit,
    private val streamText: MutableState<String>,
    private val manufacturerSelectedOption: MutableState<CameraManufacturerData>,
    private val deviceSelectedOption: MutableState<CameraDeviceInfo?>
) : () -> Unit {
    override fun invoke() {
        // The manufacturer argument comes from the manufacturer selection, not from the selected
        // device.
        onConfirm(
            streamText.value,
            manufacturerSelectedOption.value.manufacturer,
            // A device is only passed on when it has a control URL; it takes the entered stream text
            if (!deviceSelectedOption.value?.controlUrl.isNullOrEmpty()) {
                // The !! calls cannot fail here, because a null selection gives a null controlUrl
                // and goes to the else branch; a device whose controlUrl is "" also yields null.
                CameraDeviceInfo(
                    streamText.value,
                    deviceSelectedOption.value!!.streamType,
                    deviceSelectedOption.value!!.controlUrl,
                    deviceSelectedOption.value!!.manufacturer,
                    deviceSelectedOption.value!!.model,
                    deviceSelectedOption.value!!.modelName
                )
            } else null
        )
    }
}
