/*
 * Builds a click handler that first reports the chosen index, then closes the dropdown by clearing
 * expanded.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.runtime.MutableState

internal fun optionSelectAction(
    onSelectChange: (Int) -> Unit,
    index: Int,
    expanded: MutableState<Boolean>
): () -> Unit = {
    onSelectChange(index)
    expanded.value = false
}
