/*
 * Downloads the file whose url is held in url: a non-null value is wrapped by
 * ButtonComponents.toSingletonList and sent to viewModel.downloadFiles, while null does nothing.
 */
package biz.selrevio.pilot.business.camera.ui.file

import android.content.Context
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel
import components.ButtonComponents

class UrlActionHandler(
    private val url: x1<String?>,
    private val viewModel: CameraFileViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (url.value != null) {
            viewModel.downloadFiles(ButtonComponents.toSingletonList(url.value!!), context)
        }
    }
}
