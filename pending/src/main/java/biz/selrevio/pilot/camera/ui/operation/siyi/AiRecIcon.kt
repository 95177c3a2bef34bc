package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.s_2
import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import com.reebot.unigcs.R
import resources.loadResourcePainter

/**
 * Chooses one of three icons from aiRecState. Any other state draws nothing.
 */
class AiRecIcon(
    private val aiRecState: State<AiRecState>,
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // 参数未变化且允许跳过时直接跳过本次重组
        if ((p2 and 0xB) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }

        when (aiRecState.value) {
            AiRecState.OFF -> {
                // Every branch, including the empty else, opens and closes a group with its own
                // key, so a state change swaps the whole group.
                p1.startReplaceableGroup(123386099)
                val imagePainter = loadResourcePainter(
                    R.drawable.ic_ai_rec_off,
                    p1,
                )
                bb_2.a(
                    imagePainter,
                    null,
                    null,
                    0L,
                    p1,
                    56,
                    12,
                )
                p1.endReplaceableGroup()
            }
            AiRecState.ON -> {
                p1.startReplaceableGroup(123386402)
                val imagePainter = loadResourcePainter(
                    R.drawable.ic_ai_rec_on,
                    p1,
                )
                bb_2.a(
                    imagePainter,
                    null,
                    null,
                    0L,
                    p1,
                    56,
                    12,
                )
                p1.endReplaceableGroup()
            }
            AiRecState.TRACKING -> {
                p1.startReplaceableGroup(123386710)
                val imagePainter = loadResourcePainter(
                    R.drawable.ic_ai_track,
                    p1,
                )
                // The tracking state is drawn with a different call and different arguments from
                // the OFF and ON icons.
                s_2.c(
                    imagePainter,
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    p1,
                    56,
                    124,
                )
                p1.endReplaceableGroup()
            }
            else -> {
                // This group is empty but still keyed, so moving into or out of this state stays
                // balanced like the others.
                p1.startReplaceableGroup(123386994)
                p1.endReplaceableGroup()
            }
        }
    }
}
