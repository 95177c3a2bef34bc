/*
 * Gson-mapped name and value pair, both declared as non-null strings.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

data class RealNameStatusData (
    @SerializedName("name") val name:String,
    @SerializedName("value") val value:String
)
