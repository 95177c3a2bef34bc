/*
 * Checks whether a newer sky-end firmware exists by building a HardwareDeviceInfo from the current
 * device snapshot, asking upgradeApi for upgrade info, and mapping the response code onto
 * flyUpdateState and, when an update is found, flySerialState. The isManualCheck flag gates every
 * side effect aimed at the user: analytics events through eventReportHandle, the toasts, and
 * busyState. Automatic checks only update state. Exceptions other than cancellation are printed
 * and swallowed, so callers never see a failure from this function.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.widget.Toast
import biz.selrevio.pilot.bu.common.intent.http.model.DeviceType
import biz.selrevio.pilot.bu.common.intent.http.model.HardwareDeviceInfo
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable
import com.reebot.unigcs.R
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import errors.ErrorCode

/**
 * 检查天空端固件版本并判断是否需要升级
 *
 * 检查结果状态：
 * - [UpdateAvailable.UPDATE_NOW]：有新版本可用
 * - [UpdateAvailable.LATEST_VERSION]：已是最新版本
 * - [UpdateAvailable.UN_KNOW]：无法获取版本信息
 *
 * @param isManualCheck 是否为用户手动触发的检查（影响错误提示和数据追踪）
 */
suspend fun DeviceInfoViewModel.CheckFirmwareUpdateSuspend(
    isManualCheck: Boolean,
) {
    // The device info is read once, before the first suspension point, so the request and every
    // event report use the same skyEndVer and skyEndModel even if deviceInfoFlow changes while the
    // network call is pending.
    val currentDevice = deviceInfoFlow.value
    try {
        // 数据追踪：记录用户手动触发的固件版本检查
        if (isManualCheck) {
            eventReportHandle.reportEvent(
                eventType = RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value,
                event = RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                    params = mapOf(
                        "deviceType" to "SKY_END",
                        "currentVersion" to (currentDevice.skyEndVer ?: ""),
                        "trigger" to "manual"
                    )
                )
            )
        }

        // skyEndModel is parsed as hexadecimal, so "1A" becomes 26. A string that is not valid hex
        // throws NumberFormatException, which lands in the catch block below. A null model falls
        // back to 0.
        val deviceModel = currentDevice.skyEndModel?.toInt(16) ?: 0
        // A null version string sends versionCode 0 to the server.
        val currentVersionCode = currentDevice.skyEndVer?.let { parseVersionCode(it) } ?: 0

        val request = HardwareDeviceInfo(
            locale = Locale.getDefault().language,
            deviceType = DeviceType.SKY_END,
            versionCode = currentVersionCode,
            model = deviceModel
        )

        // This is the only suspension point, and the network failure path. A thrown error skips
        // the when block entirely, so flyUpdateState keeps its previous value.
        val response = upgradeApi.getDeviceUpgradeInfo(request)

        // Response codes outside these four cases fall through silently and change no state.
        when (response.code) {
            ErrorCode.SUCCESS.code -> {
                // A SUCCESS response with null data or an empty url is ignored. flyUpdateState is
                // not set, and no event or toast is produced even on a manual check.
                if (response.data != null && !response.data!!.url.isNullOrEmpty()) {
                    flySerialState.value = response.data
                    flyUpdateState.value = UpdateAvailable.UPDATE_NOW

                    if (isManualCheck) {
                        eventReportHandle.reportEvent(
                            eventType = RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value,
                            event = RCEvent.AnalyticsEvent(
                                result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                                params = mapOf(
                                    "deviceType" to "SKY_END",
                                    "checkResult" to "UPDATE_AVAILABLE",
                                    "currentVersion" to (currentDevice.skyEndVer ?: ""),
                                    "newVersion" to (response.data!!.versionCode ?: ""),
                                    "trigger" to "manual"
                                )
                            )
                        )
                        // busyState is set only for a manual check that finds an update; an automatic
                        // check never sets it.
                        busyState.value = true
                    }
                }
            }
            // The server reports the installed version as current. This is logged as SUCCESS,
            // unlike the two UN_KNOW branches below, which are logged as FAIL.
            ErrorCode.CURRENT_VERSION_ALREADY_LATEST.code -> {
                flyUpdateState.value = UpdateAvailable.LATEST_VERSION

                if (isManualCheck) {
                    eventReportHandle.reportEvent(
                        eventType = RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value,
                        event = RCEvent.AnalyticsEvent(
                            result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                            params = mapOf(
                                "deviceType" to "SKY_END",
                                "checkResult" to "LATEST_VERSION",
                                "currentVersion" to (currentDevice.skyEndVer ?: ""),
                                "trigger" to "manual"
                            )
                        )
                    )
                    Toast.makeText(context, R.string.current_version_latest, Toast.LENGTH_SHORT).show()
                }
            }
            // The server does not recognise the device, for example because the model fell back to
            // 0. The state becomes UN_KNOW, the same as a server error, and only the event's
            // checkResult and the toast text tell the two apart.
            ErrorCode.CURRENT_DEVICE_NOT_EXIST.code -> {
                flyUpdateState.value = UpdateAvailable.UN_KNOW

                if (isManualCheck) {
                    eventReportHandle.reportEvent(
                        eventType = RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value,
                        event = RCEvent.AnalyticsEvent(
                            result = RCEvent.AnalyticsEvent.Result.FAIL,
                            params = mapOf(
                                "deviceType" to "SKY_END",
                                "checkResult" to "DEVICE_NOT_EXIST",
                                "currentVersion" to (currentDevice.skyEndVer ?: ""),
                                "trigger" to "manual"
                            )
                        )
                    )
                    Toast.makeText(context, R.string.current_device_not_exist, Toast.LENGTH_SHORT).show()
                }
            }
            ErrorCode.ERROR.code -> {
                flyUpdateState.value = UpdateAvailable.UN_KNOW

                if (isManualCheck) {
                    eventReportHandle.reportEvent(
                        eventType = RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value,
                        event = RCEvent.AnalyticsEvent(
                            result = RCEvent.AnalyticsEvent.Result.FAIL,
                            params = mapOf(
                                "deviceType" to "SKY_END",
                                "checkResult" to "NETWORK_ERROR",
                                "currentVersion" to (currentDevice.skyEndVer ?: ""),
                                "trigger" to "manual"
                            )
                        )
                    )
                    Toast.makeText(context, R.string.server_connection_exception, Toast.LENGTH_SHORT).show()
                }
            }
        }
    } catch (e: Exception) {
        // A CancellationException must be rethrown so that cancelling the calling coroutine still
        // propagates. Without this, the catch-all would swallow it and the coroutine would carry
        // on as if nothing had happened.
        if (e is CancellationException) throw e
        e.printStackTrace()

        // On an exception, a manual check gets an analytics event but no toast, and flyUpdateState
        // is left unchanged.
        if (isManualCheck) {
            eventReportHandle.reportEvent(
                eventType = RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value,
                event = RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.FAIL,
                    params = mapOf(
                        "deviceType" to "SKY_END",
                        "checkResult" to "EXCEPTION",
                        "currentVersion" to (currentDevice.skyEndVer ?: ""),
                        "errorMsg" to e.message,
                        "trigger" to "manual"
                    )
                )
            )
        }
    }
}
