/*
 * Builds a text field's decoration inside one outer layout node, in this order: an element made by
 * a_2.x and a_2.d, the optional leading icon, an inner box weighted through columnScope that holds
 * the placeholder and the inner text field, and then the optional trailing icon. The outer node
 * and the inner box each repeat the same node-setup sequence used by TextFieldContainer, with the
 * box using u_2.c and center2. Each slot gets its changed flags from a different three-bit range
 * of dirty. The placeholder shows only while value is empty.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.text.m1_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.ui.node.s_2
import androidx.compose.ui.text.y1_2
import app.ui.screens.h0_2

class TextFieldDecorator(
    private val leadingIcon: Function2<p, Int, Unit>?,
    private val dirty: Int,
    private val trailingIcon: Function2<p, Int, Unit>?,
    private val value: String,
    private val placeholder: String?,
    private val fontSize: Long,
) : Function3<Function2<p, Int, Unit>, p, Int, Unit> {

    override fun invoke(
        innerTextField: Function2<p, Int, Unit>,
        composer: p,
        changed: Int
    ) {
        var updatedChanged = changed
        // When the low bits of changed are 0, the composer's j decides whether 4 or 2 is added for
        // innerTextField, e.g. changed = 0 with j true becomes 4.
        if ((changed and 14) == 0) {
            updatedChanged = updatedChanged or if ((composer as w_2).j(innerTextField)) 4 else 2
        }
        val dirty1 = updatedChanged
        // Masking with 91 keeps bits 0, 1, 3, 4 and 6, and only 18 (bits 1 and 4) reaches the H()
        // check; e.g. changed = 16 with j false gives 18 and may exit early, while 4 from j true
        // never matches.
        if ((dirty1 and 91) == 18) {
            val impl = composer as w_2
            if (impl.H()) {
                impl.V()
                return
            }
        }
        // modifier stays the base modifier and is reused for the a_2.x element and for the weight;
        // modifier2 is used only for the outer node.
        val modifier = androidx.compose.ui.p.b
        val center = androidx.compose.ui.b_2.k
        val leadingIcon = leadingIcon
        val dirty = dirty
        val trailingIcon = trailingIcon
        val value = value
        val placeholder = placeholder
        val fontSize = fontSize
        val composerImpl = composer as w_2
        composerImpl.b0(693286680)

        val columnMeasurePolicy = n3_2.a(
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
        if (composerImpl.O) {
            composerImpl.p(factory)
        } else {
            composerImpl.q0()
        }

        h0_2.u4(composerImpl, columnMeasurePolicy, s_2.f)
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

        // p3_2.a is used only as the scope whose a call produces the weight modifier for the inner
        // box.
        val columnScope = p3_2.a

        // a_2.x gets the base modifier, 12, three zeros and 14, and a_2.d emits the result before
        // the leading icon group.
        a_2.d(a_2.x(modifier, 12, 0f, 0f, 0f, 14), composerImpl)

        composerImpl.b0(919276323) // Leading icon
        // (dirty shr 3) and 14 moves bits 4 to 6 of dirty down to bits 1 to 3 for leadingIcon,
        // e.g. dirty = 0x70 gives 14; with a null icon the group still opens and closes.
        leadingIcon?.invoke(composerImpl, (dirty shr 3) and 14)
        composerImpl.u(false)

        // columnScope.a is called with 1f and true, and its result becomes the inner box's
        // modifier through w_2.m below.
        val weight = columnScope.a(modifier, 1f, true)

        val center2 = androidx.compose.ui.b_2.d
        composerImpl.b0(733328855)

        // The inner box takes its own density3 and layoutDirection3, but reuses factory and
        // layoutDirectionLocalProvided from the outer node.
        val measurePolicy3 = androidx.compose.foundation.layout.u_2.c(center2, false, composerImpl)

        composerImpl.b0(-1323940314)

        val density3 = composerImpl.P
        val layoutDirection3 = composerImpl.q()
        val modifier3 = androidx.compose.ui.layout.w_2.m(weight)

        if (composerImpl.a !is e_2) o7.b_2.i0()
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(factory)
        } else {
            composerImpl.q0()
        }

        h0_2.u4(composerImpl, measurePolicy3, s_2.f)
        h0_2.u4(composerImpl, layoutDirection3, s_2.e)
        if (composerImpl.O || composerImpl.Q() != density3) {
            androidx.activity.b_2.u(density3, composerImpl, density3, layoutDirectionLocalProvided)
        }

        androidx.activity.b_2.v(0, modifier3, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)

        composerImpl.b0(699489001) // Placeholder
        // With a non-empty value or a null placeholder nothing is emitted here, but the b0 call
        // above and the u(false) below run on both paths.
        if (value.isEmpty() && placeholder != null) {
            // fontSize goes into y1_2.a, and one more style value comes from
            // z_2.L(composerImpl).l; all other arguments are left as zero or null.
            val textStyle = y1_2.a(
                0,
                16777213,
                0L,
                fontSize,
                0L,
                0L,
                null,
                null,
                z_2.L(composerImpl).l,
                null,
                null,
                null
            )
            // The colour is z_2.G(composerImpl).s passed through u_2.b with 0.6f; the flags are
            // (dirty shr 12) and 14, bits 13 to 15 of dirty, e.g. dirty = 0xE000 gives 14.
            el.b(
                placeholder,
                null,
                androidx.compose.ui.graphics.u_2.b(
                    z_2.G(composerImpl).s,
                    0.6f
                ),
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
                (dirty shr 12) and 14,
                0,
                65530
            )
        }
        composerImpl.u(false)

        // Invoke the inner text field slot
        m1_2.v((dirty1 and 14), innerTextField, composerImpl, false, true)

        // These two u(false) calls match in count the inner box's b0(733328855) and the
        // b0(-1323940314) that follows it, and they must come before the trailing icon group.
        composerImpl.u(false)
        composerImpl.u(false)
        composerImpl.b0(691524904) // Trailing icon
        // (dirty shr 6) and 14 moves bits 7 to 9 of dirty down to bits 1 to 3 for trailingIcon,
        // e.g. dirty = 0x380 gives 14.
        trailingIcon?.invoke(composerImpl, (dirty shr 6) and 14)
        // b_2.z and the final u(false) run on every path after the trailing icon, whether or not
        // trailingIcon is null.
        androidx.activity.b_2.z(composerImpl, false, false, true, false)
        composerImpl.u(false)
    }
}
