package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.v4_2
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import com.reebot.unigcs.R
import app.ui.screens.loadResourcePainter
import functions.TwoArgCallback

class AiRecIconContent5(
    private val aiRecState: v4_2<AiRecState>,
) : kotlin.jvm.internal.l_2(2), TwoArgCallback<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        // Nothing changed since the last composition: skip this group
        if ((p2 and 0xB) == 2) {
            val skipping2 = p1 as ComposerImpl
            if (skipping2.H()) {
                skipping2.V()
                return
            }
        }
        // Every branch, including the empty else, brackets its work between b0 with its own
        // constant and u(false). Keep each pair matched when editing a branch.
        when (aiRecState.value) {
            AiRecState.TRACKING -> {
                val skipping3 = p1 as ComposerImpl
                skipping3.b0(949746817)
                // TRACKING draws through s_2.c, while ON and OFF draw through bb_2.a. All three
                // pass null as the second argument.
                androidx.compose.foundation.s_2.c(
                    loadResourcePainter(R.drawable.ic_ai_track, p1), null,
                    null, null, null, 0.0f, null, p1, 0x38, 0x7C
                )
                skipping3.u(false)
            }
            AiRecState.ON -> {
                val skipping4 = p1 as ComposerImpl
                skipping4.b0(949746509)
                androidx.compose.material3.bb_2.a(
                    loadResourcePainter(R.drawable.ic_ai_rec_on, p1),
                    null, null, 0L,
                    p1, 0x38, 0xC
                )
                skipping4.u(false)
            }
            AiRecState.OFF -> {
                val skipping5 = p1 as ComposerImpl
                skipping5.b0(949746206)
                androidx.compose.material3.bb_2.a(
                    loadResourcePainter(R.drawable.ic_ai_rec_off, p1),
                    null, null, 0L,
                    p1, 0x38, 0xC
                )
                skipping5.u(false)
            }
            else -> {
                val skipping6 = p1 as ComposerImpl
                skipping6.b0(949747101)
                skipping6.u(false)
            }
        }
    }
}
