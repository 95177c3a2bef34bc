/*
 * Forwards its captured values to SettingsComposablesKt.LoginSkipDialog and ignores the incoming
 * flags. changed is passed with bit 0 set, so changed 0x6 becomes 0x7 before y_2.r.
 */
package biz.selrevio.pilot.app.login

import app.ui.screens.SettingsComposablesKt

class LoginDialogContent(
    private val showLoginDialog: Boolean,
    private val onSkipClick: () -> Unit,
    private val changed: Int,
    private val default: Int
): (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, flags: Int) {
        SettingsComposablesKt.LoginSkipDialog(
            androidx.compose.runtime.y_2.r(changed or 1),
            default,
            composer,
            onSkipClick,
            showLoginDialog
        )
    }
}
