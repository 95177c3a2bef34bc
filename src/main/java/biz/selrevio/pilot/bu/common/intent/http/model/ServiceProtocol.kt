package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

/**
 * Description 协议信息
 */
data class ServiceProtocol(
    @SerializedName("seq")
    val seq: String? = null,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("protocolItemList")
    val protocolItemList: List<ServiceProtocolItem>? = null
)
