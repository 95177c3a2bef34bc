package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.protocol.manufacturer.siyi.DeviceType
import kotlinx.coroutines.flow.update

/**
 * Reads the receiver's unique info from the RCU service, if there is one, and publishes its id.
 */
internal suspend fun AppSettingViewModel.appSettingDeviceInfoLoader() {
    val controller = settingsRepository.rcuServiceController
    val deviceInfo = controller?.getDeviceUniqueInfo(DeviceType.Receiver.value)
    // With no controller or no info, deviceIdFlow keeps its current value.
    if (deviceInfo != null) {
        deviceIdFlow.update { deviceInfo.uniqueId }
    }
}
