/*
 * Asks the view model's file manager to delete the given directories of one media type. On success
 * it removes the deleted paths from the matching in-memory list and shows a toast. The reply's
 * code is compared with media-type ordinals to choose the list. Photos are removed from the
 * selection, and the image loader's caches are cleared. Videos are removed from the file list.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.content.Context
import android.widget.Toast
import coil.imageLoader
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import camera.media.MediaType

internal class DeleteCameraFilesCoroutine(
    private val viewModel: CameraFileViewModel,
    private val type: MediaType,
    private val directories: List<String>,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no file manager the result is null, so neither branch shows a toast.
        val result = viewModel.fileManager?.deleteMediaDirectories(type, directories)
        val data = result?.data
        if (data != null) {
            // A reply that has data but no success shows nothing.
            if (data.success) {
                // A code that matches neither ordinal still shows the success toast without
                // changing any list.
                when (data.code) {
                    MediaType.PHOTO.ordinal -> {
                        viewModel.selectionMutable.let { selectionFlow ->
                            selectionFlow.value = selectionFlow.value.filterNot {
                                directories.contains(
                                    it.path
                                )
                            }.toList()
                        }
                        // Drop cached thumbnails of the deleted photos
                        context.imageLoader.let { imageLoader ->
                            imageLoader.memoryCache?.clear()
                            imageLoader.diskCache?.clear()
                        }
                    }

                    MediaType.VIDEO.ordinal -> {
                        viewModel.fileListMutable.let { fileListFlow ->
                            fileListFlow.value = fileListFlow.value.filterNot {
                                directories.contains(
                                    it.path
                                )
                            }.toList()
                        }
                    }
                }
                Toast.makeText(
                    context,
                    context.getString(R.string.camera_file_delete_success),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // This message is shown only when the reply has no data.
            result?.message?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
