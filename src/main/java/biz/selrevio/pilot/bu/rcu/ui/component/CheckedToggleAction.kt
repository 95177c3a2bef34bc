/*
 * Reports the opposite of the captured checked value, so a true box asks for false.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import kotlin.jvm.internal.Lambda

class CheckedToggleAction(
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: Boolean,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onCheckedChange.invoke(!checked)
    }
}
