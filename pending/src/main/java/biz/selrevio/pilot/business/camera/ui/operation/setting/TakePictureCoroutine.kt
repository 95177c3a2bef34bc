/*
 * Handles a take-picture request along two paths. With advanced capture supported and no capture
 * running, it fires the view model's takePicture in viewModelScope and returns without waiting.
 * Otherwise it throttles presses to one per 500 ms and suspends until takePictureCommand resumes
 * the continuation. It then plays the shutter sound on success and shows a success or failure
 * toast.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import android.media.MediaPlayer
import android.widget.Toast
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun takePictureCoroutine(
    controlViewModel: CameraControlViewModel,
    takePicAudio: MediaPlayer,
    context: Context,
    supportAdvancedTakePicture: State<Boolean>,
    isCapturing: State<Boolean>,
    lastTakePhotoClickTime: MutableLongState,
) {
    // When advanced capture is supported but a capture is already running, control falls through
    // to the throttled path below.
    if (supportAdvancedTakePicture.value && !isCapturing.value) {
        controlViewModel.viewModelScope.launch {
            controlViewModel.takePicture()
        }
        return
    }

    val currentTime = System.currentTimeMillis()
    // Example: a press at 1000 ms after an accepted one at 700 ms is 300 ms apart and is dropped
    // silently; only accepted presses update the stored time.
    if (currentTime - lastTakePhotoClickTime.longValue > 500L) {
        lastTakePhotoClickTime.longValue = currentTime
        val takePhotoResult =
            suspendCancellableCoroutine<Boolean?> { continuation ->
                controlViewModel.viewModelScope.launch {
                    takePictureCommand(controlViewModel, continuation)
                }
            }
        if (takePhotoResult == true) {
            takePicAudio.start()
        }
        // Only true counts as success; null and false both show the failure toast.
        val messageResId = if (takePhotoResult == true) {
            R.string.take_picture_success
        } else {
            R.string.take_picture_failed
        }
        val message = context.getString(messageResId)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
