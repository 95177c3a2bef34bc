/*
 * Click handler for taking a picture. It checks the SD card mount state when clicked. If the card
 * is mounted, it launches the capture coroutine in the given scope, passing the view model,
 * shutter sound player, context and the capture-time states. If the card is not mounted, it hands
 * the please_plugin_tf_card string resource and the context to a helper.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class TakePictureClickLambda(
    private val sdcardMountState: State<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val controlViewModel: CameraControlViewModel,
    private val takePicAudio: MediaPlayer,
    private val supportAdvancedTakePictureState: State<Boolean>,
    private val isCapturingState: State<Boolean>,
    private val lastTakePhotoClickTimeState: MutableLongState,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The state is read at click time, so each click sees the current mount status.
        if (sdcardMountState.value) {
            // The handler returns without waiting, and every mounted click launches its own
            // coroutine.
            coroutineScope.launch {
                TakePictureCoroutine(
                    controlViewModel,
                    takePicAudio,
                    context,
                    supportAdvancedTakePictureState,
                    isCapturingState,
                    lastTakePhotoClickTimeState
                )
            }
        } else {
            androidx.compose.foundation.text.m1_2.x(
                context,
                R.string.please_plugin_tf_card,
                context,
                0
            )
        }
    }
}
