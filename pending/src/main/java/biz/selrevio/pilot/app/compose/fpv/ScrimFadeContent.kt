/*
 * Fills the available area using eh.a. It passes a theme value a, a color built from a fixed long
 * adjusted with 0.4f, and FpvPanelComposables.scrimContent as the content.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.eh

/**
 * 全屏半透明遮罩层
 */
object ScrimFadeContent :
    (androidx.compose.animation.s0_2, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(
        animatedVisibilityScope: androidx.compose.animation.s0_2,
        composer: androidx.compose.runtime.p,
        flags: Int
    ) {
        // There is no skip check and the scope argument is unused, so every invocation re-emits
        // the same layer.
        val fillMaxSize = androidx.compose.foundation.layout.q3_2.c
        val scrimColor = androidx.compose.ui.graphics.u_2.b(
            androidx.compose.ui.graphics.c0_2.d(4281084972L),
            0.4f
        )
        eh.a(
            fillMaxSize,
            androidx.compose.material3.z_2.J(composer).a,
            scrimColor,
            0L,
            0f,
            0f,
            null,
            FpvPanelComposables.scrimContent,
            composer,
            12779910,
            88
        )
    }
}
