/*
 * Gson-mapped response holding a message, a code and a nullable RealNameStatusData payload.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

data class RealNameStatusResponse (
    @SerializedName("msg") var msg:String,
    @SerializedName("code") var code:Int,
    @SerializedName("data") var data:RealNameStatusData?
)
