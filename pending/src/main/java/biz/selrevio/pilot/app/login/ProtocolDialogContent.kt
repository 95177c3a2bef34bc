/*
 * Shows the protocol screen for a title, converting the integer protocolType through
 * ProtocolType.getType on every pass that is not skipped.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.runtime.w_2
import biz.selrevio.pilot.bu.common.intent.http.model.ProtocolType
import screens.AppSettingScreens

class ProtocolDialogContent(
    private val title: String,
    private val protocolType: Int
): (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, flags: Int) {
        // Same early exit as the login screen: flags and 0xb must equal 2 and H() must be true.
        if ((flags and 0xb == 2) && (composer as w_2).H()) {
            composer.V()
            return
        }

        AppSettingScreens.ProtocolScreen(
            title,
            ProtocolType.getType(protocolType),
            null,
            composer,
            0,
            4
        )
    }
}
