/*
 * Per-item dropdown click: reports the stored index to onClick first, then sets expanded to false,
 * so the selection is delivered before the collapse.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class DropdownItemClickAction2(
    private val onClick: (Int) -> Unit,
    private val index: Int,
    private val expanded: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onClick(index)
        expanded.value = false
    }
}
