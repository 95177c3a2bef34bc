/*
 * Passes index to onMediaFileClick only when item.url is non-null; otherwise the call does
 * nothing.
 */
package biz.selrevio.pilot.business.camera.ui.file

import camera.media.CameraMediaFile

class FileItemClickHandler(
    private val item: CameraMediaFile,
    private val onMediaFileClick: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        item.url?.let { onMediaFileClick.invoke(index) }
    }
}
