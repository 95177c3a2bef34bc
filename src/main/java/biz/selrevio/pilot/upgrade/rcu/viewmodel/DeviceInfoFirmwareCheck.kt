/*
 * Refreshes device info with a one-second limit and recomputes the ground and fly connected states
 * from the current device-info flow. It then launches firmware update checks for each end whose
 * state is true. Those checks run only when the fetch answered in time; otherwise a debug line is
 * logged instead.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.FirmwareType
import androidx.lifecycle.viewModelScope
import app.ui.screens.isStandard10InchA2Model
import app.ui.screens.isStandard94OrPro94Model
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.log.Log2
import app.util.MathUtil

internal class DeviceInfoFirmwareCheck(private val viewModel: DeviceInfoViewModel) {
    suspend fun run() {
        // withTimeoutOrNull yields null when the fetch takes over 1000 ms, and the previous device
        // info state is then kept.
        val deviceInfo = withTimeoutOrNull(1000L) { DeviceInfoFetcher3(viewModel).invoke(this) }
        if (deviceInfo != null) {
            viewModel.deviceInfoState.emit(deviceInfo)
        }
        viewModel.groundConnectedState.update {
            val current = viewModel.deviceInfoFlow.value
            // Custom RCU firmware always gives false; otherwise the answer depends on the model
            // check below.
            current.rcuFirmwareType != FirmwareType.CUSTOM && when {
                // On these models an unknown rcuVer counts as true. Otherwise rcuVer must be newer
                // than 2.0.9 and rcuBootloader newer than 0.2.0; for example, rcuVer 2.1.0 with a
                // null bootloader gives false.
                isStandard94OrPro94Model() -> current.rcuVer == null || (
                    current.rcuVer?.let { MathUtil.isVersionNewer(it, "2.0.9") } == true &&
                    (current.rcuBootloader?.let { MathUtil.isVersionNewer(it, "0.2.0") } == true)
                )
                isStandard10InchA2Model() -> current.rcuVer?.let { MathUtil.isVersionNewer(it, "1.1.0") } == true &&
                    (current.rcuBootloader?.let { MathUtil.isVersionNewer(it, "0.2.3") } == true)
                else -> false
            }
        }
        viewModel.flyConnectedState.update {
            val current = viewModel.deviceInfoFlow.value
            // Unlike the ground check, a null rcuVer gives false here, and the sky-end bootloader
            // is compared instead of the RCU one.
            current.skyFirmwareType != FirmwareType.CUSTOM && when {
                isStandard94OrPro94Model() ->
                    current.rcuVer?.let { MathUtil.isVersionNewer(it, "2.0.9") } == true &&
                    (current.skyEndBootloader?.let { MathUtil.isVersionNewer(it, "0.2.1") } == true)
                isStandard10InchA2Model() ->
                    current.rcuVer?.let { MathUtil.isVersionNewer(it, "1.1.0") } == true &&
                    (current.skyEndBootloader?.let { MathUtil.isVersionNewer(it, "0.4.2") } == true)
                else -> false
            }
        }
        if (deviceInfo != null) {
            // These read the flags set just above. Each check is launched in viewModelScope and is
            // not awaited.
            if (viewModel.groundConnectedFlow.value) {
                viewModel.viewModelScope.launch {
                    FirmwareUpdateCheck(viewModel, false).check()
                }
            }
            if (viewModel.flyConnectedFlow.value) {
                viewModel.viewModelScope.launch {
                    viewModel.CheckFirmwareUpdateSuspend(false)
                }
            }
        } else {
            Log2.debug("MCU no response, skipping firmware update check.", "DeviceInfoViewModel")
        }
    }
}
