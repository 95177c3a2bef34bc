/*
 * Holds an IP address with its country, province, city and ISP, all mapped by Gson.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string for Kotlin callers.
 */
data class IpRegionVO(
    @SerializedName("ip")
    val ip: String = "",
    @SerializedName("country")
    val country: String = "",
    @SerializedName("province")
    val province: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("isp")
    val isp: String = "",
)
