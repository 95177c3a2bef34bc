/*
 * Selection handler that writes the chosen UnregisterType into the shared deactivation-type state,
 * replacing any earlier choice.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.common.intent.http.model.UnregisterType

internal class SetDeactiveTypeAction(private val deActiveType: MutableState<UnregisterType>) : (UnregisterType) -> Unit {
    override fun invoke(it: UnregisterType) {
        deActiveType.value = it
    }
}
