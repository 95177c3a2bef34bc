/*
 * Asks the upgrade server whether newer remote control firmware exists and records the answer in
 * the view model's state flows. It takes the current DeviceInfo, builds a HardwareDeviceInfo
 * request, and maps the response code to an UpdateAvailable value. When checkByUser is true, it
 * also reports FIRMWARE_CHECK_UPDATE analytics events, shows toasts and may set busyState.
 * Otherwise it only updates state.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.widget.Toast
import errors.ErrorCode
import biz.selrevio.pilot.bu.common.intent.http.model.DeviceType
import biz.selrevio.pilot.bu.common.intent.http.model.HardwareDeviceInfo
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent.AnalyticsEvent
import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable
import biz.selrevio.protocol.bu.rcu.DeviceInfo
import com.reebot.unigcs.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import java.util.Locale

class FirmwareUpdateCheck(private val viewModel: DeviceInfoViewModel,private val checkByUser: Boolean) {
    suspend fun check(){
        // The snapshot is read once, so the request and every reported currentVersion use the same
        // values even if deviceInfoFlow changes while the check runs.
        val rcuInfo: DeviceInfo = viewModel.deviceInfoFlow.value
        try {
            // 用户手动触发检查时,上报检查事件
            if (checkByUser) {
                viewModel.eventReportHandle.reportEvent(
                    AnalyticsEvent(
                        result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                        params = mapOf(
                            "deviceType" to "RCU",
                            "currentVersion" to (rcuInfo.rcuVer ?: ""),
                            "trigger" to "manual"
                        )
                    ),
                    RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value
                )
            }
            // The model string is parsed as hexadecimal, so "1A" becomes 26. A null model sends 0,
            // and a non-hex string throws NumberFormatException, which the generic catch below
            // handles.
            val hardwareModelCode = rcuInfo.rcuModel?.toInt(16)?:0
            // A null version sends 0, and turning the version string into a number is left to
            // parseVersionCode.
            val versionCode = rcuInfo.rcuVer?.let { viewModel.parseVersionCode(it) }?:0
            val hardwareDeviceInfo =
                HardwareDeviceInfo(
                    DeviceType.RCU, versionCode,
                    locale = Locale.getDefault().language,
                    model = hardwareModelCode)
            val deviceUpgradeInfoResponse =
                viewModel.upgradeApi.getDeviceUpgradeInfo(hardwareDeviceInfo)
            // Response codes that match none of these branches leave every state flow unchanged
            // and report nothing.
            when (deviceUpgradeInfoResponse.code) {
                ErrorCode.SUCCESS.code -> {
                    val data = deviceUpgradeInfoResponse.data
                    // A success without data or without a download URL is treated as no update.
                    // The method returns without changing updateAvailableState and without
                    // reporting a result event.
                    if (data == null || data.url.isNullOrEmpty()) {
                        return
                    }
                    // The upgrade info is stored before UPDATE_NOW is set, so an observer reacting
                    // to UPDATE_NOW can already read it.
                    viewModel.groundSerialState.update { deviceUpgradeInfoResponse.data }
                    viewModel.updateAvailableState.update { UpdateAvailable.UPDATE_NOW }
                    // 用户手动触发检查,上报结果事件
                    if (checkByUser) {
                        viewModel.eventReportHandle.reportEvent(
                            AnalyticsEvent(
                                result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                                params = mapOf(
                                    "deviceType" to "RCU",
                                    "checkResult" to "UPDATE_AVAILABLE",
                                    "currentVersion" to (rcuInfo.rcuVer ?: ""),
                                    "newVersion" to (deviceUpgradeInfoResponse.data?.versionCode ?: ""),
                                    "trigger" to "manual"
                                )
                            ),
                            RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value
                        )
                        // busyState is only set on the manual path, so a background check that
                        // finds an update leaves it unchanged.
                        viewModel.busyState.update { true }
                    }
                }
                ErrorCode.CURRENT_VERSION_ALREADY_LATEST.code -> {
                    viewModel.updateAvailableState.update { UpdateAvailable.LATEST_VERSION }
                    // 用户手动触发检查,上报结果事件
                    if (checkByUser) {
                        viewModel.eventReportHandle.reportEvent(
                            AnalyticsEvent(
                                result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                                params = mapOf(
                                    "deviceType" to "RCU",
                                    "checkResult" to "LATEST_VERSION",
                                    "currentVersion" to (rcuInfo.rcuVer ?: ""),
                                    "trigger" to "manual"
                                )
                            ),
                            RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value
                        )
                        // Toast.makeText needs a thread with a Looper, so a manual check has to
                        // run in such a context, for example the main dispatcher.
                        Toast.makeText(viewModel.context, R.string.current_version_latest, Toast.LENGTH_SHORT).show()
                    }
                }
                ErrorCode.CURRENT_DEVICE_NOT_EXIST.code -> {
                    // An unknown device and a server error both end in UN_KNOW. They differ only
                    // in the reported checkResult and the toast text.
                    viewModel.updateAvailableState.update { UpdateAvailable.UN_KNOW }
                    // 用户手动触发检查,上报检查失败事件
                    if (checkByUser) {
                        viewModel.eventReportHandle.reportEvent(
                            AnalyticsEvent(
                                result = RCEvent.AnalyticsEvent.Result.FAIL,
                                params = mapOf(
                                    "deviceType" to "RCU",
                                    "checkResult" to "DEVICE_NOT_EXIST",
                                    "currentVersion" to (rcuInfo.rcuVer ?: ""),
                                    "trigger" to "manual"
                                )
                            ),
                            RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value
                        )
                        Toast.makeText(viewModel.context, R.string.current_device_not_exist, Toast.LENGTH_SHORT).show()
                    }
                }
                // This branch is reported as NETWORK_ERROR, which is separate from thrown
                // exceptions, which are reported as EXCEPTION in the catch below.
                ErrorCode.ERROR.code -> {
                    viewModel.updateAvailableState.update { UpdateAvailable.UN_KNOW }
                    // 用户手动触发检查,上报检查失败事件
                    if (checkByUser) {
                        viewModel.eventReportHandle.reportEvent(
                            AnalyticsEvent(
                                result = RCEvent.AnalyticsEvent.Result.FAIL,
                                params = mapOf(
                                    "deviceType" to "RCU",
                                    "checkResult" to "NETWORK_ERROR",
                                    "currentVersion" to (rcuInfo.rcuVer ?: ""),
                                    "trigger" to "manual"
                                )
                            ),
                            RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value
                        )
                        Toast.makeText(viewModel.context, R.string.server_connection_exception, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch below neither swallows it nor reports
            // it as a failed check.
            throw e
        } catch (e: Exception) {
            // This handler never writes updateAvailableState, so a failure before any branch ran,
            // such as a bad model string or a failed request, keeps the previous value.
            e.printStackTrace()
            // 用户手动触发检查时,上报异常事件
            if (checkByUser) {
                viewModel.eventReportHandle.reportEvent(
                    AnalyticsEvent(
                        result = RCEvent.AnalyticsEvent.Result.FAIL,
                        params = mapOf(
                            "deviceType" to "RCU",
                            "checkResult" to "EXCEPTION",
                            "currentVersion" to (rcuInfo.rcuVer ?: ""),
                            "errorMsg" to e.message,
                            "trigger" to "manual"
                        )
                    ),
                    RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value
                )
            }
        }
    }
}
