/*
 * Callback that writes each new reason string into the reasonText MutableState.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState

class ReasonTextSetter(
    private val reasonText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(v: String) {
        reasonText.value = v
    }
}
