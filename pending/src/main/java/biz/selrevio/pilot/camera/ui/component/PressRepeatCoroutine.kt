package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.x1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.i0_2

// Repeats the press callback once a second while sending stays on
class PressRepeatCoroutine(
    private val isSending: x1<Boolean>,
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
            i0_2.l(1000L)
        }
    }
}
