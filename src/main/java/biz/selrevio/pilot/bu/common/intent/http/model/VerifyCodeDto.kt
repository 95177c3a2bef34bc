/*
 * Gson-mapped pair of a number and its verification code; both are required.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

data class VerifyCodeDto(
    @SerializedName("number")
    val number: String,
    @SerializedName("verifyCode")
    val verifyCode: String
)
