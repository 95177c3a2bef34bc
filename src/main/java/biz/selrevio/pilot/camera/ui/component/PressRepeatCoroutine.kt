package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Repeats the press callback once a second while sending stays on
class PressRepeatCoroutine(
    private val isSending: MutableState<Boolean>,
    private val onPress: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * isSending is set true here, so the first onPress(true) fires at once. The loop runs until
     * another writer clears the flag.
     */
    override suspend operator fun invoke(scopeInit: CoroutineScope) {
        isSending.value = true
        // The flag is read once per pass, so clearing it during the 1000L wait ends the loop with
        // no further press.
        while (isSending.value) {
            onPress(true)
            delay(1000L)
        }
    }
}
