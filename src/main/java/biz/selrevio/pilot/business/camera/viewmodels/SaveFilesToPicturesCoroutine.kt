/*
 * Downloads the given camera files into an app-named folder under the public Pictures directory.
 * Each download gets a DeleteFilesCallbacks that shares one counter, the full path list and the
 * target folder.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.content.Context
import android.os.Environment
import biz.selrevio.camera.file.manufacture.downloadFile
import com.reebot.unigcs.R
import java.io.File
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.update

internal suspend fun CameraFileViewModel.saveFilesToPicturesCoroutine(
    context: Context,
    filePathList: List<String>
) {
    // errorMutable is seeded with a copy of the full list before any download starts.
    errorMutable.update {
        filePathList.toList()
    }
    val appName = context.getString(R.string.app_name)
    val targetDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + appName
    val targetDirFile = File(targetDir)
    if (!targetDirFile.exists()) {
        targetDirFile.mkdirs()
    }
    // One IntRef is shared by every callback in this batch.
    val downLoadState = IntRef()
    for (it in filePathList) {
        // Files keep their last path segment, so "/DCIM/a.jpg" saves as "a.jpg". All downloads are
        // skipped when fileManager is null.
        val destPath = File(targetDirFile, it.substringAfterLast('/')).path
        fileManager?.downloadFile(destPath, it, DeleteFilesCallbacks(downLoadState, this, it, filePathList, context, targetDir))
    }
}

/** saveFilesToPicturesCoroutine in the form CameraFileViewModel.downloadFiles calls it: runs the whole save. */
internal suspend fun SaveFilesToPicturesCoroutine(viewModel: CameraFileViewModel, context: Context, filePathList: List<String>) =
    viewModel.saveFilesToPicturesCoroutine(context, filePathList)
