/*
 * Click callback that collapses a dropdown by setting the shared expanded state to false.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class DismissExpandedAction(
    private val expanded: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        expanded.value = false
    }
}
