/*
 * Builds the click handler for choosing HEVC. Each call launches RestartRtspStream with
 * CodecType.HEVC in the view model's viewModelScope and returns at once.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.RestartRtspStream
import app.camera.CodecType
import kotlinx.coroutines.launch

/**
 * 点击HEVC视频开关
 * @param controlViewModel CameraViewModel控制类
 * @return 按钮事件
 */
fun SetHevcCodecAction(controlViewModel: CameraViewModel): () -> Unit = {
    val codecType = CodecType.HEVC
    controlViewModel.viewModelScope.launch {
        // This runs on viewModelScope, so it is cancelled when the view model is cleared, not when
        // the calling composable leaves.
        biz.selrevio.pilot.business.camera.viewmodels.RestartRtspStream(codecType)
    }
}
