/*
 * Sets the shared expanded flag to false, which collapses whatever reads it.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

class DismissExpandedMenuAlt(
    private val expanded: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        this.expanded.value = false
    }
}
