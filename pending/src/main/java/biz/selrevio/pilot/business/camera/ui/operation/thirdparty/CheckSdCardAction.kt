/*
 * Gates the record toggle on an SD card check: when invoked, it asks the camera view model whether
 * a card is mounted and launches the toggle coroutine in that view model's scope only if one is.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import android.content.Context

import androidx.compose.foundation.text.m1_2
import androidx.lifecycle.viewModelScope

import biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.VideoRecordToggleCoroutine

import com.reebot.unigcs.R

import kotlinx.coroutines.launch

/**
 * 检查并控制录像
 */
internal class CheckSdCardAction(
    private val mavlinkControlViewModel: MavlinkCameraViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (!mavlinkControlViewModel.isSdCardMounted()) {
            // With no card, only the not-mounted string resource goes to m1_2.x and recording is
            // left untouched.
            m1_2.x(context, R.string.sd_card_not_mounted, context, 0)
        } else {
            mavlinkControlViewModel.viewModelScope.launch(
                block = VideoRecordToggleCoroutine(mavlinkControlViewModel, context, null)
            )
        }
    }
}
