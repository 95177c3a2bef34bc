/*
 * Gson model of an upgrade offer: download url, version code and name, md5 checksum, description
 * text and a force flag.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

data class UpgradeInfo(
    @SerializedName("url")
    var url: String,
    @SerializedName("versionCode")
    var versionCode: Int,
    @SerializedName("versionName")
    var versionName: String = "",
    @SerializedName("md5")
    var md5: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("force")
    var force: Boolean = false
)
