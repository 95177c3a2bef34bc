package biz.selrevio.pilot.app.login

/**
 * Written for the rebuild from its callers: the page the login card shows. The first commit's pages name it LoginType2,
 * its switch map (LoginModeSwitchMap) LoginMode; the constants stand in the switch map's order.
 */
enum class LoginMode {
    PhoneEmailLogin,
    UsernamePasswordImprove,
    UsernamePasswordLogin,
    ForgetPassword,
    ResetPassword,
    RegisterToLogin,
    ResetPasswordToLogin,
}
