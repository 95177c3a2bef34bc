/*
 * Provides two DownloadCallback implementations. DeleteFilesCallback records the outcome of one
 * file in a batch on the shared FileDeleteState and its view model. ResultCallback collapses the
 * outcome into a single Boolean.
 */
package biz.selrevio.camera.file.manufacture

import androidx.lifecycle.viewModelScope
import biz.selrevio.network.http.DownloadCallback
import biz.selrevio.pilot.business.camera.viewmodels.FileDeleteState
import biz.selrevio.pilot.business.camera.viewmodels.ShowDownloadSuccessToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * state.file is the one file this instance handles, while completed and files describe the whole
 * batch.
 */
class DeleteFilesCallback(private val state: FileDeleteState) : DownloadCallback {
    override fun onProgress(progress: Int) {
        // Progress is not tracked.
    }

    override fun onSuccess() {
        // Successes and failures both advance the counter, but only onSuccess checks it. With 3
        // files where the third to finish fails, the count reaches 3 inside onFailure and no toast
        // is shown.
        state.completed.element++

        state.viewModel.errorMutable.update {
            it.minus(state.file).toMutableList()
        }

        if(state.completed.element == state.files.size) {
            // The toast is launched on the main dispatcher inside the view model's scope, so it
            // does not run if that scope is already cancelled.
            state.viewModel.viewModelScope.launch(Dispatchers.Main) {
                ShowDownloadSuccessToast(state.context, state.message)
            }
        }
    }

    override fun onFailure() {
        state.completed.element++

        state.viewModel.errorMutable.update {
            it.minus(state.file).toMutableList()
        }
    }
}

/**
 * Reports the outcome to [callback]: true on success, false on failure.
 */
class ResultCallback(private val callback: (Boolean) -> Unit) : DownloadCallback {
    override fun onProgress(progress: Int) {
        // Progress is not tracked.
    }

    override fun onSuccess() {
        callback(true)
    }

    override fun onFailure() {
        callback(false)
    }
}
