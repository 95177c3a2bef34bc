/*
 * Callable that clears the shared playback file path state, which recomposes any composable
 * reading it.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

class ClearPlaybackPathAction(
    private val playbackFilePath: MutableState<String>,
) : () -> Unit {
    override fun invoke(): Unit {
        playbackFilePath.value = ""
    }
}
