package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.MutableState

/**
 * Callback that updates the selected keys state and then notifies the change handler.
 */
class SelectedKeysChangeHandler(
    private val onSelectedKeysChange: (Set<String>) -> Unit,
    private val selectedKeysState: MutableState<Set<String>>,
) : Function1<Set<String>, Unit> {
    override fun invoke(newKeys: Set<String>) {
        // State is written before the callback, so the callback already sees the new keys stored.
        selectedKeysState.value = newKeys
        onSelectedKeysChange.invoke(newKeys)
    }
}
