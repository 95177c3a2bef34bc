/*
 * Lays out a column that holds an a_2.d element, then a z_2.b control, then another a_2.d, then a
 * row of three text titles plus an empty fourth slot. The z_2.b control's click value is an
 * AddDialogOpener over showAddDialog. The column and the row go through the same node-setup
 * sequence. The row reuses the setter values captured while the column was set up, so those must
 * be assigned before the row starts.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import com.reebot.unigcs.R

class FlightSettingsStickyHeader(
    private val showAddDialog: androidx.compose.runtime.x1<Boolean>
) : (androidx.compose.foundation.lazy.c_2, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(stickyHeader: androidx.compose.foundation.lazy.c_2, composer: androidx.compose.runtime.p, i: Int) {
        // When bits 0x51 of i equal 16 and H() is true, V() is called and nothing below runs, so
        // no column, control or titles are emitted in that pass.
        if ((i and 0x51) == 16 && (composer as androidx.compose.runtime.w_2).H()) {
            composer.V()
            return
        }
        val modifier = androidx.compose.ui.p.b
        val fillMaxWidth = androidx.compose.foundation.layout.q3_2.f(modifier, 1.0f)
        val centerHorizontally = androidx.compose.ui.b_2.n
        val composerImpl = composer as androidx.compose.runtime.w_2
        // Outer column
        composerImpl.b0(-483455358)
        val columnMeasurePolicy = androidx.compose.foundation.layout.g0_2.a(
            androidx.compose.foundation.layout.m_2.c,
            centerHorizontally,
            composerImpl
        )
        composerImpl.b0(-1323940314)
        val density = composerImpl.P
        val compositionLocal = composerImpl.q()
        val function0 = androidx.compose.ui.node.s_2.b
        val modifierFactory = androidx.compose.ui.layout.w_2.m(fillMaxWidth)
        if (composerImpl.a !is androidx.compose.runtime.e_2) {
            o7.b_2.i0()
        }
        composerImpl.e0()
        // O chooses between p(function0), which is given the factory read from s_2.b, and q0().
        // Both branches are followed by the same setter calls.
        if (composerImpl.O) {
            composerImpl.p(function0)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        t2.h0_2.u4(composerImpl, columnMeasurePolicy, setMeasurePolicy)
        val setCompositionLocal = androidx.compose.ui.node.s_2.e
        t2.h0_2.u4(composerImpl, compositionLocal, setCompositionLocal)
        val densityUpdate = androidx.compose.ui.node.s_2.i
        // The density update runs only when O is true or when Q() returns something other than the
        // P captured above.
        if (composerImpl.O || composerImpl.Q() != density) {
            androidx.activity.b_2.u(density, composerImpl, density, densityUpdate)
        }
        androidx.activity.b_2.v(0, modifierFactory, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        // This one value sizes both a_2.d elements around the control and the row's padding
        // through a_2.v, so changing it moves all three together.
        val spacing = 8f
        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.q3_2.p(modifier, spacing), composerImpl)
        // Click handler is remembered and only recreated when the state object changes
        composerImpl.b0(1157296644)
        val changed = composerImpl.h(showAddDialog)
        var rememberedValue = composerImpl.Q()
        // A new AddDialogOpener is built only when h(showAddDialog) is true or when Q() returns
        // o_2.a. Otherwise the value from Q() is reused as the click value.
        if (changed || rememberedValue == androidx.compose.runtime.o_2.a) {
            rememberedValue = AddDialogOpener(showAddDialog)
            composerImpl.n0(rememberedValue)
        }
        composerImpl.u(false)
        // The kept value is cast to () -> Unit and passed as z_2.b's first argument, with
        // HeaderSingletons.addButtonContent as its tenth.
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.z_2.b(
            rememberedValue as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            HeaderSingletons.addButtonContent,
            composerImpl,
            805306368,
            510
        )
        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.q3_2.p(modifier, spacing), composerImpl)
        // The row's modifier starts from q3_2.f at 1.0f, like the column's. It then adds spacing
        // as a_2.v's first amount with 0.0f as the second, and finally goes through s_2.e with
        // z_2.G(composerImpl).r and c0_2.a.
        val modifier2 = androidx.compose.foundation.s_2.e(
            androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.q3_2.f(modifier, 1.0f), spacing, 0.0f, 2),
            androidx.compose.material3.z_2.G(composerImpl).r,
            androidx.compose.ui.graphics.c0_2.a
        )
        val arrangement = androidx.compose.foundation.layout.m_2.g
        val verticalAlignment = androidx.compose.ui.b_2.k
        // Header row with the column titles
        composerImpl.b0(693286680)
        val rowMeasurePolicy = androidx.compose.foundation.layout.n3_2.a(arrangement, verticalAlignment, composerImpl)
        // Repeats the column's node setup for the row. It reuses function0, setMeasurePolicy,
        // setCompositionLocal and densityUpdate, but uses its own density2, compositionLocal2 and
        // modifierFactory2.
        composerImpl.b0(-1323940314)
        val density2 = composerImpl.P
        val compositionLocal2 = composerImpl.q()
        val modifierFactory2 = androidx.compose.ui.layout.w_2.m(modifier2)
        if (composerImpl.a !is androidx.compose.runtime.e_2) {
            o7.b_2.i0()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(function0)
        } else {
            composerImpl.q0()
        }
        t2.h0_2.u4(composerImpl, rowMeasurePolicy, setMeasurePolicy)
        t2.h0_2.u4(composerImpl, compositionLocal2, setCompositionLocal)
        if (composerImpl.O || composerImpl.Q() != density2) {
            androidx.activity.b_2.u(density2, composerImpl, density2, densityUpdate)
        }
        androidx.activity.b_2.v(0, modifierFactory2, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        val rowScope = androidx.compose.foundation.layout.p3_2.a
        // Each title and the final a_2.d receive the same rowScope.a(modifier, 1.0f, true)
        // modifier. Every title also uses i_2(3) and z_2.L(composerImpl).o.
        androidx.compose.material3.el.b(
            androidx.work.impl.model.f_2.v0(R.string.flight_name, composerImpl),
            rowScope.a(
                modifier,
                1.0f,
                true
            ),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            androidx.compose.material3.z_2.L(composerImpl).o,
            composerImpl,
            0,
            0,
            65020
        )
        // Unlike its neighbours, this title is a literal string rather than a resource read
        // through f_2.v0, and it passes 6 where the others pass 0.
        androidx.compose.material3.el.b(
            "component Id",
            rowScope.a(
                modifier,
                1.0f,
                true
            ),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            androidx.compose.material3.z_2.L(composerImpl).o,
            composerImpl,
            6,
            0,
            65020
        )
        androidx.compose.material3.el.b(
            androidx.work.impl.model.f_2.v0(R.string.flight_gripper_hook_count, composerImpl),
            rowScope.a(
                modifier,
                1.0f,
                true
            ),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            androidx.compose.material3.z_2.L(composerImpl).o,
            composerImpl,
            0,
            0,
            65020
        )
        androidx.compose.foundation.layout.a_2.d(
            rowScope.a(
                modifier,
                1.0f,
                true
            ),
            composerImpl
        )
        // These closing calls pair, in reverse order, with the b0 groups and node setups opened
        // for the row and then for the column. A change to either container must keep them
        // matched.
        composerImpl.u(false)
        composerImpl.u(true)
        composerImpl.u(false)
        androidx.activity.b_2.z(composerImpl, false, false, true, false)
        composerImpl.u(false)
    }
}
