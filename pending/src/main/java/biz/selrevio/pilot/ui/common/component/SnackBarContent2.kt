/*
 * Lays out a row with SnackBarDefaults padding that holds the message text. Only when actionLabel
 * is non-null does a clickable box with the action label follow it. Colors and styles come from
 * z_2.G and z_2.L of the composer. The row and the box each go through the same composer sequence:
 * open a group, compute a policy, capture P and q(), call p or q0, then write the policy, the
 * locals and the key hash before the content.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2

class SnackBarContent2(
    private val snackBar: SnackBarData,
    private val onActionClick: () -> Unit,
    private val dirty: Int,
) : (p, Int) -> Unit {

    override fun invoke(p1: p, p2: Int) {
        // When p2 masked with 11 equals 2 and composer.H() is true, composer.V() runs and nothing
        // is laid out.
        if ((p2 and 11) == 2) {
            val composer = p1 as w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }

        val baseModifier = androidx.compose.ui.p.b
        val rowModifier = androidx.compose.foundation.layout.a_2.u(
            baseModifier, SnackBarDefaults.horizontalPadding, SnackBarDefaults.verticalPadding
        )
        val arrangement = androidx.compose.foundation.layout.m_2.g
        val verticalAlignment = androidx.compose.ui.b_2.k
        val composer = p1 as w_2

        // Row
        composer.b0(693286680)
        val rowPolicy = androidx.compose.foundation.layout.n3_2.a(arrangement, verticalAlignment, composer)
        composer.b0(-1323940314)
        val rowKeyHash = composer.P
        val rowLocals = composer.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
        // This is computed once and reused for the box. If composer.a is not an
        // androidx.compose.runtime.e_2, o7.b_2.i0 runs and a NullPointerException is thrown before
        // the row starts.
        val hasApplier = composer.a is androidx.compose.runtime.e_2
        if (!hasApplier) {
            o7.b_2.i0()
            throw NullPointerException()
        }
        composer.e0()
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        t2.h0_2.u4(composer, rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.s_2.e
        t2.h0_2.u4(composer, rowLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        // The key hash is written only when composer.O is true or r7.b_2.b2 finds the value from
        // composer.Q() different, so an unchanged hash is not written again.
        if (composer.O || !r7.b_2.b2(composer.Q(), rowKeyHash)) {
            androidx.activity.b_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, rowContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)

        val message = snackBar.message
        val messageStyle = z_2.L(composer).n
        el.b(
            message, null, z_2.G(composer).v, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, messageStyle, composer, 0, 0, 65530
        )

        // This group is opened before the null check, so this call runs on both paths; a null
        // actionLabel leaves the row with only the message.
        composer.b0(-539783259)
        val actionLabel = snackBar.actionLabel
        if (actionLabel != null) {
            val actionModifier = androidx.compose.foundation.layout.a_2.x(
                baseModifier, SnackBarDefaults.actionStartPadding, 0f, 0f, 0f, 14
            )
            // Remembered click handler, recreated only when the callback changes
            composer.b0(1157296644)
            val callbackChanged = composer.h(onActionClick)
            var onClick = composer.Q()
            // The handler is also rebuilt when the slot read by composer.Q() holds o_2.a. The new
            // SnackBarActionClick is then stored with composer.n0, and later passes reuse it.
            if (callbackChanged || onClick === androidx.compose.runtime.o_2.a) {
                onClick = SnackBarActionClick(onActionClick)
                composer.n0(onClick)
            }
            composer.u(false)
            val clickableModifier = androidx.compose.foundation.s_2.l(actionModifier, false, onClick as () -> Unit, 7)
            val contentAlignment = androidx.compose.ui.b_2.f

            // Box
            composer.b0(733328855)
            val boxPolicy = androidx.compose.foundation.layout.u_2.c(contentAlignment, false, composer)
            composer.b0(-1323940314)
            val boxKeyHash = composer.P
            val boxLocals = composer.q()
            val boxContent = androidx.compose.ui.layout.w_2.m(clickableModifier)
            if (!hasApplier) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            composer.e0()
            if (composer.O) {
                composer.p(nodeFactory)
            } else {
                composer.q0()
            }
            t2.h0_2.u4(composer, boxPolicy, setMeasurePolicy)
            t2.h0_2.u4(composer, boxLocals, setLocals)
            if (composer.O || !r7.b_2.b2(composer.Q(), boxKeyHash)) {
                androidx.activity.b_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            androidx.activity.b_2.v(0, boxContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
            val actionStyle = z_2.L(composer).n
            // The action label differs from the message in its color, z_2.G(composer).e instead of
            // .v, and in the extra i_2(6) argument.
            el.b(
                actionLabel, null, z_2.G(composer).e, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.i_2(6), 0L, 0, false, 0, 0, null, actionStyle, composer, 0, 0, 65018
            )
            // This closes the box inside the action branch, so the row's closing call below runs
            // whether or not an action was drawn.
            androidx.activity.b_2.z(composer, false, true, false, false)
        }
        androidx.activity.b_2.z(composer, false, false, true, false)
        composer.u(false)
    }
}
