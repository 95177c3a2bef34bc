/*
 * Converts a temperature from the user's display unit to Celsius and sends it to the SIYI gimbal.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.widget.Toast
import app.logfile.StatusEnum
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import com.reebot.unigcs.R
import flightsetting.ui.ComposeTextUtils

internal suspend fun CameraViewModel.gimbalSetTempCoroutine(temp: Float) {
    val inputTemp = ComposeTextUtils.convertTemperature(
        temp,
        temperatureUnit.value,
        StatusEnum.CELSIUS,
    )
    val c = cameraController
    if (c != null) {
        val protocolWrapper = c.controlClient.protocolWrapper
        if (protocolWrapper != null) {
            val control = protocolWrapper as SIYICameraControl
            // The value is sent in hundredths of a degree and truncated toward zero. For example,
            // 25.5 becomes 2550 and -3.456 becomes -345.
            control.sendCommand(
                control.resolveProtocol().setTemperature((inputTemp * 100).toInt()),
            )
        }
    }
    // Shown whether or not a command went out.
    Toast.makeText(
        context,
        context.getString(R.string.gimbal_set_complete),
        Toast.LENGTH_SHORT,
    ).show()
}
