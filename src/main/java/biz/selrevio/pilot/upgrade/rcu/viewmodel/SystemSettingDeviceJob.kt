/*
 * Suspend job that fetches device info once without resending. It publishes the IMT type, device
 * type and firmware version to the settings view model and then starts type-specific loading. Each
 * field is published only when non-null; a missing controller or device info ends the job.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.rcu.model.DeviceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SystemSettingDeviceJob(private val viewModel: SystemSettingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = viewModel.rcuServiceController ?: return
        val deviceInfo = controller.fetchDeviceInfo(resend = false) ?: return
        deviceInfo.rcuImtType?.also { viewModel.mutableRcuImtType.emit(it) }
        deviceInfo.deviceType?.also {
            val type = DeviceType.getType(it)
            viewModel.mutableDeviceType.emit(type)
            // MK32 loads the output mode. UNIRC7 and UNIRC10 reload settings and run the channel
            // emit action. Any other type starts nothing.
            when (type) {
                DeviceType.MK32 -> {
                    viewModel.viewModelScope.launch { viewModel.LoadOutputModeSuspend() }
                }
                DeviceType.UNIRC7, DeviceType.UNIRC10 -> {
                    viewModel.reloadSettings()
                    viewModel.viewModelScope.launch { RcChannelEmitAction(viewModel)() }
                }
                else -> {}
            }
        }
        // A version that is not an integer, e.g. "1.2", sets the value to null.
        deviceInfo.rcuVer?.also { ver -> viewModel.mutableFirmwareVersion.update { ver.toIntOrNull() } }
    }
}
