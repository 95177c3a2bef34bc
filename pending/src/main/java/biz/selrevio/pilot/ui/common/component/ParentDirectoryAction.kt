/*
 * Passes the parent of currentFile's value to r7.b_2.c2 along with both state holders. Both
 * branches do the same. A file with no parent does nothing, and a null value throws at the !!
 * reads.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.x1
import java.io.File

class ParentDirectoryAction(
    private val currentFile: x1<File?>,
    private val fileList: x1<List<File>>
) : () -> Unit {

    override fun invoke() {
        if (currentFile.value!!.isDirectory) {
            currentFile.value!!.parentFile?.let { r7.b_2.c2(it, currentFile, fileList) }
        } else {
            currentFile.value!!.parentFile?.let {
                r7.b_2.c2(it, currentFile, fileList)
            }
        }

    }
}
