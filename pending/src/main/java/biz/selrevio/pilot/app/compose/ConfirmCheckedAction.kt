package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.x1

class ConfirmCheckedAction(
    private val onConfirmation: (Boolean) -> Unit,
    private val checkState: x1<Boolean>
) : () -> Unit {
    /**
     * checkState is read at click time, so the latest checkbox value is passed.
     */
    override fun invoke() {
        onConfirmation(checkState.value)
    }
}
