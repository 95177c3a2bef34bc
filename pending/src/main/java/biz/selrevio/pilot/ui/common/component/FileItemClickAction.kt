/*
 * Handles a tap on one file entry: a directory goes to openDirectory with the shared current-file
 * and list states, and a plain file toggles its place in the selection.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState
import java.io.File
import emptypref.openDirectory

class FileItemClickAction(
    private val item: File,
    private val currentFile: MutableState<File>,
    private val fileList: MutableState<List<File>>,
    private val selectedFiles: MutableState<Set<File>>,
) : () -> Unit {
    override fun invoke() {
        if (item.isDirectory) {
            openDirectory(item, currentFile, fileList)
        } else {
            // A fresh copy is built and assigned so the state receives a new value; for example,
            // {a, b} tapped on b becomes {a}, and tapped on c becomes {a, b, c}.
            val newSet = selectedFiles.value.toMutableSet()
            if (newSet.contains(item)) newSet.remove(item) else newSet.add(item)
            selectedFiles.value = newSet
        }
    }
}
