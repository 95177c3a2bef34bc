/*
 * Callback that writes each Boolean it receives into showDeActiveInput.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState

class DeActiveInputVisibilitySetter(
    private val showDeActiveInput: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        showDeActiveInput.value = v
    }
}
