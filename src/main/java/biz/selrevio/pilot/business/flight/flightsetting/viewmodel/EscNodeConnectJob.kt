/*
 * Chooses how to look for firmware for a selected ESC node: names with the checked prefix go to
 * checkForUpgrade with a model and a packed version code, all others to resolveFirmwareUrl with
 * the hardware version and beta flag. Any exception is printed and swallowed, so callers never see
 * a failure.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.widget.Toast
import com.reebot.unigcs.R
import device.FlightModel
import messages.EscNode

internal suspend fun FlightControlSettingViewModel.EscNodeConnectJob(
    escNode: EscNode, useBeta: Boolean,
) {
    try {
        // "major.minor.patch" packed as major * 10000 + minor * 100 + patch
        var currentVersionCode = 0
        // Example: "2.1.5" gives 2*10000 + 1*100 + 5 = 20105; fewer than three parts leaves 0, and
        // a non-numeric part counts as 0.
        escNode.softwareVersion.split(".").let { version ->
            if (version.size > 2) {
                val versionFirst = version[0].toIntOrNull() ?: 0
                val versionSecond = version[1].toIntOrNull() ?: 0
                val versionThird = version[2].toIntOrNull() ?: 0
                currentVersionCode = versionFirst * 10000 + versionSecond * 100 + versionThird
            }
        }
        if (escNode.deviceName.startsWith("SIYI")) {
            // The model name is the last ":"-separated part of the device name
            escNode.deviceName.split(":").let { list1 ->
                if (list1.size > 1) {
                    // A last part matching no FlightModel name falls back to FlightModel.UNKNOW,
                    // whose value goes to checkForUpgrade.
                    FlightModel.entries.firstOrNull { it.name == list1.last() }
                        ?: FlightModel.UNKNOW
                }else{
                    // A name without ":" has no model part, so the user is told and the job
                    // returns without checking for an upgrade.
                    Toast.makeText(context, R.string.current_device_not_exist, Toast.LENGTH_SHORT).show()
                    return
                }
            }.let { checkForUpgrade(it.value, currentVersionCode) }
        } else {
            // The version code is not used on this path.
            resolveFirmwareUrl(escNode.deviceName, escNode.hardwareVersion, useBeta)
        }
    } catch (e : Exception){
        // Exceptions from parsing or from the calls above are only printed here.
        e.printStackTrace()
    }

}

/** The launch block ApplySelectedNodeAction starts for the node picked in the list (see the function above). */
internal fun EscNodeConnectJob(
    escNode: EscNode,
    model: FlightControlSettingViewModel,
    useBeta: Boolean,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { model.EscNodeConnectJob(escNode, useBeta) }
