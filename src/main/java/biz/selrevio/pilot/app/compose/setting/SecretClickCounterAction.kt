/*
 * Counts clicks and sets the secret dialog flag once activationThreshold is reached; with
 * threshold 5 the fifth click sets it, later clicks set it again, and ResetClickCountRoutine
 * clears the count.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

class SecretClickCounterAction(
    private val activationThreshold: Int,
    private val clickCount: MutableState<Int>,
    private val showSecretDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        clickCount.value++
        if (clickCount.value >= activationThreshold) {
            showSecretDialog.value = true
        }
    }
}
