/*
 * Maps a JSON reply of msg, code and a nullable AIModelInfo under data.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

data class AIModelResponse(
    @SerializedName("msg")
    var msg: String,
    @SerializedName("code")
    var code: Int,
    @SerializedName("data")
    var data: AIModelInfo?,
)
