/*
 * Click action that runs onBeforeExpend and then, only when enabled, opens the shared expanded
 * state.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ExpandOnClickAction(
    private val onBeforeExpend: Function0<Any?>,
    private val enabled: Boolean,
    private val expanded: MutableState<Boolean>
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        perform()
        return Unit
    }

    fun perform() {
        // onBeforeExpend runs even when disabled, and this action never sets expanded back to
        // false.
        onBeforeExpend.invoke()
        if (enabled) {
            expanded.value = true
        }
    }

}
