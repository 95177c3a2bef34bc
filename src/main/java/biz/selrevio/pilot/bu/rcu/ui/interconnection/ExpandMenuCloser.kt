/*
 * Returns a lambda that sets the menu's expanded state to false.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.runtime.MutableState

fun expandMenuCloser(expanded: MutableState<Boolean>): () -> Unit {
    return {
        expanded.value = false
    }
}
