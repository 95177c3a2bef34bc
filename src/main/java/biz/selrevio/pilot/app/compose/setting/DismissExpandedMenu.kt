/*
 * Closes a menu by writing false into the shared expanded state.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

class DismissExpandedMenu(
    private val expanded: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
