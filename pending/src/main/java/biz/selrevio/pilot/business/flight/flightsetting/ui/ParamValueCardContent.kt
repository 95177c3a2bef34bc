package biz.selrevio.pilot.business.flight.flightsetting.ui

import com.reebot.unigcs.R

/**
 * Card body for a parameter value: a clickable row with the value text and a drop-down icon.
 * Clicking runs ExpandedClickHandler bound to expanded.
 */
class ParamValueCardContent(
    private val expanded: androidx.compose.runtime.x1<Boolean>,
    private val value: String,
    private val dirty: Int
) : (androidx.compose.foundation.layout.h0_2, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(thisCard: androidx.compose.foundation.layout.h0_2, composer: androidx.compose.runtime.p, i: Int) {
        // Returns before building anything when the bits of i masked by 0x51 equal 16 and H()
        // reports true.
        if ((i and 0x51) == 16 && (composer as androidx.compose.runtime.w_2).H()) {
            composer.V()
            return
        }
        val centerStart = androidx.compose.ui.b_2.k
        val modifier = androidx.compose.ui.p.b
        val composerImpl = composer as androidx.compose.runtime.w_2
        // Click handler is remembered and only recreated when the state object changes
        composerImpl.b0(1157296644)
        val changed = composerImpl.h(expanded)
        var onClick = composerImpl.Q()
        if (changed || onClick == androidx.compose.runtime.o_2.a) {
            onClick = ExpandedClickHandler(expanded)
            composerImpl.n0(onClick)
        }
        composerImpl.u(false)
        @Suppress("UNCHECKED_CAST")
        val clickable = androidx.compose.foundation.s_2.l(modifier, false, onClick as () -> Unit, 7)
        val rectangleShape = androidx.compose.ui.graphics.c0_2.a
        val background = androidx.compose.foundation.s_2.e(
            clickable,
            androidx.compose.material3.z_2.G(composerImpl).a,
            rectangleShape
        )
        // The same 5f goes to the row padding call and to the icon's first inset, so changing it
        // moves both.
        val padding = 5f
        val rowModifier = androidx.compose.foundation.layout.a_2.u(background, 10f, padding)
        // Row layout: value text followed by the drop-down icon
        composerImpl.b0(693286680)
        val rowMeasurePolicy = androidx.compose.foundation.layout.n3_2.a(
            androidx.compose.foundation.layout.m_2.a,
            centerStart,
            composerImpl
        )
        composerImpl.b0(-1323940314)
        val density = composerImpl.P
        val compositionLocal = composerImpl.q()
        val function0 = androidx.compose.ui.node.s_2.b
        val modifierFactory = androidx.compose.ui.layout.w_2.m(rowModifier)
        if (composerImpl.a !is androidx.compose.runtime.e_2) {
            o7.b_2.i0()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(function0)
        } else {
            composerImpl.q0()
        }
        t2.h0_2.u4(composerImpl, rowMeasurePolicy, androidx.compose.ui.node.s_2.f)
        t2.h0_2.u4(composerImpl, compositionLocal, androidx.compose.ui.node.s_2.e)
        val densityUpdate = androidx.compose.ui.node.s_2.i
        // Density is written only when O is set or the stored value differs, which avoids a write
        // on every pass.
        if (composerImpl.O || composerImpl.Q() != density) {
            androidx.activity.b_2.u(density, composerImpl, density, densityUpdate)
        }
        androidx.activity.b_2.v(0, modifierFactory, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        val textModifier = androidx.compose.foundation.s_2.e(
            modifier,
            androidx.compose.material3.z_2.G(composerImpl).a,
            rectangleShape
        )
        val textStyle = androidx.compose.material3.z_2.L(composerImpl).o
        val contentColor = androidx.compose.ui.graphics.u_2.e
        // The packed argument takes dirty shifted right by 6, masked with 0xe, then ORs in 0x180.
        // For example, dirty 0x80 gives 2, so 0x182 is passed.
        androidx.compose.material3.el.b(
            value,
            textModifier,
            contentColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composerImpl,
            (dirty shr 6) and 0xe or 0x180,
            0,
            65528
        )
        // The icon has a null description and uses the same contentColor as the text, so both
        // change together.
        androidx.compose.material3.bb_2.a(
            t2.h0_2.g4(R.drawable.ic_flight_drop_down, composerImpl),
            null,
            androidx.compose.foundation.layout.q3_2.r(
                androidx.compose.foundation.layout.a_2.x(modifier, padding, 0.0f, 0.0f, 0.0f, 14),
                7f,
                6f
            ),
            contentColor,
            composerImpl,
            3512,
            0
        )
        // Closes the row opened above and must stay paired with its b0 calls.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
