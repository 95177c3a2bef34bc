/*
 * Returns a lambda that reports the captured index to onChange and then clears the expand flag.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableState

private fun selectItemAction(
    onChange: (Int) -> Unit,
    index: Int,
    expand: MutableState<Boolean>
): () -> Unit = {
    onChange(index)
    expand.value = false
}
