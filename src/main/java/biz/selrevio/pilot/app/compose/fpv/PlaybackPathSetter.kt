/*
 * Stores each received path string in the shared playback state, replacing the old path.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

/**
 * 设置回放的文件路径
 *
 * @param playbackFilePath 回放状态的文件路径
 */
class PlaybackPathSetter(
    private val playbackFilePath: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        playbackFilePath.value = it
    }
}
