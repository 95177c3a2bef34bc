/*
 * Toggles selection of all directories: while the checked count differs from the directory count
 * it adds the missing paths, otherwise it clears the selection.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.State
import camera.media.Directory

/**
 * 全选/取消全选
 */
class ToggleSelectAllAction(val directories: State<List<Directory>>, val checkFilePathList: SnapshotStateList<String>) : () -> Unit {
    override fun invoke() {
        if (directories.value.size != checkFilePathList.size) {
            // The set of already checked paths keeps a path from being added twice; e.g. paths a,
            // b, c with b checked adds a and c, the counts become equal, and the next call clears.
            val checked = checkFilePathList.toHashSet()
            checkFilePathList.addAll(directories.value.map {
                it.path
            }.filter {
                !checked.contains(it)
            })
        } else {
            checkFilePathList.clear()
        }
    }
}
