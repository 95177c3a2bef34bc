package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.reebot.unigcs.R
import common.ComposeHelpers
import composeutil.ComposeErrors

object CompassInfoHeader :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        if (p3 and 81 == 16 && p2.skipping)
            p2.skipToGroupEnd()
        else {
            val rowModifier = androidx.compose.foundation.s_2.e(
                Modifier,
                androidx.compose.material3.z_2.G(p2).r,
                androidx.compose.ui.graphics.c0_2.a
            )
            val composer = p2 as androidx.compose.runtime.w_2
            // Row with a background colour, laid out inline
            composer.b0(693286680)
            val measurePolicy = androidx.compose.foundation.layout.n3_2.a(
                androidx.compose.foundation.layout.m_2.a,
                androidx.compose.ui.b_2.j,
                composer
            )
            composer.b0(-1323940314)
            val compositeKeyHash = composer.P
            val localMap = composer.q()
            val factory = androidx.compose.ui.node.s_2.b
            val skippableUpdate = androidx.compose.ui.layout.w_2.m(rowModifier)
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
            // One equally weighted, centred column title per label
            listOf(
                R.string.flight_compass_device_id,
                R.string.flight_compass_device_type,
                R.string.flight_compass_bus_id,
                R.string.flight_compass_bus_type,
                R.string.flight_compass_address,
                R.string.flight_compass_direction
            ).forEach { labelRes ->
                val style = androidx.compose.material3.z_2.L(composer).o
                val cellModifier = androidx.compose.foundation.layout.p3_2.a.a(Modifier, 1.0F, true)
                androidx.compose.material3.el.b(
                    androidx.work.impl.model.f_2.v0(labelRes, composer), cellModifier, 0L, 0L, null, null, null,
                    0L, null, androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 65020
                )
            }
            androidx.activity.b_2.z(composer, false, true, false, false)
        }
    }

}
