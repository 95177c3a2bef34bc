package biz.selrevio.pilot.upgrade.rcu.viewmodel

import app.rcu.RcuServiceController
import biz.selrevio.pilot.rcuservice.IRemoteControl
import biz.selrevio.protocol.bu.rcu.AirPlaneMode
import biz.selrevio.protocol.bu.rcu.AirPlaneModeData
import biz.selrevio.protocol.bu.rcu.DeviceInfo
import biz.selrevio.protocol.bu.rcu.RCChannel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

// Requests of the remote-controller service under the names the RC settings view models of this
// package call them (written for the rebuild: the first commit lacks them). Each one is a request
// the controller already makes, or the binder call whose transaction code the service's stub
// answers with the query named in its comment.

/** The controller's device info; [resend] asks the device again instead of taking the cached one. */
suspend fun RcuServiceController.getDeviceInfo(resend: Boolean): DeviceInfo? = fetchDeviceInfo(resend)

/** How long an air-plane mode request waits for the service's answer (onAirPlaneMode). */
internal const val AIR_PLANE_MODE_WAIT_MS = 3000L

/**
 * The air-plane mode with its six channel values, or null when no answer comes within
 * [AIR_PLANE_MODE_WAIT_MS]. The deferred is the one the service's onAirPlaneMode report completes;
 * the service's binder has no transaction that starts its air-plane mode query (airPlaneModeQuery),
 * so only a report the device sends on its own answers it.
 */
suspend fun RcuServiceController.fetchAirPlaneModeData(): AirPlaneModeData? {
    val deferred = CompletableDeferred<AirPlaneModeData?>()
    airPlaneModeDataDeferred = deferred
    return withTimeoutOrNull(AIR_PLANE_MODE_WAIT_MS) { deferred.await() }
}

/** As [fetchAirPlaneModeData]; without an answer the mode is OFF with six zero channel values, the start state of the device. */
suspend fun RcuServiceController.requestAirPlaneModeData(): AirPlaneModeData =
    fetchAirPlaneModeData() ?: AirPlaneModeData(AirPlaneMode.OFF)

/** The RC output channel that the air-plane mode switches; without an answer CHANNEL_5, the view models' start value. */
suspend fun RcuServiceController.requestAirPlaneModeChannel(): RCChannel = fetchRcChannel() ?: RCChannel.CHANNEL_5

/** The stick dead zone is the integer the service reports on code 37; its request is [requestStickDeadZone]. */
var RcuServiceController.stickDeadZoneDeferred: CompletableDeferred<Int>?
    get() = wirelessValueDeferred
    set(value) {
        wirelessValueDeferred = value
    }

/** Asks for the PWM map (transaction 45, queryPwmMap); answered by onPwmMapInfo into pwmMapDeferred. */
fun IRemoteControl.requestPwmMap() = startCheck()

/** Asks for the image encryption mode (transaction 102, queryImageEncryptMode); answered into imageEncryptModeDeferred. */
fun IRemoteControl.requestImageEncryptMode() = refreshInfo()

/** Asks for the stick dead zone (the service's integer query, answered on code 37 into [stickDeadZoneDeferred]). */
fun IRemoteControl.requestStickDeadZone() = startLink()
