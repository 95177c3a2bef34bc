package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.bb_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.w_2
import com.reebot.unigcs.R
import composition.reportInvalidApplier
import helpers.loadResourcePainter
import helpers.setNodeValue

class DropdownFieldContent(
    private val expanded: MutableState<Boolean>,
    private val value: String,
    private val dirty: Int,
) : (h0_2, Composer, Int) -> Unit {

    override fun invoke(card: h0_2, p1: Composer, i: Int) {
        // Skips only when the flags masked with 0b1010001 equal 0b0010000 and H() is true.
        if ((i and 0b1010001) == 0b0010000 && (p1 as w_2).H()) {
            p1.V()
            return
        }
        val verticalAlignment = androidx.compose.ui.b_2.k
        val baseModifier = androidx.compose.ui.p.b
        val composer = p1 as w_2
        // 记住点击后展开下拉的回调
        composer.b0(1157296644)
        // A new ExpandDropdownAction is made only when h(expanded) is true or the slot still holds
        // o_2.a. Otherwise the stored lambda is reused across recompositions.
        val expandedChanged = composer.h(expanded)
        var onClick = composer.Q()
        if (expandedChanged || onClick === androidx.compose.runtime.o_2.a) {
            onClick = ExpandDropdownAction(expanded)
            composer.n0(onClick)
        }
        composer.u(false)
        @Suppress("UNCHECKED_CAST")
        val clickableModifier = androidx.compose.foundation.s_2.l(baseModifier, false, onClick as () -> Unit, 7)
        val backgroundColor = z_2.G(composer).a
        val rectangleShape = androidx.compose.ui.graphics.c0_2.a
        val backgroundModifier = androidx.compose.foundation.s_2.e(clickableModifier, backgroundColor, rectangleShape)
        // spacing feeds both the row modifier and the arrow's modifier, so changing it moves both.
        val spacing = 5f
        val rowModifier = a_2.u(backgroundModifier, 10f, spacing)
        // 内联展开的 Row 布局：文字 + 下拉箭头
        composer.b0(693286680)
        val measurePolicy = n3_2.a(m_2.a, verticalAlignment, composer)
        composer.b0(-1323940314)
        val compositeKeyHash = composer.P
        val localMap = composer.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val skippableContent = androidx.compose.ui.layout.w_2.m(rowModifier)
        // Any applier other than e_2 is reported and then throws before the row node exists.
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
        // The hash is written for a new node, or when it differs from the stored one.
        if (composer.O || composer.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, skippableContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        val textModifier = q3_2.j(
            androidx.compose.foundation.s_2.e(
                baseModifier,
                z_2.G(composer).a,
                rectangleShape
            ), 0.0f, 40f, 1
        )
        val textStyle = z_2.L(composer).o
        val contentColor = androidx.compose.ui.graphics.u_2.e
        el.b(
            value, textModifier, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            textStyle, composer, ((dirty shr 6) and 0b1110) or 0x180, 0, 65528
        )
        bb_2.a(
            loadResourcePainter(R.drawable.ic_flight_drop_down, composer),
            null,
            q3_2.r(
                a_2.x(
                    baseModifier, spacing, 0.0f, 0.0f, 0.0f, 14
                ), 7f, 6f
            ),
            contentColor,
            composer, 3512, 0
        )
        androidx.activity.b_2.z(composer, false, true, false, false)
    }
}
