/*
 * Describes the host platform's version, type and device model for JSON.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

/**
 * platformVersionCode defaults to -1 and platformVersionName to empty, while platformType and
 * deviceModel must be given.
 */
data class PlatformInfo(
    @SerializedName("platformVersionCode")
    var platformVersionCode: Int = -1,
    @SerializedName("platformVersionName")
    var platformVersionName: String = "",
    @SerializedName("platformType")
    var platformType: PlatformType,
    @SerializedName("deviceModel")
    var deviceModel: String
)
