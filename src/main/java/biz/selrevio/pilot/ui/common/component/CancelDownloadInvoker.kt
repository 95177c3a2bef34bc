/*
 * Runs the captured cancel-download callback if there is one; when it is null, invoking does
 * nothing.
 */
package biz.selrevio.pilot.ui.common.component

/**
 * 取消下载回调
 */
class CancelDownloadInvoker(
    private val cancelDownload: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        cancelDownload?.invoke()
    }
}
