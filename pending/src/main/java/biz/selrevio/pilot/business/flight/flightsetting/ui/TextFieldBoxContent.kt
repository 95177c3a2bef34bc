/*
 * Wraps innerTextField in a single row layout, built by direct calls on the composer rather than
 * through a Row call. It first builds a modifier from s_2.e, a colour field of z_2.G(p1) and a_2.t
 * with 6. It then takes a measure policy for that alignment, creates or reuses a node, and writes
 * the policy, the composition locals and the key hash into it. Finally it emits the inner field
 * and balances the two b0 calls with two u(false) calls.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.screens.setComposerValue
import util.throwInvalidApplier

class TextFieldBoxContent(
    private val innerTextField: (Composer, Int) -> Unit,
    private val dirty: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // This body uses mask 11: p2 = 2 gives 2 and leads to H(), while p2 = 3 gives 3 and the
        // box is always built.
        if ((p2 and 11) == 2) {
            val composerImpl = p1 as androidx.compose.runtime.w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        val modifier = androidx.compose.foundation.layout.a_2.t(
            androidx.compose.foundation.s_2.e(
                Modifier,
                androidx.compose.material3.z_2.G(p1).r,
                androidx.compose.ui.graphics.c0_2.a
            ),
            6
        )
        val alignment = androidx.compose.ui.b_2.k
        // The cast is repeated because the earlier one is scoped to the if block; a composer that
        // is not a w_2 throws ClassCastException here.
        val composerImpl = p1 as androidx.compose.runtime.w_2
        // Row layout holding the inner text field
        composerImpl.b0(693286680)
        val measurePolicy = androidx.compose.foundation.layout.n3_2.a(androidx.compose.foundation.layout.m_2.a, alignment, composerImpl)
        composerImpl.b0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val currentCompositionLocalMap = composerImpl.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val modifierMaterialized = androidx.compose.ui.layout.w_2.m(modifier)
        // Any applier field a that is not an e_2 reaches throwInvalidApplier before any node work
        // starts.
        if (composerImpl.a !is androidx.compose.runtime.e_2) {
            throwInvalidApplier()
        }
        composerImpl.e0()
        // O chooses between calling p with nodeFactory and calling q0; the setComposerValue writes
        // below follow either branch.
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        setComposerValue(composerImpl, measurePolicy, androidx.compose.ui.node.s_2.f)
        setComposerValue(composerImpl, currentCompositionLocalMap, androidx.compose.ui.node.s_2.e)
        val keyHashSetter = androidx.compose.ui.node.s_2.i
        // The key hash is written only when O is set or Q() differs from the hash read earlier, so
        // an unchanged hash skips b_2.u.
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, keyHashSetter)
        }
        androidx.activity.b_2.v(0, modifierMaterialized, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        // Only bits 1 to 3 of dirty are passed on: dirty = 30 gives 14, and dirty = 17 gives 0.
        androidx.compose.foundation.text.m1_2.v(dirty and 14, innerTextField, composerImpl, false, true)
        // These two u(false) calls pair with the two b0 keys opened above, so adding or removing
        // one means changing the other.
        composerImpl.u(false)
        composerImpl.u(false)
    }
}
