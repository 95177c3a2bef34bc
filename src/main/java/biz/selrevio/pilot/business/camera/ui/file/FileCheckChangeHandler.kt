/*
 * Keeps checkFilePathList in step with one file's checkbox: true adds item.url, false removes its
 * first occurrence, and a null url changes nothing. Calling with true twice adds the url twice.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.snapshots.SnapshotStateList
import camera.media.CameraMediaFile

class FileCheckChangeHandler(
    private val item: CameraMediaFile,
    private val checkFilePathList: SnapshotStateList<String>
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val url = item.url
        if (url != null) {
            if (isChecked) {
                checkFilePathList.add(url)
            } else {
                checkFilePathList.remove(url)
            }
        }
    }
}
