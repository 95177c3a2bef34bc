/*
 * Deletes the given files through the file manager. On success it removes them from the matching
 * photo or video list in the view model and shows a toast. Photo deletions also evict each path
 * from Coil's disk and memory caches, keyed by the path string.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.content.Context
import android.widget.Toast
import coil.Coil
import coil.memory.MemoryCache
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import camera.media.MediaType

class DeleteFilesContinuation(
    private val cameraFileViewModel: CameraFileViewModel,
    private val type: MediaType,
    private val filePathList: List<String>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing file manager or result gives null, which skips every list update and the
        // toast.
        val result = cameraFileViewModel.fileManager?.deleteFiles(type, filePathList)?.result
        if (result != null && result.success) {
            // The result carries its media type as an ordinal, so it is matched against the enum
            // ordinals rather than against the requested type.
            if (result.type == MediaType.PHOTO.ordinal) {
                val photoList = cameraFileViewModel.photoList
                photoList.value = photoList.value.filter { !filePathList.contains(it.path) }.toList()
                // Evict the deleted photos from the image caches
                val imageLoader = Coil.imageLoader(context)
                for (path in filePathList) {
                    imageLoader.diskCache?.remove(path)
                    imageLoader.memoryCache?.remove(MemoryCache.Key(path))
                }
            } else if (result.type == MediaType.VIDEO.ordinal) {
                val videoList = cameraFileViewModel.videoList
                videoList.value = videoList.value.filter { !filePathList.contains(it.path) }.toList()
            }
            Toast.makeText(
                context,
                context.getString(R.string.camera_file_delete_success),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }
}
