package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState

/**
 * 下拉选项点击
 */
fun DropdownItemClickAction(
    onClick: ((Int) -> Unit),
    index: Int,
    expanded: MutableState<Boolean>
): () -> Unit = {
    onClick(index)
    expanded.value = false
}
