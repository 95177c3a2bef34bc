/*
 * Handles a capture press. With an SD card mounted it launches PlayRecordSoundLambda on the view
 * model's scope; otherwise it shows a toast asking for a card.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.PlayRecordSoundLambda
import kotlinx.coroutines.launch
import com.reebot.unigcs.R

// 自定义Lambda：拍照按钮点击
class TakePictureClickAction(
    private val sdcardMountState: State<Boolean>,
    private val controlViewModel: CameraViewModel,
    private val context: Context
) : Function0<Unit> {
    override operator fun invoke() {
        if (sdcardMountState.value) {
            val scope = controlViewModel.viewModelScope
            scope.launch(block = PlayRecordSoundLambda(controlViewModel, context, null))
        } else {
            // A duration of 0 is Toast.LENGTH_SHORT. The message comes from string resources, so
            // it follows the device locale.
            Toast.makeText(context, context.getString(R.string.please_plugin_tf_card), 0).show()
        }
    }
}
