/*
 * Holds the token and value an activation reply carries, both possibly null.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

data class ActiveResult(
    @SerializedName("token")
    val token: String?,
    @SerializedName("value")
    val value: String?
)
