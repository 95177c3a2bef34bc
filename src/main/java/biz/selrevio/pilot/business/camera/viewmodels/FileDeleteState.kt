package biz.selrevio.pilot.business.camera.viewmodels

import android.content.Context
import biz.selrevio.camera.file.manufacture.DeleteFilesCallback
import kotlin.jvm.internal.Ref

/**
 * Written for the rebuild (missing from the first commit): what DeleteFilesCallback needs for one file of a
 * batch save (saveFilesToPicturesCoroutine). [completed] is shared by the whole batch and counts the files
 * that ended, [file] is this file's path, [files] the whole batch, and [message] the directory the files are
 * saved into (the success toast names it).
 */
class FileDeleteState(
    val completed: Ref.IntRef,
    val viewModel: CameraFileViewModel,
    val file: String,
    val files: List<String>,
    val context: Context,
    val message: String,
)

/** The download callback of one file of a batch save, in the form saveFilesToPicturesCoroutine builds it. */
fun DeleteFilesCallbacks(
    completed: Ref.IntRef,
    viewModel: CameraFileViewModel,
    file: String,
    files: List<String>,
    context: Context,
    message: String,
): DeleteFilesCallback = DeleteFilesCallback(FileDeleteState(completed, viewModel, file, files, context, message))

/** showDownloadSuccessToast under the name DeleteFilesCallback calls. */
fun ShowDownloadSuccessToast(context: Context, saveDirPath: String) = showDownloadSuccessToast(context, saveDirPath)
