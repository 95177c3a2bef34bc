/*
 * Opens a dropdown by writing true to its shared expanded state.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

class ExpandDropdownAction2(private val expanded: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
