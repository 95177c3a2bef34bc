/*
 * Closes a dropdown by writing false to its shared expanded state.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

class CollapseDropdownAction(private val expanded: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
