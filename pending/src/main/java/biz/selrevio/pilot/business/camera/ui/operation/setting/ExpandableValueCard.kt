/*
 * Builds the card row from a fixed sequence of composer calls. The click handler is fetched from
 * or stored in the composer, then the row node is set up with its measure policy, locals and key
 * hash. The text and icon are emitted next, and b_2.z is called after both. The row carries the
 * click handler and a z_2.G background colour, and the text gets a second background of the same
 * colour and shape.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.bb_2
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import app.ui.screens.loadResourcePainter
import app.ui.screens.setComposerValue
import composeutil.invalidApplier
import com.reebot.unigcs.R

/*
 * Card content: a row with the current value and a drop-down icon on the right.
 * Tapping the row sets the expanded flag.
 */
class ExpandableValueCard(
    private val expanded: MutableState<Boolean>,
    private val value: String,
    private val dirtyFlags: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override operator fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // The early exit is considered only when changed and 0x51 equals 16. Changed 16 or 48
        // qualifies, while 17 or 32 does not; H() then decides whether V() is called and nothing
        // is drawn.
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer as w_2
            if (skippingComposer.H()) {
                skippingComposer.V()
                return
            }
        }
        val verticalAlignment = androidx.compose.ui.b_2.k
        val modifier = Modifier
        val expandedState = expanded
        val composerImpl = composer as w_2
        composerImpl.b0(1157296644)
        val stateChanged = composerImpl.h(expandedState)
        var onClick = composerImpl.Q()
        // Remembered click handler, recreated when the expanded state changes
        if (stateChanged || onClick === androidx.compose.runtime.o_2.a) {
            // The new action holds the same MutableState it was built from, so a click writes true
            // into state shared with whoever created this card.
            onClick = ExpandMenuAction(expandedState)
            composerImpl.n0(onClick)
        }
        composerImpl.u(false)
        @Suppress("UNCHECKED_CAST")
        val clickableModifier = androidx.compose.foundation.s_2.l(modifier, false, onClick as () -> Unit, 7)
        val primaryColor = androidx.compose.material3.z_2.G(composerImpl).a
        val shape = androidx.compose.ui.graphics.c0_2.a
        val backgroundModifier = androidx.compose.foundation.s_2.e(clickableModifier, primaryColor, shape)
        // The same 5f gap is used as the row's second padding value and as the icon's leading
        // offset below.
        val spacing = 5f
        val rowModifier = androidx.compose.foundation.layout.a_2.u(backgroundModifier, 10f, spacing)
        val text = value
        val flags = dirtyFlags
        composerImpl.b0(693286680)
        val measurePolicy = androidx.compose.foundation.layout.n3_2.a(
            androidx.compose.foundation.layout.m_2.a,
            verticalAlignment,
            composerImpl
        )
        composerImpl.b0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val content = androidx.compose.ui.layout.w_2.m(rowModifier)
        // If the composer's a field is not an e_2, invalidApplier() is called before any node
        // work.
        if (composerImpl.a !is androidx.compose.runtime.e_2) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        setComposerValue(composerImpl, measurePolicy, androidx.compose.ui.node.s_2.f)
        setComposerValue(composerImpl, localMap, androidx.compose.ui.node.s_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        // The key-hash setter runs only when O is true or the value from Q() differs from
        // compositeKeyHash.
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, content, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        val textModifier = androidx.compose.foundation.layout.q3_2.j(
            androidx.compose.foundation.s_2.e(modifier, androidx.compose.material3.z_2.G(composerImpl).a, shape),
            0f,
            40f,
            1
        )
        val textStyle = androidx.compose.material3.z_2.L(composerImpl).o
        val contentColor = androidx.compose.ui.graphics.u_2.e
        // The flags argument takes bits 4 to 6 of dirtyFlags and adds 0x180; dirtyFlags 0x10 gives
        // 2, which becomes 0x182.
        el.b(text, textModifier, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, ((flags shr 3) and 0xe) or 0x180, 0, 65528)
        bb_2.a(
            loadResourcePainter(R.drawable.ic_flight_drop_down, composerImpl),
            null,
            androidx.compose.foundation.layout.q3_2.r(
                androidx.compose.foundation.layout.a_2.x(modifier, spacing, 0f, 0f, 0f, 14),
                7f,
                6f
            ),
            contentColor,
            composerImpl,
            3512,
            0
        )
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
