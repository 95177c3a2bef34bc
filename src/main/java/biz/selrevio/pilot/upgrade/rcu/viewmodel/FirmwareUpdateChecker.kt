/*
 * Asks the upgrade API whether newer image transmitter firmware exists, using the model and
 * version from the view model's device info. It maps the response code onto rcuUpdateState: update
 * available, latest version, or unknown. A usable update also stores the response data in
 * rcuSerialState. When checkByUser is set, steps are reported as analytics events and outcomes are
 * shown as toasts; background checks only change state. Exceptions other than cancellation are
 * printed and reported for manual checks.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.widget.Toast
import errors.ErrorCode
import biz.selrevio.pilot.bu.common.intent.http.model.DeviceType
import biz.selrevio.pilot.bu.common.intent.http.model.HardwareDeviceInfo
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable
import com.reebot.unigcs.R
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class FirmwareUpdateChecker(
    private val viewModel: DeviceInfoViewModel,
    private val checkByUser: Boolean
) {
    suspend fun run() {
        // Read once, so every value below, including the version sent in events, comes from one
        // snapshot even if the flow changes during the request.
        val mDeviceInfo = viewModel.deviceInfoFlow.value
        try {
            // A manual check is reported before the request, with an empty string when no version
            // is known.
            if (checkByUser) {
                viewModel.eventReportHandle.reportEvent(
                    RCEvent.AnalyticsEvent(
                        result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                        params = mapOf(
                            "deviceType" to DeviceType.IMAGE_TRANSMITTER.name,
                            "currentVersion" to (mDeviceInfo.rcuImtVer ?: ""),
                            "trigger" to "manual"
                        )
                    ),
                    eventType = RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value
                )
            }

            // The model is parsed as hexadecimal, so "1A" becomes 26; a missing model gives 0, and
            // text that is not hex throws NumberFormatException, which reaches the generic catch.
            val model = mDeviceInfo.rcuImtModel?.toInt(16) ?: 0
            // A missing version is sent as 0.
            val ver =
                mDeviceInfo.rcuImtVer?.let { viewModel.parseVersionCode(it) } ?: 0
            // sn is the ground device id as text, and locale is the default language code, for
            // example "en".
            val deviceInfo = HardwareDeviceInfo(
                deviceType = DeviceType.IMAGE_TRANSMITTER,
                versionCode = ver,
                locale = Locale.getDefault().language,
                model = model,
                sn = viewModel.groundDeviceIdState.value.toString()
            )
            val resp = viewModel.upgradeApi.getDeviceUpgradeInfo(deviceInfo)
            // Only four codes are handled; any other code changes no state, sends no result event
            // and shows no toast.
            if (resp.code == ErrorCode.SUCCESS.code) {
                // Success only counts when data is present with a non-empty url; otherwise
                // rcuUpdateState keeps its previous value.
                resp.data?.takeIf { (it.url?.length ?: 0) > 0 }?.let {
                    // The data is stored before the state becomes UPDATE_NOW, so a collector
                    // reacting to UPDATE_NOW finds it already set.
                    viewModel.rcuSerialState.update { resp.data }
                    viewModel.rcuUpdateState.update { UpdateAvailable.UPDATE_NOW }
                    if (checkByUser) {
                        viewModel.eventReportHandle.reportEvent(
                            RCEvent.AnalyticsEvent(
                                result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                                params = mapOf(
                                    "deviceType" to DeviceType.IMAGE_TRANSMITTER.name,
                                    "checkResult" to "UPDATE_AVAILABLE",
                                    "currentVersion" to (mDeviceInfo.rcuImtVer ?: ""),
                                    "newVersion" to (resp.data?.versionCode ?: ""),
                                    "trigger" to "manual"
                                )
                            ),
                            eventType = RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value
                        )
                        // busyState is raised only by a manual check that finds an update.
                        viewModel.busyState.update { true }
                    }
                }
            } else if (resp.code == ErrorCode.CURRENT_VERSION_ALREADY_LATEST.code) {
                // Already being on the latest version is reported as a success, and a user who
                // asked gets a toast.
                viewModel.rcuUpdateState.update { UpdateAvailable.LATEST_VERSION }
                if (checkByUser) {
                    viewModel.eventReportHandle.reportEvent(
                        RCEvent.AnalyticsEvent(
                            result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                            params = mapOf(
                                "deviceType" to DeviceType.IMAGE_TRANSMITTER.name,
                                "checkResult" to "LATEST_VERSION",
                                "currentVersion" to (mDeviceInfo.rcuImtVer ?: ""),
                                "trigger" to "manual"
                            )
                        ),
                        eventType = RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value
                    )
                    Toast.makeText(
                        viewModel.context,
                        R.string.current_version_latest,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (resp.code == ErrorCode.CURRENT_DEVICE_NOT_EXIST.code) {
                // An unknown device and a server error both set UN_KNOW; only checkResult and the
                // toast text tell them apart.
                viewModel.rcuUpdateState.update { UpdateAvailable.UN_KNOW }
                if (checkByUser) {
                    viewModel.eventReportHandle.reportEvent(
                        RCEvent.AnalyticsEvent(
                            params = mapOf(
                                "deviceType" to DeviceType.IMAGE_TRANSMITTER.name,
                                "checkResult" to "DEVICE_NOT_EXIST",
                                "currentVersion" to (mDeviceInfo.rcuImtVer ?: ""),
                                "trigger" to "manual"
                            ),
                            result = RCEvent.AnalyticsEvent.Result.FAIL
                        ),
                        eventType = RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value
                    )
                    Toast.makeText(
                        viewModel.context,
                        R.string.current_device_not_exist,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (resp.code == ErrorCode.ERROR.code) {
                viewModel.rcuUpdateState.update { UpdateAvailable.UN_KNOW }
                if (checkByUser) {
                    viewModel.eventReportHandle.reportEvent(
                        RCEvent.AnalyticsEvent(
                            params = mapOf(
                                "deviceType" to DeviceType.IMAGE_TRANSMITTER.name,
                                "checkResult" to "NETWORK_ERROR",
                                "currentVersion" to (mDeviceInfo.rcuImtVer ?: ""),
                                "trigger" to "manual"
                            ),
                            result = RCEvent.AnalyticsEvent.Result.FAIL
                        ),
                        eventType = RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value
                    )
                    Toast.makeText(
                        viewModel.context,
                        R.string.server_connection_exception,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so the coroutine is cancelled instead of the cancellation being logged as a
            // failed check.
            throw e
        } catch (e: Exception) {
            // No state changes here, so rcuUpdateState keeps its previous value; only manual
            // checks report the failure, with the exception message attached.
            e.printStackTrace()
            if (checkByUser) {
                viewModel.eventReportHandle.reportEvent(
                    RCEvent.AnalyticsEvent(
                        params = mapOf(
                            "deviceType" to DeviceType.IMAGE_TRANSMITTER.name,
                            "checkResult" to "EXCEPTION",
                            "currentVersion" to (mDeviceInfo.rcuImtVer ?: ""),
                            "errorMsg" to e.message,
                            "trigger" to "manual"
                        ),
                        result = RCEvent.AnalyticsEvent.Result.FAIL
                    ),
                    eventType = RCEvent.EventType.FIRMWARE_CHECK_UPDATE.value
                )
            }
        }
    }
}
