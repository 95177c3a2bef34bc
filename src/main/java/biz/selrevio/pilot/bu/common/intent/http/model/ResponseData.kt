package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

/**
 * 接口通用数据
 * @param msg 服务端返回消息带回的提示
 * @param code 服务端返回状态码
 * @param data 服务端返回数据
 */
data class ResponseData<T> (
    @SerializedName("msg") var msg: String,
    @SerializedName("code") var code: Int,
    @SerializedName("data") var data: T?,
)
