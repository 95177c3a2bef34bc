/*
 * Maps a JSON reply with a code, a message and a nullable IP region payload.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

data class IpRegionResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data")
    val data: IpRegionVO?
)
