package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.material3.q4_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.reebot.unigcs.R
import resources.loadResourcePainter

/**
 * Draws the link-zoom icon. Its tint depends on linkZoomState, which is read during composition.
 */
class LinkZoomIcon(
    private val linkZoomState: State<Boolean>,
) : (Composer, Int) -> Unit {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Composer, p2: Int) {
        // 参数未变化且允许跳过时直接跳过本次重组
        if ((p2 and 0xB) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }

        val imagePainter = loadResourcePainter(
            R.drawable.ic_link_zoom,
            p1,
        )

        val color =
            if (linkZoomState.value) {
                // Each branch opens a group with its own key so the composer can tell the two
                // branches apart when the state flips.
                p1.startReplaceableGroup(949741747)
                z_2.G(
                    p1,
                ).a
            } else {
                p1.startReplaceableGroup(949741778)
                (p1.consume(q4_2.a) as Color).value.toLong()
            }
        // This closes whichever group the branch opened. It must stay after the if/else, or the
        // groups become unbalanced.
        p1.endReplaceableGroup()
        bb_2.a(
            imagePainter,
            null,
            null,
            color,
            p1,
            56,
            4,
        )
    }
}
