package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.material3.bb_2
import androidx.compose.material3.q4_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.u_2
import com.reebot.unigcs.R
import screens.loadResourcePainter

/** Save frame icon content. */
class SaveFrameIconContent(
    private val videoFrameState: State<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Mask 0xb keeps bits 0, 1 and 3; the value 2 means only bit 1 is set, so the icon may be
        // skipped.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val painterResource = loadResourcePainter(
            R.drawable.ic_save_video_frame, composer
        )
        val tintColor: Long
        // Each branch opens a group with its own key, so switching the tint source keeps the slot
        // table consistent.
        if (videoFrameState.value) {
            composer.startReplaceableGroup(-491670150)
            tintColor = z_2.G(composer).a
        } else {
            composer.startReplaceableGroup(-491670119)
            tintColor = (composer.consume(q4_2.a) as u_2).a
        }
        composer.endReplaceableGroup()
        bb_2.a(painterResource, null, null, tintColor, composer, 56, 4)
    }
}
