/*
 * Returns the download progress state's current value, read fresh on every call rather than
 * captured once.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.State

/**
 * 下载进度获取器
 */
class DownloadProgressGetter(
    private val downloadProgress: State<Float>,
) : () -> Float {
    override fun invoke(): Float = downloadProgress.value
}
