package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import common.ComposeHelpers
import composeutil.ComposeErrors

object OutlinedTextFieldDecoration : Function3<
        (Composer, Int) -> Unit,
        Composer,
        Int,
        Unit> {
    override fun invoke(
        p1: (Composer, Int) -> Unit,
        p2: Composer,
        p3: Int
    ) {
        var dirty = p3
        if (p3 and 14 == 0) {
            dirty = dirty or if (p2.changed(p1)) 4 else 2
        }
        if (dirty and 91 != 18 || !p2.skipping) {
            val composer = p2 as androidx.compose.runtime.w_2
            // Box around the inner text field, laid out inline
            composer.b0(733328855)
            val modifier = Modifier
            val measurePolicy = androidx.compose.foundation.layout.u_2.c(
                androidx.compose.ui.b_2.a,
                false,
                composer
            )
            composer.b0(-1323940314)
            val compositeKeyHash = composer.P
            val localMap = composer.q()
            val factory = androidx.compose.ui.node.s_2.b
            val skippableUpdate = androidx.compose.ui.layout.w_2.m(modifier)
            if (composer.a !is androidx.compose.runtime.e_2) {
                ComposeErrors.invalidApplier()
            }
            composer.e0()
            if (composer.O) {
                composer.p(factory)
            } else {
                composer.q0()
            }
            ComposeHelpers.setNodeValue(composer, measurePolicy, androidx.compose.ui.node.s_2.f)
            ComposeHelpers.setNodeValue(composer, localMap, androidx.compose.ui.node.s_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
            if (composer.O || composer.Q() != compositeKeyHash) {
                androidx.activity.b_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(
                0,
                skippableUpdate,
                androidx.compose.runtime.l3_2(composer),
                composer,
                2058660585
            )
            // Bordered surface in the theme's shape that hosts the inner text field
            val border = androidx.compose.foundation.s_2.a(1.0F, androidx.compose.material3.z_2.G(composer).A)
            val shape = androidx.compose.material3.z_2.J(composer).b
            val brush = border.b
            androidx.compose.material3.eh.a(
                androidx.compose.foundation.s_2.i(modifier, border.a, brush, shape), null, 0L, 0L, 0.0F, 0.0F,
                null, kotlin.jvm.internal.k_2.s(composer, -806370546, TextFieldSurfaceContent(p1, dirty)),
                composer, 12582912, 126
            )
            androidx.activity.b_2.z(composer, false, true, false, false)
        } else {
            p2.skipToGroupEnd()
        }
    }
}
