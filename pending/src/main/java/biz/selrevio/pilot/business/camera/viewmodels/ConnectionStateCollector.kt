/*
 * Reacts to each camera connection state. On a connected state it reads the controller's firmware
 * and publishes it. From the firmware it sets the version check, the ISP mode and an AI model
 * fetch, then launches a camera info report. On every state, connected or not, it updates the
 * focus beep and resets both temperature level flows.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.camera.ConnectionState
import biz.selrevio.pilot.camera.model.TempLevel
import biz.selrevio.protocol.camera.siyi.AiModelType
import biz.selrevio.protocol.camera.siyi.CameraModel
import app.camera.IspMode
import extensions.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.log.Log2
import app.util.MathUtil

internal class ConnectionStateCollector(
    private val viewModel: CameraViewModel,
) : FlowCollector<ConnectionState> {

    override suspend fun emit(value: ConnectionState) = handleConnectionState(value)

    private suspend fun handleConnectionState(state: ConnectionState) {
        Log2.debug("init, connection(${viewModel.connection}) state: $state", "ConnectionViewModel")
        if (state.connected) {
            val firmware = viewModel.cameraController?.getFirmware()
            Log2.debug("init, connection firmware: $firmware", "ConnectionViewModel")
            if (firmware != null) {
                viewModel.firmwareFlow.value = firmware
                viewModel.screenFlipState.value = firmware.model
                val cameraVersion = firmware.cameraVersion
                val model = firmware.model
                // Minimum firmware version per camera model
                viewModel.versionCheckFlow.value = when (model) {
                    CameraModel.MT11.value -> {
                        MathUtil.isVersionNewer(cameraVersion, "1.0.9")
                    }
                    CameraModel.ZT_NIGHT.value -> {
                        MathUtil.isVersionNewer(cameraVersion, "0.0.7")
                    }
                    else -> {
                        false
                    }
                }
                // Only models outside MT11, ZT_NIGHT and ZT_3 switch ispMode to PRO; for those
                // three models the current ispMode is left as it is.
                CameraModel.ZT_3.value.let { zt3 ->
                    if (model !in listOf(CameraModel.MT11.value, CameraModel.ZT_NIGHT.value, zt3)) {
                        viewModel.ispMode.value = IspMode.PRO
                    }
                }
                val currentAiType = viewModel.getAiType()
                if (currentAiType != AiModelType.UNDEFINED) {
                    viewModel.viewModelScope.launch { viewModel.fetchAiModel(currentAiType) }
                }
            }
            // The report is launched even when firmware is null, and then it carries an empty
            // version string.
            val version = firmware?.cameraVersion ?: ""
            val deviceInfo = viewModel.connection.getDeviceInfo()
            viewModel.viewModelScope.launch {
                viewModel.cameraInfoReport(version, deviceInfo)
            }
        }
        // This runs for connected and disconnected states alike: it passes the connection flag to
        // setFocusBeepEnabled and sets both temperature levels back to INITIAL.
        viewModel.setFocusBeepEnabled(state.connected)
        viewModel.tempLevelFlow.value = TempLevel.INITIAL
        viewModel.secondTempLevelFlow.value = TempLevel.INITIAL
    }
}
