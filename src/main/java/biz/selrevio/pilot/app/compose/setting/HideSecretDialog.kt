/*
 * Hides the password dialog by setting showSecretDialog to false; PasswordCheck also clears it on
 * a match.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

class HideSecretDialog(
    private val showSecretDialog: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        this.showSecretDialog.value = false
    }
}
