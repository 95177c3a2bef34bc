/*
 * Body whose password property serializes under the JSON key newPassword; it is empty by default.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordDto (
    @SerializedName("newPassword")
    val password: String = ""
)
