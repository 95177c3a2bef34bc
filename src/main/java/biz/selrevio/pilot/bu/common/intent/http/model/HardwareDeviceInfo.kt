/*
 * Describes a hardware device for Gson serialization, adding manufacturer, model, sub-model and
 * serial fields to the base DeviceInfo.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

/**
 * The deviceType, versionCode, versionName and locale values are also passed to the DeviceInfo
 * constructor. When Kotlin callers omit them, versionCode and manufacture default to -1 and the
 * strings default to empty.
 */
data class HardwareDeviceInfo(
    @SerializedName(value = "deviceType")
    var deviceType: DeviceType,
    @SerializedName(value = "versionCode")
    var versionCode: Int = -1,
    @SerializedName(value = "versionName")
    var versionName: String = "",
    @SerializedName(value = "locale")
    var locale: String,
    @SerializedName(value = "manufacture")
    var manufacture: Int = -1,
    @SerializedName(value = "manufactureName")
    var manufactureName: String = "",
    @SerializedName(value = "model")
    var model: Int,
    @SerializedName(value = "subModel")
    var subModel: String = "",
    @SerializedName(value = "modelName")
    var modelName: String = "",
    @SerializedName(value = "sn")
    var sn: String = "",
) : DeviceInfo(
    deviceType,
    versionCode,
    versionName,
    locale
)
