/*
 * Carries one upicMsn string, which Gson writes and reads under the key upicMsn.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

data class ActivateReportData(
    @SerializedName("upicMsn")
    val upicMsn: String
)
