/*
 * Drives a firmware upgrade from the view model. A missing file ends it with a toast. Otherwise a
 * new FirmwareUpgrader is stored on the view model, and a reboot is sent to the autopilot when it
 * is connected. Then the lowest-keyed USB device gets a permission request, whose callback carries
 * the file path, the view model and the upgrader.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.upgrade.FirmwareUpgrader
import biz.selrevio.pilot.gnss.utils.UsbUtil
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.minimal.MavComponent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 固件升级流程协程。
 *
 * 流程：
 *  1. 校验固件文件存在，否则提示并返回。
 *  2. 初始化 [FirmwareUpgrader] 并记录到宿主 VM。
 *  3. 若飞控已连接，先发送重启的 MAVLink 命令并等待 2500ms。
 *  4. 取 USB 设备列表中的第一个设备请求权限，并在授权回调中开始升级。
 *
 * @param filePath 固件文件路径。
 */
internal suspend fun FlightControlSettingViewModel.upgradeFirmware(filePath : String) {
    // This check comes before anything else, so a missing file leaves firmwareUpgrader as it was.
    if (!File(filePath).exists()){
        withContext(Dispatchers.Main){
            ToastShow.showFlightFileMissingToast(this@upgradeFirmware)
        }
        return
    }
    // 1.初始化升级器
    firmwareUpgrader = FirmwareUpgrader().apply {
        scope = CoroutineScope(Dispatchers.IO)
    }
    // A local copy is needed because a mutable property can't be smart-cast to non-null.
    val upgrader = firmwareUpgrader ?: return
    // 2.重启飞控到升级状态
    if (autopilotInfo.state.value) {
        val commandController = commandService
        commandController?.run {
            // 升级前先重启飞控，这里只启动，不等待执行回复（也无法保证），
            // 直接等待2.5秒，让其重启
            sendCommandAndWait(CommandLong.Builder().apply {
                targetSystem = targetSystemId()
                targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                command = MavEnumValue.of(MavCmd.PREFLIGHT_REBOOT_SHUTDOWN)
                param3 = 3f
            }.build())
        }
        // This wait runs whenever the autopilot reports connected, even if commandService is null
        // and no reboot was sent.
        delay(2500)
    }
    // 3.申请USB权限
    UsbUtil.getIgnoredDevices()
    // 先去刷新当前设备列表，只申请一个设备
    val firstUsbDeviceKey = UsbUtil.listUsbDevices(context).toSortedMap().entries.firstOrNull()?.key
    // With no USB device listed, the function ends with no toast and no permission request.
    if (firstUsbDeviceKey != null) {
        UsbUtil.requestUsbPermission(
            context,
            // UsbUtil 给出的是 Int 类型的 deviceId，这里直接复用即可
            firstUsbDeviceKey,
            FirmwareUploadCallback(filePath, this, upgrader)
        )
    }
}
