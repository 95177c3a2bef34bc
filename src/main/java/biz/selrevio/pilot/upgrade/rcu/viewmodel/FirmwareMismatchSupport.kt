package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.rcu.RcuServiceController
import biz.selrevio.pilot.bu.common.intent.http.model.DeviceType
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import biz.selrevio.pilot.preferences.AppPreferences

// Members the firmware-mismatch check and upgrade call under these names (written for the
// rebuild: the first commit lacks them; worked out from CheckFirmwareVersions.kt and
// FirmwareMismatchViewModel).

/** The steps of the mismatch check are the upgrade stages (CHECKING, CHECK_RESULT, FAILED, ...). */
typealias FirmwareMismatchStep = UpgradeStage

/**
 * A copy of this state with the given step, error message and check results; every other field is
 * kept. The state has no field of its own for [hasError]: a failed check shows as step FAILED with
 * its [errorMessage], so the flag is accepted and not stored.
 */
@Suppress("UNUSED_PARAMETER")
fun MismatchUpgradeState.copy(
    step: UpgradeStage = this.step,
    errorMessage: String? = this.errorMessage,
    hasError: Boolean = false,
    checkResults: Map<DeviceModule, FirmwareCheckResult?> = @Suppress("UNCHECKED_CAST") (this.checkResults as Map<DeviceModule, FirmwareCheckResult?>),
): MismatchUpgradeState = MismatchUpgradeState(
    step, currentDevice, progress, isIndeterminate, failedDevice, errorMessage,
    completedDevices, canRetry, canSkip, checkResults,
)

/**
 * Queries the server for a device's firmware: [modelHex] is the device's model number,
 * [oldVersion] the image-transmitter hardware prefix (its sub model; empty for the other devices)
 * and [imagePrefix] the version the device reports.
 */
internal suspend fun FirmwareMismatchViewModel.queryDeviceFirmware(
    deviceType: DeviceType,
    modelHex: Int,
    oldVersion: String,
    imagePrefix: String?,
): FirmwareCheckResult =
    queryDeviceFirmware(deviceType = deviceType, productId = modelHex, skuCode = oldVersion, displayVersion = imagePrefix)

/** The controller whose upgrade-mode status the upgrade checks. */
val RcuRepository.rcuStatus: RcuServiceController? get() = rcuServiceController

/**
 * The image transmitter's upgrade-mode status. The service reports it (onBooleanValue) on a
 * callback the app's controller does not receive, so no answer reaches here: null, which callers
 * take as unknown.
 */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun RcuServiceController?.fetchRcuResultSuspend(isReset: Boolean, method: Int): Boolean? = null

/** Switches the image transmitter's upgrade mode; true when the request went to the service, null without one. */
@Suppress("RedundantSuspendModifier")
suspend fun RcuServiceController.setUpgradeMode(enabled: Boolean): Boolean? {
    if (service == null) return null
    updateStatus(enabled)
    return true
}

/** Whether the patrol report is skipped (stored under skip_patrol_report). */
suspend fun AppPreferences.updateSkipPatrolReport(skip: Boolean) {
    dataStore.edit { it[booleanPreferencesKey("skip_patrol_report")] = skip }
}
