/*
 * Lays out the search field decoration: an inlined layout node with the modifier chain built from
 * 2, 30 and 1.0 holds an eh.a carrying SearchBarContent. The innerTextField slot, the shared
 * inputText state, the search callback, the caller's modifier and the recomputed changed flags all
 * pass straight through to SearchBarContent, so text handling lives there.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.eh
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import composition.reportInvalidApplier
import helpers.setNodeValue
import kotlin.jvm.internal.k_2

class SearchInnerTextFieldContent(
    private val modifier: Modifier,
    private val dirty: Int,
    private val searchClick: (String) -> Unit,
    private val inputText: MutableState<String>,
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {

    override fun invoke(innerTextField: (Composer, Int) -> Unit, p1: Composer, i1: Int) {
        var changed = i1
        // When bits 0b1110 of i1 are clear, bit 0b0100 or 0b0010 is set from j(innerTextField).
        // With i1 = 16 and j false, changed becomes 18, and 18 & 0b1011011 = 18 takes the skip
        // path below.
        if ((changed and 0b1110) == 0) {
            changed = changed or (if ((p1 as w_2).j(innerTextField)) 0b0100 else 0b0010)
        }
        if ((changed and 0b1011011) == 0b0010010 && (p1 as w_2).H()) {
            p1.V()
            return
        }
        val boxModifier = q3_2.f(
            q3_2.h(
                a_2.t(androidx.compose.ui.p.b, 2f),
                30f
            ), 1.000000f
        )
        // 内联展开的 Box 布局，内部放承载输入内容的 Surface
        val composer = p1 as w_2
        composer.b0(733328855)
        val measurePolicy = androidx.compose.foundation.layout.u_2.c(androidx.compose.ui.b_2.a, false, composer)
        composer.b0(-1323940314)
        val compositeKeyHash = composer.P
        val localMap = composer.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val skippableContent = androidx.compose.ui.layout.w_2.m(boxModifier)
        // composer.a must be an e_2; otherwise reportInvalidApplier runs and a
        // NullPointerException ends the call before any node is set up.
        if (composer.a !is androidx.compose.runtime.e_2) {
            reportInvalidApplier()
            throw NullPointerException()
        }
        composer.e0()
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        setNodeValue(composer, measurePolicy, androidx.compose.ui.node.s_2.f)
        setNodeValue(composer, localMap, androidx.compose.ui.node.s_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        // The hash read from P before node setup is written again only when O is set or Q() no
        // longer equals it.
        if (composer.O || composer.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, skippableContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        // Only dirty's bits 0b1110 are kept, plus 12582912; dirty = 6 gives 12582918, the value
        // the dialog files pass as a constant.
        eh.a(
            modifier,
            z_2.J(composer).b,
            0L, 0L, 0.0f, 0.0f, null,
            k_2.s(
                composer, 1003586574, SearchBarContent(
                    modifier,
                    searchClick,
                    inputText,
                    dirty,
                    innerTextField,
                    changed,
                )
            ),
            composer, (dirty and 0b1110) or 12582912, 124,
        )
        androidx.activity.b_2.z(composer, false, true, false, false)
    }
}
