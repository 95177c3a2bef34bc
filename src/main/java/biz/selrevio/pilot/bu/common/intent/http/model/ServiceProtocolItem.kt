package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

/**
 * Description 协议条款说明信息
 *
 */
data class ServiceProtocolItem(
        @SerializedName("seq")
        val seq: String = "",
        @SerializedName("content")
        val content: String = ""
)
