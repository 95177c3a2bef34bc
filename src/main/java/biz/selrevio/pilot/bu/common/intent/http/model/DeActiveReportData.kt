package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the device-deactivation report (ActivationApi.reportDeActivate): the device's id under
 * the activation report's own key, the unregister type (sent as its number) and the free-text
 * reason.
 */
data class DeActiveReportData(
    @SerializedName("upicMsn")
    val upicMsn: String,
    val unregisterType: UnregisterType,
    val reason: String,
)
