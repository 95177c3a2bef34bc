/*
 * Runs the firmware check stage, moving groundState from CHECKING to either FAILED (no network) or
 * CHECK_RESULT. It refreshes deviceInfo, fetches the sky and ground image prefixes, then calls
 * queryDeviceFirmware once per module (RCU, SKY_END, ground and sky image transmitters) and
 * publishes the collected map. The prefix fetches must finish first because both image transmitter
 * queries read them.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.DeviceType
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.update
import app.log.Log2
import screens.AppSettingScreens

/**
 * Check stage - checks the firmware versions of the 4 devices.
 */
suspend fun FirmwareMismatchViewModel.checkFirmwareVersions() {

    // Clearing checkResults here keeps a rerun from showing stale results while CHECKING.
    groundState.update {
        it.copy(
            step = FirmwareMismatchStep.CHECKING,
            checkResults = emptyMap(),
        )
    }

    // Check network connectivity before calling the server.
    if (!AppSettingScreens.isNetworkAvailable(context)) {
        Log2.i("No network connection, aborting firmware check", "FirmwareMismatchViewModel")
        groundState.update {
            it.copy(
                step = FirmwareMismatchStep.FAILED,
                errorMessage = context.getString(R.string.firmware_mismatch_check_no_network),
                hasError = true,
            )
        }
        // Returns without any query; checkResults stays empty from the reset above.
        return
    }

    // Refresh device info before the check.
    try {
        rcuRepository.rcuServiceController
            ?.getDeviceInfo(true)
            ?.let { deviceInfo.value = it }
    } catch (e: Exception) {
        Log2.i("Failed to refresh device info: $e", "FirmwareMismatchViewModel")
    }

    val checkResults = mutableMapOf<DeviceModule, FirmwareCheckResult?>()
    // Read once after the refresh, so all four queries use the same snapshot.
    val info = deviceInfo.value

    // Step 1: fetch image prefixes (IMAGE_TRANSMITTER/GROUND_IMAGE_TRANSMITTER depend on the image prefix).
    fetchSkyImagePrefix()
    fetchGroundImagePrefix()

    // Step 2: check each device.
    // 2.1 RCU
    Log2.i("Checking RCU firmware update...", "FirmwareMismatchViewModel")
    // Model strings are parsed as hex, e.g. "1A" gives 26; a null model gives 0, and a non-hex
    // string throws NumberFormatException.
    checkResults[DeviceModule.RCU] = queryDeviceFirmware(
        deviceType = DeviceType.RCU, //RCU
        modelHex = info.rcuModel?.toInt(16) ?: 0,
        oldVersion = "",
        imagePrefix = info.rcuVer
    )
    Log2.i("RCU check result: ${checkResults[DeviceModule.RCU]?.status}", "FirmwareMismatchViewModel")

    // 2.2 SKY_END
    Log2.i("Checking SKY_END firmware update...", "FirmwareMismatchViewModel")
    checkResults[DeviceModule.SKY_END] = queryDeviceFirmware(
        deviceType = DeviceType.SKY_END, //SKY_END
        modelHex = info.skyEndModel?.toInt(16) ?: 0,
        oldVersion = "",
        imagePrefix = info.skyEndVer
    )
    Log2.i("SKY_END check result: ${checkResults[DeviceModule.SKY_END]?.status}", "FirmwareMismatchViewModel")

    // 2.3 GROUND_IMAGE_TRANSMITTER (uses groundImagePrefix)
    // Check whether both image prefixes are present and identical.
    val sameImgHardwarePrefix = groundImagePrefix != null && skyImagePrefix != null && groundImagePrefix == skyImagePrefix
    Log2.i("sameImgHardwarePrefix=$sameImgHardwarePrefix, ground=$groundImagePrefix, sky=$skyImagePrefix", "FirmwareMismatchViewModel")

    Log2.i("Checking GROUND_IMAGE_TRANSMITTER firmware update...", "FirmwareMismatchViewModel")
    checkResults[DeviceModule.GROUND_IMAGE_TRANSMITTER] = queryDeviceFirmware(
        deviceType = DeviceType.IMAGE_TRANSMITTER, //IMAGE_TRANSMITTER
        modelHex = info.rcuImtModel?.toInt(16) ?: 0,
        oldVersion = groundImagePrefix ?: "", // image prefix
        imagePrefix = info.rcuImtVer
    )
    Log2.i("GROUND_IMAGE_TRANSMITTER check result: ${checkResults[DeviceModule.GROUND_IMAGE_TRANSMITTER]?.status}", "FirmwareMismatchViewModel")

    // 2.4 IMAGE_TRANSMITTER (uses skyImagePrefix)
    Log2.i("Checking IMAGE_TRANSMITTER firmware update...", "FirmwareMismatchViewModel")
    // Same device type and rcuImtModel as the ground query; only the prefix passed as oldVersion
    // and the version passed as imagePrefix differ.
    checkResults[DeviceModule.IMAGE_TRANSMITTER] = queryDeviceFirmware(
        deviceType = DeviceType.IMAGE_TRANSMITTER, //IMAGE_TRANSMITTER
        modelHex = info.rcuImtModel?.toInt(16) ?: 0,
        oldVersion = skyImagePrefix ?: "", // image prefix
        imagePrefix = info.skyEndImtVer
    )
    Log2.i("IMAGE_TRANSMITTER check result: ${checkResults[DeviceModule.IMAGE_TRANSMITTER]?.status}", "FirmwareMismatchViewModel")

    // All four keys are present, though a value is null when its query returns no result.
    groundState.update {
        it.copy(
            step = FirmwareMismatchStep.CHECK_RESULT,
            checkResults = checkResults
        )
    }

}
