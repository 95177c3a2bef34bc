package biz.selrevio.camera

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import upgrade.UpgradeState
import upgrade.UpgradeStatus

/**
 * Upgrades the camera's firmware through this connection's own control link (the protocol's
 * upgradeFirmware: size announcement, chunks, checksum). Each status the upgrade reports is
 * emitted with its progress; the flow completes when the upgrade returns. Without a controller or
 * protocol a single FAILED_TIMEOUT ("no connection") is emitted. Written from its caller
 * (CameraSettingViewModel, serial-locked models); the first commit lacks it.
 */
fun CameraConnection.upgradeCamera(filePath: String): Flow<UpgradeState> = channelFlow {
    val protocol = controller?.client?.protocolWrer as SIYICameraControl?
    if (protocol == null) {
        send(UpgradeState(UpgradeStatus.FAILED_TIMEOUT, 0, "no connection"))
        return@channelFlow
    }
    protocol.upgradeFirmware(filePath) { status: UpgradeStatus, progress: Int ->
        trySend(UpgradeState(status, progress, null))
    }
}

/**
 * The gimbal of a serial-locked camera has no upgrade over the control link (the protocol carries
 * only the camera's): this throws UnsupportedOperationException, which the caller reports as the
 * upgrade's failure.
 */
fun CameraConnection.upgradeGimbal(filePath: String): Flow<UpgradeState> =
    throw UnsupportedOperationException("gimbal upgrade not supported")
