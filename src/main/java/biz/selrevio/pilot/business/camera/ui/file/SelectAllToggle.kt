/*
 * Does bulk selection with the same size comparison that SelectAllButtonContent uses for its
 * label. When the sizes differ, it collects the non-null urls of currentFiles, drops those already
 * checked, and appends the rest to checkFilePathList.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import camera.media.CameraMediaFile

/** Checks every file not yet checked, or clears the selection when all files are checked. */
class SelectAllToggle(
    private val currentFiles: State<List<CameraMediaFile>>,
    private val checkFilePathList: SnapshotStateList<String>
) : () -> Unit {
    override fun invoke() {
        // Only counts decide the branch: 4 files with 4 checked paths clear the list even if the
        // paths differ, while 4 files with 2 checked add the missing urls.
        if (currentFiles.value.size != checkFilePathList.size) {
            // A HashSet makes each membership test below constant time, instead of scanning
            // checkFilePathList once per url.
            val selectedPaths = checkFilePathList.toHashSet()
            val destination = ArrayList<String>()
            val iterator = currentFiles.value.iterator()
            while (iterator.hasNext()) {
                val url = iterator.next().url
                if (url != null) {
                    destination.add(url)
                }
            }
            val filtered = ArrayList<String>()
            val iterator_inner = destination.iterator()
            while (iterator_inner.hasNext()) {
                val path = iterator_inner.next()
                // For example, urls a, b and c with [b] checked give filtered [a, c], and the list
                // becomes [b, a, c]. The same url appearing twice in currentFiles is added twice.
                if (!selectedPaths.contains(path)) {
                    filtered.add(path)
                }
            }
            checkFilePathList.addAll(filtered)
        } else {
            checkFilePathList.clear()
        }
    }
}
