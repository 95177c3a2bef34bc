package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState

/**
 * 收起下拉框
 */
fun ExpandedCloseAction(expanded: MutableState<Boolean>): () -> Unit = {
    expanded.value = false
}
