/*
 * Starts loading the file list for one media type by launching LoadFileListLambda in the scope
 * that getViewModelScope returns for the view model.
 */
package biz.selrevio.pilot.business.camera.ui.file

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel
import biz.selrevio.pilot.business.camera.viewmodels.LoadFileListLambda
import camera.media.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在 ViewModel 作用域中加载指定类型的文件列表
 */
class LoadMediaCoroutine(val viewModel: CameraFileViewModel, val mediaType: MediaType) {
    suspend fun invoke(scope: CoroutineScope) {
        // The scope parameter is not used, and launch returns at once without waiting for the load
        // to finish.
        getViewModelScope(viewModel).launch(block = LoadFileListLambda(viewModel, mediaType, null))
    }
}
