package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the device-deactivation report (ActivationApi.reportDeActivate), in the same msg/code/data shape as
 * ActivationResponse; callers read only its code, so data is kept as whatever the service sends (may be null).
 */
data class DeActivationResponse(
    @SerializedName("msg")
    var msg: String,
    @SerializedName("code")
    var code: Int,
    @SerializedName("data")
    var data: Any?,
)
