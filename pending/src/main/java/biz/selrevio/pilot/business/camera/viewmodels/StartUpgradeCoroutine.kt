/*
 * Upgrades camera and gimbal firmware from files in upgradeDir. When the list has both a gimbal
 * and a camera entry, it stops the connection repository and, for SIYI, installs a file client
 * whose connect callback receives two state flows. It then collects those flows into camera
 * progress, gimbal progress and a shared error message. With only one entry, it hands that file to
 * upgradeFromFile instead. firstConfig is the gimbal entry but feeds secondUpgrade, while
 * secondConfig, the camera entry, feeds firstUpgrade.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.lifecycle.viewModelScope
import biz.selrevio.camera.upgrade.CameraUpgradeConnectCallback
import biz.selrevio.client.camera.manufacturer.siyi.SiyiFileClient
import biz.selrevio.pilot.camera.model.CameraUpgradeConfig
import biz.selrevio.protocol.manufacturer.siyi.DeviceType
import app.camera.CameraFirmware
import app.camera.Manufacturer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.log.Log2
import upgrade.UpgradeState
import upgrade.UpgradeStatus

internal suspend fun CameraSettingViewModel.startUpgradeCoroutine(
    upgradeConfigList: List<CameraUpgradeConfig>,
    upgradeDir: String,
    paramsVersion: CameraFirmware
) {
    val firstConfig = upgradeConfigList.firstOrNull { it.deviceType == DeviceType.GIMBAL.value }
    val secondConfig = upgradeConfigList.firstOrNull { it.deviceType == DeviceType.CAMERA.value }
    val firstUpgrade = secondConfig?.let {
        // The path joins upgradeDir and the entry's file name, e.g. upgradeDir "fw" and fileName
        // "a.bin" give "fw/a.bin".
        buildUpgradeConfig("$upgradeDir/${it.fileName}", paramsVersion)
    }
    val secondUpgrade = firstConfig?.let {
        buildUpgradeConfig("$upgradeDir/${it.fileName}", paramsVersion)
    }
    if (firstUpgrade != null && secondUpgrade != null) {
        // The connection repository is stopped before any upgrade client is created, and this
        // function does not restart it.
        connectionRepository.stop()
        val upgrader = cameraUpgrader
        Log2.debug("start upgrade, camera config:$firstUpgrade gimbal config:$secondUpgrade", "CameraCommonUpgrade")
        // Both flows start at INIT with progress 0. firstStateFlow carries camera state and
        // secondStateFlow gimbal state; the connect callback gets both.
        val firstStateFlow = MutableStateFlow(UpgradeState(UpgradeStatus.INIT, 0, null))
        val secondStateFlow = MutableStateFlow(UpgradeState(UpgradeStatus.INIT, 0, null))
        // A SIYI gimbal without its own address uses the upgrader's camera address
        val addr: String = if (secondUpgrade.manufacturer == Manufacturer.SIYI) secondUpgrade.cameraAddress.ifEmpty {
            upgrader.cameraAddress
        } else secondUpgrade.cameraAddress
        // Held in a Ref so that the callback receives the same mutable holder whose element was
        // used to build the client.
        val addrRef = Ref.ObjectRef<String>()
        addrRef.element = addr
        // With no address, the camera flow stays at INIT and the gimbal flow emits one ERROR,
        // which the gimbal collector turns into an error message; no client is created.
        val newStateFlow: Pair<Flow<UpgradeState>, Flow<UpgradeState>> = if (addr.isEmpty()) {
            Pair(firstStateFlow, flow {
                emit(UpgradeState(UpgradeStatus.ERROR, 0, null))
            })
        } else {
            // Only SIYI gets a file client here; for other manufacturers both flows are collected,
            // but nothing in this function updates them.
            if (secondUpgrade.manufacturer == Manufacturer.SIYI) {
                upgrader.client = SiyiFileClient(
                    addrRef.element,
                    secondUpgrade.connectType,
                    connectCallback = CameraUpgradeConnectCallback(
                        upgrader,
                        firstStateFlow,
                        addrRef,
                        secondUpgrade,
                        secondStateFlow,
                        firstUpgrade
                    )
                )
            }
            Pair(firstStateFlow, secondStateFlow)
        }
        Log2.debug("collect camera upgrade", "CameraSettingViewModel")
        viewModelScope.launch(Dispatchers.IO) {
            // A StateFlow never completes, so this collector runs until viewModelScope is
            // cancelled. SUCCESS forces 100 percent, and ERROR stores the error's message
            // resource, or null when the state has no error.
            newStateFlow.first.collect {
                when (it.status) {
                    UpgradeStatus.UPGRADING -> {
                        upgradeFirstMutable.update { _ ->
                            it.progress
                        }
                    }

                    UpgradeStatus.SUCCESS -> {
                        upgradeFirstMutable.update { _ ->
                            100
                        }
                    }

                    UpgradeStatus.ERROR -> {
                        errorMsgMutable.update { _ ->
                            it.error?.msgRes
                        }
                    }

                    else -> {}
                }
            }
        }
        Log2.debug("collect gimbal upgrade", "CameraSettingViewModel")
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the same mapping for the gimbal into upgradeSecondMutable. Both collectors
            // write errorMsgMutable, so whichever error arrives last is shown.
            newStateFlow.second.collect {
                when (it.status) {
                    UpgradeStatus.UPGRADING -> {
                        upgradeSecondMutable.update { _ ->
                            it.progress
                        }
                    }

                    UpgradeStatus.SUCCESS -> {
                        upgradeSecondMutable.update { _ ->
                            100
                        }
                    }

                    UpgradeStatus.ERROR -> {
                        errorMsgMutable.update { _ ->
                            it.error?.msgRes
                        }
                    }

                    else -> {}
                }
            }
        }
    } else if (firstUpgrade != null) {
        // With only a camera file, upgradeFromFile gets false; with only a gimbal file, it gets
        // true. With neither, nothing happens.
        upgradeFromFile(false, firstUpgrade.filePath, paramsVersion)
    } else if (secondUpgrade != null) {
        upgradeFromFile(true, secondUpgrade.filePath, paramsVersion)
    }
}
