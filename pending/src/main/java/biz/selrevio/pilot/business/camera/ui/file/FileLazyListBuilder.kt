/*
 * Builds the items of a lazy column in one of two modes, chosen by showFileList: the files of the
 * current directory, or the directories. Both modes mark selection in the shared
 * checkFilePathList, which holds file urls or directory paths. Clicking a directory clears that
 * selection, starts a file load in the view model's scope and switches to file mode.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel
import biz.selrevio.pilot.business.camera.viewmodels.FileListLoadCoroutine
import kotlinx.coroutines.launch
import camera.media.CameraMediaFile
import camera.media.Directory
import camera.media.MediaType

/**
 * LazyListScope 项构建器：根据状态渲染文件项或目录项。
 */
class FileLazyListBuilder(
    private val showFileList: MutableState<Boolean>,
    private val currentFiles: State<List<CameraMediaFile>>,
    private val directories: State<List<Directory>>,
    private val mediaType: MediaType,
    private val checkFilePathList: SnapshotStateList<String>,
    private val downloadFileList: State<List<String>>,
    private val onMediaFileClick: (CameraMediaFile) -> Unit,
    private val viewModel: CameraFileViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // True lists only currentFiles and false lists only directories, so the two kinds of item
        // never appear together.
        if (showFileList.value) {
            // Items are keyed through FileNameLookup over currentFiles, and the item count is the
            // list size when the lazy column is built.
            lazyColumn.items(
                currentFiles.value.size,
                key = FileNameLookup(currentFiles),
            ) { index ->
                val file = currentFiles.value[index]
                // A file shows as downloaded or checked when its url is in downloadFileList or
                // checkFilePathList.
                val downloadFiles = downloadFileList.value
                MediaFileItem(
                    mediaType = mediaType,
                    fileName = file.name,
                    filePath = file.url,
                    isDownload = downloadFiles.contains(file.url),
                    isChecked = checkFilePathList.contains(file.url),
                    onCheckedChange = FileCheckChangeHandler(file, checkFilePathList),
                    onItemClick = FileItemClickHandler(file, onMediaFileClick, index)
                )
            }
        } else {
            // Read once, so every directory item indexes the same list whose size was passed to
            // items.
            val directoryList = directories.value
            // No key is given, so directory items are identified by their position.
            lazyColumn.items(
                directoryList.size
            ) { index ->
                val directory = directoryList[index]
                CheckableParamRow(
                    title = directory.name,
                    currentValue = checkFilePathList.contains(directory.path),
                    onValueChange = { isChecked ->
                        if (isChecked) {
                            checkFilePathList.add(directory.path)
                        } else {
                            checkFilePathList.remove(directory.path)
                        }
                    },
                    onItemClick = {
                        checkFilePathList.clear()
                        // 加载所选目录下的文件，并切换到文件列表
                        viewModel.viewModelScope.launch {
                            // The load runs asynchronously, so showFileList becomes true before it
                            // finishes, and file mode shows the old currentFiles until the view
                            // model updates them.
                            FileListLoadCoroutine(viewModel, mediaType, directory.path)(this)
                        }
                        showFileList.value = true
                    }
                )
            }
        }
    }

}
