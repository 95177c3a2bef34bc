/*
 * Keeps camera file state for the UI as list flows, each pair being a mutable flow for writes and
 * a read-only StateFlow view for observers. File counts come from the optional fileManager, and
 * downloads run as background coroutines tied to this view model.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.camera.file.manufacture.CameraFileApi
import biz.selrevio.pilot.app.viewmodels.emptyListFlow
import biz.selrevio.pilot.camera.model.CameraConnRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import camera.media.MediaType

class CameraFileViewModel(val connectionResp: CameraConnRepository) : ViewModel() {

    /**
     * Nothing in this class assigns it, so it must be set from outside before counts can be real.
     */
    var fileManager: CameraFileApi? = null

    val fileListMutable = emptyListFlow<FileBasicInfo>()
    val fileList = fileListMutable.asStateFlow()

    val downloadStateMutable = emptyListFlow<DownloadState>()
    val downloadState = downloadStateMutable.asStateFlow()

    val selectionMutable = emptyListFlow<FileIndex>()
    val selection = selectionMutable.asStateFlow()

    val progressMutable = emptyListFlow<FileDownloadProgress>()
    val progress = progressMutable.asStateFlow()

    val errorMutable = emptyListFlow<FileErrorInfo>()
    val error = errorMutable.asStateFlow()

    // Returns 0 when no file manager is set or the result carries no data.
    suspend fun fetchFileCount(mediaType: MediaType, path: String): Int {
        return fileManager?.getFileCount(mediaType, path)?.data?.count ?: 0
    }

    fun downloadFiles(filePathList: List<String>, context: Context) {
        // Runs in viewModelScope, so clearing the view model cancels the download, and
        // Dispatchers.IO keeps file work off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Hands over this view model together with the caller's context and the unchanged path
            // list.
            SaveFilesToPicturesCoroutine(this@CameraFileViewModel, context, filePathList)
        }
    }
}
