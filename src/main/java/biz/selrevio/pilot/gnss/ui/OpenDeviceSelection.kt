/*
 * Runs onSelectDevices first and then sets expanded to true, so the callback still sees the
 * earlier expanded value.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.MutableState

internal class OpenDeviceSelection(
    private val onSelectDevices: Function0<Unit>,
    private val expanded: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        onSelectDevices.invoke()
        expanded.value = true
    }
}
