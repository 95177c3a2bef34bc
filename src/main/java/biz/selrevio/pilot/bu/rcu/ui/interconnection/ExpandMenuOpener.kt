/*
 * Returns a lambda that sets the menu's expanded state to true.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.runtime.MutableState

fun expandMenuOpener(expanded: MutableState<Boolean>): () -> Unit {
    return {
        expanded.value = true
    }
}
