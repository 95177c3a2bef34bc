/*
 * Reacts to each connection state emitted for one camera name. On disconnect it clears the
 * firmware flow matching that name; on connect it queries the firmware version and publishes it to
 * the matching flow and to the view model's shared firmwareFlow. Unless isUavLite() is true, it
 * then starts an upgrade check in the view model's scope. That check runs only when the camera
 * setting screen applies to the view model's context and the firmware needs a module upgrade.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.log.Log2
import app.settings.AppSettingScreens
import app.ui.screens.getViewModelScope
import app.ui.screens.isUavLite
import biz.selrevio.camera.CameraConnection
import biz.selrevio.camera.ConnectionState
import biz.selrevio.pilot.camera.model.CameraName
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * ConnectionState 收集器：断开时清空固件信息，连接后查询固件版本并更新。
 */
class ConnectionStateCollector2(
    private val cameraName: CameraName,
    private val camera: CameraConnection,
    private val viewModel: CameraSettingViewModel
) : FlowCollector<ConnectionState> {

    override suspend fun emit(value: ConnectionState) {
        handleConnectionState(value)
    }

    private suspend fun handleConnectionState(state: ConnectionState) {
        Log2.debug("init, $cameraName connection state: $state", "CameraSettingViewModel")

        if (!state.connected) {
            // Names other than Camera and Gimbal clear nothing but still return here.
            when (cameraName) {
                CameraName.Camera -> viewModel.cameraFirmwareFlow.value = null
                CameraName.Gimbal -> viewModel.moduleFirmwareFlow.value = null
                else -> {}
            }
            return
        }

        val firmware = camera.controller?.queryFirmwareVersion()
        Log2.debug("init, $cameraName firmware: $firmware", "CameraSettingViewModel")

        // A missing controller or a null version leaves every flow unchanged, including any
        // earlier value.
        if (firmware == null) return

        when (cameraName) {
            CameraName.Camera -> viewModel.cameraFirmwareFlow.value = firmware
            CameraName.Gimbal -> viewModel.moduleFirmwareFlow.value = firmware
            else -> {}
        }

        // Unlike the per-name flows, this one is not cleared on disconnect, so it keeps the last
        // version seen.
        viewModel.firmwareFlow.value = firmware
        if (isUavLite()) return

        if (AppSettingScreens.isCameraSetting(viewModel.context)
            && CameraSettingViewModel.needsModuleUpgrade(firmware)
        ) {
            viewModel.getViewModelScope().launch {
                CheckUpgradeCoroutine(viewModel, false)()
            }
        }
    }
}
