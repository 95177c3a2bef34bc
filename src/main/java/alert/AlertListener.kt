// Written for the rebuild (missing from the first commit): FlyController's alert service, built by
// AlertServiceProvider from the flight controller's link (its session) and heartbeat service, and set by
// FlyControlFlowCollector as the view model's alertListener, which StatusTextHandler tells of each error alert
// (TEXT with an empty message when the error clears, EMERGENCY with the failure message otherwise).
// Inferred from those two constructor arguments: the alert goes out over the link as a STATUSTEXT to the
// autopilot (EMERGENCY as MAV_SEVERITY_EMERGENCY, TEXT as MAV_SEVERITY_INFO). The heartbeat service is kept
// as given; the first commit shows no use of it here.
package alert

import alerting.AlertListener as AlertReceiver
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.common.MavSeverity
import com.divpundir.mavlink.definitions.common.Statustext
import com.divpundir.mavlink.definitions.minimal.MavComponent
import flyclient.FlyControlClientBase
import messages.AlertLevel
import vehicle.VehicleState

class AlertListener(
    private val session: FlyControlClientBase,
    val heartbeat: VehicleState,
) : AlertReceiver {

    /** Dropped while the link has no transport (FlyControlClientBase.sendMessage). */
    override fun onAlert(level: AlertLevel, message: String) {
        val severity = if (level == AlertLevel.EMERGENCY) MavSeverity.EMERGENCY else MavSeverity.INFO
        val statustext = Statustext.Builder().apply {
            this.severity = MavEnumValue.of(severity)
            text = message
        }.build()
        session.sendMessage(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(), statustext)
    }
}
