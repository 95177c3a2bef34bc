/*
 * Guards an IP settings submit: it compares five edited text fields against the camera's current
 * CameraIP and either reports that nothing changed or raises the confirm dialog state.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.camera.CameraIP
import com.reebot.unigcs.R

class IpChangeCheck(
    private val context: Context,
    private val videoIpState: MutableState<String>,
    private val cameraIpState: State<CameraIP?>,
    private val videoPortState: MutableState<String>,
    private val ipState: MutableState<String>,
    private val gatewayState: MutableState<String>,
    private val maskState: MutableState<String>,
    private val showIpConfirmDialogState: MutableState<Boolean>
) : () -> Unit {
    /**
     * If the camera IP is null, every ?. comparison fails, so the dialog opens. The port text is
     * parsed with toIntOrNull, which rejects spaces: " 554" gives null and counts as changed
     * against 554.
     */
    override fun invoke() {
        // Only ask for confirmation when at least one field differs from the camera's current settings
        if (videoIpState.value == cameraIpState.value?.videoIp
            && videoPortState.value.toIntOrNull() == cameraIpState.value?.videoPort
            && ipState.value == cameraIpState.value?.ip
            && gatewayState.value == cameraIpState.value?.gateWay
            && maskState.value == cameraIpState.value?.mask
        ) {
            m1_2.x(context, R.string.camera_ip_set_not_change, context, 0)
            return
        }
        showIpConfirmDialogState.value = true
    }
}
