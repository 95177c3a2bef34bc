/*
 * Gson response envelope holding a message, a numeric code and a nullable UpgradeInfo payload.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

data class UpgradeResponseData(
    @SerializedName("msg")
    var msg: String,
    @SerializedName("code")
    var code: Int,
    @SerializedName("data")
    var data: UpgradeInfo?
)
