/*
 * Maps a JSON reply of msg, code and a nullable ActiveResult under data.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

data class ActivationResponse(
    @SerializedName("msg")
    var msg: String,
    @SerializedName("code")
    var code: Int,
    @SerializedName("data")
    var data: ActiveResult?,
)
