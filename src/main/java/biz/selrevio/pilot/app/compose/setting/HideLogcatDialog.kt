/*
 * Hides the log dialog by writing false into its shared visibility state.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

class HideLogcatDialog(
    private val showLogcatDialog: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        this.showLogcatDialog.value = false
    }
}
