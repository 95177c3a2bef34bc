/*
 * Suspending wrapper that passes its arguments straight to loadDirectory, for callers inside a
 * coroutine.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState
import java.io.File

suspend fun LoadDirectoryCoroutine(
    parentDirectory: File,
    currentFile: MutableState<File?>,
    fileList: MutableState<List<File>>
) {
    loadDirectory(parentDirectory, currentFile, fileList)
}
