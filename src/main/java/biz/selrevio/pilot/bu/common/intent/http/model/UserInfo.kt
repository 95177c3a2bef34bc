package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

/**
 * Description 用户信息
 */
data class UserInfo(
        @SerializedName("userId")
        val userId: String = "",// 用户统一Id
        @SerializedName("userName")
        val userName: String = "",// 用户名
        @SerializedName("email")
        val email: String = "",// 用户邮箱
        @SerializedName("phone")
        val phone: String = ""// 用户电话号码
)
