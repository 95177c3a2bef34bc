/*
 * Asks the upgrade API whether the current camera firmware has an update, sending its version,
 * model and the device language. The reply code then sets the view model's upgrade flows. A
 * success reply with a URL stores the upgrade data and marks UPDATE_NOW. The latest-version,
 * unknown-device and error codes set LATEST_VERSION or UN_KNOW instead. Manual checks also get
 * feedback through a toast or the install prompt.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.widget.Toast
import biz.selrevio.pilot.bu.common.intent.http.model.DeviceType
import biz.selrevio.pilot.bu.common.intent.http.model.HardwareDeviceInfo
import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable
import com.reebot.unigcs.R
import errorcode.ErrorCode
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * 后台协程方法： 检查升级
 * @param checkByUser 是否为手动点击
 */
internal suspend fun CameraSettingViewModel.checkUpgradeCoroutine(checkByUser: Boolean) {
    // Reads the flow once, so the eligibility check and the request both use the same firmware
    // snapshot.
    val cameraFirmware = cameraFlow.value
    // Returns early without touching any upgrade flow.
    if (!needsModuleUpgrade(cameraFirmware)) {
        // 不满足模组升级要求
        return
    }
    try {
        val version = cameraFirmware.versionCode
        val model = cameraFirmware.model
        // Sends only the language part of the default locale, for example "en" without any region.
        val languageCode: String = Locale.getDefault().language
        val hardwareInfo = HardwareDeviceInfo(
            deviceType = DeviceType.CAMERA,
            version = version,
            model = model,
            language = languageCode
        )
        val upgradeResponse = upgradeApi.getDeviceUpgradeInfo(hardwareInfo)
        // A code that matches none of these branches changes no flow and shows no toast.
        when (upgradeResponse.code) {
            ErrorCode.SUCCESS.code -> {
                val data = upgradeResponse.data
                val url = data?.url
                // A success reply with no URL changes no flow.
                if (!url.isNullOrEmpty()) {
                    //存在升级信息
                    upgradeInfoFlow.value = upgradeResponse.data
                    // The upgrade data is stored before the state changes, so it is already set
                    // when UPDATE_NOW is emitted.
                    updateAvailableFlow.value = UpdateAvailable.UPDATE_NOW
                    // Only a manual check opens the install prompt. Automatic checks just mark
                    // UPDATE_NOW.
                    if (checkByUser) {
                        installPromptFlow.value = true
                    }
                }
            }

            ErrorCode.CURRENT_VERSION_ALREADY_LATEST.code -> {
                //当前版本已是最新
                updateAvailableFlow.value = UpdateAvailable.LATEST_VERSION
                // Toasts appear only for manual checks, in every branch.
                if (checkByUser) {
                    Toast.makeText(context, R.string.current_version_latest, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            ErrorCode.CURRENT_DEVICE_NOT_EXIST.code -> {
                //当前设备不存在
                updateAvailableFlow.value = UpdateAvailable.UN_KNOW
                if (checkByUser) {
                    Toast.makeText(context, R.string.current_device_not_exist, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // A server-reported error is handled the same way as a thrown exception below.
            ErrorCode.ERROR.code -> {
                updateAvailableFlow.value = UpdateAvailable.UN_KNOW
                if (checkByUser) {
                    Toast.makeText(context, R.string.server_connection_exception, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    } catch (err: Exception) {
        // Cancellation is rethrown so the coroutine stops normally instead of being reported as a
        // connection failure.
        if (err is CancellationException) throw err
        err.printStackTrace()
        updateAvailableFlow.value = UpdateAvailable.UN_KNOW
        if (checkByUser) {
            Toast.makeText(context, R.string.server_connection_exception, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
