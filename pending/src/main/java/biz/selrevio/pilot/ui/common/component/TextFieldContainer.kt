/*
 * Emits one layout node around the inner text field slot. It builds a measure policy from m_2.a
 * and center alignment, creates or updates the node through the composer, writes the policy,
 * layout direction and density, and then invokes innerTextField inside it. The two b0 calls near
 * the start and the two u(false) calls at the end come in the same count. Adding or removing a
 * call on only one side breaks that balance.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.ui.node.s_2
import app.ui.screens.h0_2

class TextFieldContainer(
    private val innerTextField: Function2<p, Int, Unit>,
    private val dirty: Int
) : Function2<p, Int, Unit> {

    override fun invoke(composer: p, changed: Int) {
        // Early exit only when changed masked with 11 equals 2 and H() is true, in which case V()
        // runs instead of any content; e.g. changed = 6 is 0110, and 0110 and 1011 gives 0010, so
        // it exits like changed = 2 does.
        if ((changed and 11) == 2) {
            val impl = composer as w_2
            if (impl.H()) {
                impl.V()
                return
            }
        }

        // The node's modifier starts from the base modifier androidx.compose.ui.p.b passed through
        // a_2.t with 6; w_2.m then turns that into modifier2.
        val modifier = a_2.t(androidx.compose.ui.p.b, 6)
        val center = androidx.compose.ui.b_2.k
        val innerTextField = innerTextField
        val dirty = dirty
        val composerImpl = composer as w_2
        composerImpl.b0(693286680)
        val measurePolicy = n3_2.a(
            m_2.a,
            center,
            composerImpl
        )
        
        composerImpl.b0(-1323940314)
        
        val density = composerImpl.P
        val layoutDirection = composerImpl.q()
        
        val factory = s_2.b
        val modifier2 = androidx.compose.ui.layout.w_2.m(modifier)
        if (composerImpl.a !is e_2) o7.b_2.i0()
        
        composerImpl.e0()
        // O picks the branch: when true, a node is made from factory s_2.b via p(factory),
        // otherwise q0() is called instead.
        if (composerImpl.O) {
            composerImpl.p(factory)
        } else {
            composerImpl.q0()
        }
        
        // Measure policy and layout direction are written with h0_2.u4 under keys s_2.f and s_2.e;
        // density is rewritten only when O is true or Q() differs from it.
        h0_2.u4(composerImpl, measurePolicy, s_2.f)
        h0_2.u4(composerImpl, layoutDirection, s_2.e)
        
        val layoutDirectionLocalProvided = s_2.i
        if (composerImpl.O || (composerImpl.Q() != density)) {
            androidx.activity.b_2.u(density, composerImpl, density, layoutDirectionLocalProvided)
        }
        
        androidx.activity.b_2.v(
            0,
            modifier2,
            androidx.compose.runtime.l3_2(composerImpl),
            composerImpl,
            2058660585
        )
        
        // dirty and 14 keeps bits 1 to 3 of dirty as the flags for innerTextField, e.g. dirty = 31
        // gives 14.
        m1_2.v((dirty and 14), innerTextField, composerImpl, false, true)
        composerImpl.u(false)
        composerImpl.u(false)
    }
}
