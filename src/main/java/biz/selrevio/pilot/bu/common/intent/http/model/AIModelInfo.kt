/*
 * Carries an AI model package's details as Gson reads them from JSON, each key bound to its
 * same-named property.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle any detail being absent.
 */
data class AIModelInfo(
    @SerializedName("pkgVersion")
    val pkgVersion: String?,
    @SerializedName("pkgFile")
    val pkgFile: String?,
    @SerializedName("pkgUrl")
    val pkgUrl: String?,
    @SerializedName("pkgMd5")
    val pkgMd5: String?,
    @SerializedName("pkgSize")
    val pkgSize: Long?,
    @SerializedName("pkgPassword")
    val pkgPassword: String?,
    @SerializedName("type")
    val type: AIModelTypeStr?
)
