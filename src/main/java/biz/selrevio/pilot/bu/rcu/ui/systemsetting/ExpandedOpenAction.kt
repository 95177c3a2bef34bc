package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState

/**
 * 点击下拉框按钮, 展开下拉详情
 */
fun ExpandedOpenAction(expanded: MutableState<Boolean>): () -> Unit = {
    expanded.value = true
}
