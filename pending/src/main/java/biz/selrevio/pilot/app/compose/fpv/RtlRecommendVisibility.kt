/*
 * Gives an animated-visibility block its three-argument body. The generic invoke casts its
 * arguments and hands them to the typed invoke. The typed invoke builds a new RtlCancelContent
 * from the four constructor values and renders it through eh.a.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.animation.s0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.eh
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.x1
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.u_2
import callbacks.NoArgAction
import callbacks.ThreeArgCallback
import kotlin.jvm.internal.Lambda

/**
 * Content for an animated-visibility scope that wraps RtlCancelContent in eh.a, using a fixed
 * colour at 0.40f alpha as the background.
 */
class RtlRecommendVisibility(
    private val cancelRecommendRtl: x1,
    private val onConfirm: NoArgAction,
    private val dirty: Int,
    private val timeLeft: x1
) : Lambda<Any?>(3), ThreeArgCallback {

    /**
     * Arguments must arrive as an s0_2, a p and a Number, in that order; any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        invoke(p1 as s0_2, p2 as p, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(
        animatedVisibilityScope: s0_2,
        p1: p,
        i: Int
    ) {
        // Each call creates a fresh RtlCancelContent, passing the captured values unchanged and
        // wrapping it with p1 via k_2.s.
        eh.a(
            q3_2.c,
            z_2.J(p1).a,
            u_2.b(c0_2.d(4281084972L), 0.40f),
            0L,
            0.0f,
            0.0f,
            null,
            kotlin.jvm.internal.k_2.s(
                p1, -2026462264, RtlCancelContent(
                    cancelRecommendRtl, onConfirm, dirty, timeLeft
                )
            ),
            p1,
            12779910,
            88
        )
    }
}
