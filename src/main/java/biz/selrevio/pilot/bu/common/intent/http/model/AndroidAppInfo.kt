package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

/**
 * App运行环境
 */
data class AndroidAppInfo(
    @SerializedName(value = "deviceType")
    var deviceType: DeviceType,
    @SerializedName(value = "versionCode")
    var versionCode: Int = -1,
    @SerializedName(value = "versionName")
    var versionName: String = "",
    @SerializedName(value = "locale")
    var locale: String,
    @SerializedName(value = "appName")
    var appName: String = "",
    @SerializedName(value = "platform")
    var platform: PlatformInfo,
    @SerializedName(value = "packageName")
    var packageName: String = "",
    @SerializedName(value = "sharedUserId")
    var sharedUserId: String = "",
    @SerializedName(value = "channel")
    var channel: String = "",
) : AppInfo(deviceType, versionCode, versionName, locale, appName, platform)
