package biz.selrevio.pilot.bu.common.intent.http.model

import com.google.gson.annotations.SerializedName

/**
 * 注册Dto
 * @param userName 用户名
 * @param password 密码
 * @param email  邮箱
 */
data class RegisterDto (
    @SerializedName("userName") var userName: String = "",
    @SerializedName("password") var password: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("phone") var phone: String = ""
)
