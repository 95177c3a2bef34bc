/*
 * Groups the names used for user event reporting: event type codes, the module name and parameter
 * holders.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

class UserEvent {

    /**
     * Each type maps to the string code held in value.
     */
    enum class EventType(val value : String) {
        SKIP_LOGIN("skip_login_v1"),
        RESET_PWD("reset_login_pwd_v1"),
        LOGIN("login_v1"),
        APP_ACTIVE("app_active_v1")
    }
    companion object {
        //用户信息上报
        const val MODULE = "user"
    }


    data class LoginParam (val type : String, var account: String, var responseMsg: String)

    data class AppActiveParam(val appActiveType : AppActiveType)
}
