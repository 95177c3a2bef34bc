package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.material3.bb_2
import androidx.compose.material3.q4_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.u_2
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R

// Icon for saving video frames; tinted with the primary colour while videoFrameState is true
class VideoFrameIconContent(
    private val videoFrameState: State<Boolean>,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // 0xb masks bits 0, 1 and 3. The early return is only possible when only bit 1 (2) is set
        // and H() is true.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as w_2
            if (skippingComposer.H()) {
                skippingComposer.V()
                return
            }
        }
        val painterResource = loadResourcePainter(R.drawable.ic_save_video_frame, composer)
        val composerImpl: w_2
        val tint: Long
        // The state is read on every invocation, so the tint follows the current value without
        // creating a new instance.
        if (videoFrameState.value) {
            composerImpl = composer as w_2
            composerImpl.b0(-1142341013)
            tint = z_2.G(composerImpl).a
        } else {
            composerImpl = composer as w_2
            composerImpl.b0(-1142340982)
            tint = (composerImpl.n(q4_2.a) as u_2).a
        }
        composerImpl.u(false)
        bb_2.a(painterResource, null, null, tint, composer, 56, 4)
    }
}
