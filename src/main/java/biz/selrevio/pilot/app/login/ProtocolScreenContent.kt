/*
 * Holds a title, a protocol type and a user view model, and passes them to
 * AppSettingScreens.ProtocolScreen when invoked as a composable.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.runtime.Composable
import appsetting.AppSettingScreens
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.ProtocolType

// 显示协议页面
class ProtocolScreenContent(
    private val title: String,
    private val protocolType: ProtocolType,
    private val userViewModel: UserViewModel
) {
    @Composable
    operator fun invoke() {
        // All three values are fixed at construction, so showing a different protocol needs a new
        // instance.
        AppSettingScreens.ProtocolScreen(
            title = title,
            protocolType = protocolType,
            userViewModel = userViewModel
        )
    }
}
