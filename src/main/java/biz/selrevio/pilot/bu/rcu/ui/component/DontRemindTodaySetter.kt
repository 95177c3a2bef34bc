/*
 * Writes each Boolean it receives into the captured MutableState, so composables reading that
 * state recompose.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.MutableState

class DontRemindTodaySetter(
    private val dontRemindToday: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override operator fun invoke(arg: Boolean) {
        dontRemindToday.value = arg
    }
}
