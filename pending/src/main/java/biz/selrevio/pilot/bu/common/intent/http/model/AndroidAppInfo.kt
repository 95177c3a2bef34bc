package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

/**
 * App运行环境
 */
data class AndroidAppInfo(
    @SerializedName(value = "deviceType")
    override var deviceType: DeviceType,
    @SerializedName(value = "versionCode")
    override var versionCode: Int = -1,
    @SerializedName(value = "versionName")
    override var versionName: String = "",
    @SerializedName(value = "locale")
    override var locale: String,
    @SerializedName(value = "appName")
    override var appName: String = "",
    @SerializedName(value = "platform")
    override var platform: PlatformInfo,
    @SerializedName(value = "packageName")
    var packageName: String = "",
    @SerializedName(value = "sharedUserId")
    var sharedUserId: String = "",
    @SerializedName(value = "channel")
    var channel: String = "",
) : AppInfo(deviceType, versionCode, versionName, locale, appName, platform)
