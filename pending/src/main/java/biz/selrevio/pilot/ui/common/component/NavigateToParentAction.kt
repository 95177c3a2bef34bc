/*
 * Builds an action that takes the parent of the file held in currentFile and passes it, with both
 * state holders, to c2; directories and plain files follow identical paths.
 */
package biz.selrevio.pilot.ui.common.component

import java.io.File

fun NavigateToParentAction(
    currentFile: androidx.compose.runtime.x1<File>,
    fileList: androidx.compose.runtime.x1<List<File>>
): () -> Unit {
    return {
        if ((currentFile.value as File).isDirectory) {
            val parentFile = (currentFile.value as File).parentFile
            // A root or a bare relative name has no parent, so the action then does nothing.
            if (parentFile != null) {
                r7.b_2.c2(parentFile, currentFile, fileList)
            }
        } else {
            val parentFile = (currentFile.value as File).parentFile
            if (parentFile != null) {
                r7.b_2.c2(parentFile, currentFile, fileList)
            }
        }
    }
}
