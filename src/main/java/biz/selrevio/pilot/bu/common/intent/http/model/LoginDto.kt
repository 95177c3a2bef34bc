/*
 * Carries login input as JSON, and the phone property is serialized under the key number.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

/**
 * Only loginType has no default, so callers must always supply it.
 */
data class LoginDto(
    @SerializedName("username")
    val username: String = "",
    @SerializedName("password")
    val password: String = "",
    @SerializedName("number")
    val phone: String = "",
    @SerializedName("verifyCode")
    val verifyCode: String = "",
    @SerializedName("loginType")
    val loginType: LoginType
)
