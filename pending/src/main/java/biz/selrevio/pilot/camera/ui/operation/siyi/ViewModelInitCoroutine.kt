/*
 * Calls controlViewModel.initialize(); because this is a suspend function, callers must run it
 * inside a coroutine.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

@Suppress("FunctionName")
suspend fun ViewModelInitCoroutine(controlViewModel: CameraViewModel) {
    controlViewModel.initialize()
}
