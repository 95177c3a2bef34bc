/*
 * Opens a menu by setting the shared expanded state to true.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

class ExpandMenu(
    private val expanded: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        this.expanded.value = true
    }
}
