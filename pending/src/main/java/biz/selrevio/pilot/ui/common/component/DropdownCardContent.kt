/*
 * Draws a clickable card row that shows the current value string followed by a drop-down icon, and
 * sets the shared expanded state to true when tapped. Each call first checks the changed flags and
 * may skip. Otherwise it builds the row modifier, remembers one ExpandOnClick per expanded state,
 * and opens groups and a layout node. It then fills them with the text and the icon and closes
 * them in one final call.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.bb_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l3_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.u_2
import app.ui.screens.loadResourcePainter
import app.ui.screens.setComposerValue
import com.reebot.unigcs.R

/**
 * DropdownCard 内容组合项
 */
class DropdownCardContent(
    private val modifier: Modifier,
    private val expanded: MutableState<Boolean>,
    private val value: String,
    private val dirty: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(card: ColumnScope, composer: Composer, dirty1: Int) {
        // Skips only when the flags masked with 0x51 equal 16 and the composer allows skipping.
        // For example, 0x12 masks to 0x10 and skips.
        if ((dirty1 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val centerVertical = androidx.compose.ui.b_2.k
            val arrangement = m_2.g

            val modifier2 = androidx.compose.foundation.s_2.e(
                modifier.then(q3_2.c),
                z_2.G(composer).a,
                c0_2.a,
            )

            // The click handler is cached so that recompositions reuse the same ExpandOnClick. A
            // new one is made only when the expanded state object changes or nothing is stored
            // yet.
            composer.startReplaceableGroup(1157296644)
            val changed = composer.changed(expanded)
            var rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = ExpandOnClick(expanded = expanded)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()

            // The cast holds because the value stored in this slot is an ExpandOnClick, which
            // implements () -> Unit.
            @Suppress("UNCHECKED_CAST")
            val modifier3 = a_2.u(
                androidx.compose.foundation.s_2.l(modifier2, false, rememberedValue as () -> Unit, 7),
                10f,
                5f,
            )

            composer.startReplaceableGroup(693286680)

            val rowPolicy = n3_2.a(arrangement, centerVertical, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.compoundKeyHash
            val screenDensity = composer.currentCompositionLocalMap
            val nodeClass = androidx.compose.ui.node.s_2.b
            val modifierWithScreenDensity = androidx.compose.ui.layout.w_2.m(modifier3)

            if (composer.applier !is Applier<*>) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created on first insertion; on later compositions the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeClass)
            } else {
                composer.useNode()
            }

            val screenDensity2 = composer
            setComposerValue(screenDensity2, rowPolicy, androidx.compose.ui.node.s_2.f)
            setComposerValue(screenDensity2, screenDensity, androidx.compose.ui.node.s_2.e)

            val setDensity = androidx.compose.ui.node.s_2.i
            // The compound key hash is written again only on insertion, or when it differs from
            // the value read back from the slot table.
            if (composer.inserting || composer.rememberedValue() != density) {
                androidx.activity.b_2.u(density, composer, density, setDensity)
            }

            androidx.activity.b_2.v(0, modifierWithScreenDensity, l3_2(composer), composer, 2058660585)

            // The text flags start at 0x1b0 and add the bits of the caller's dirty value shifted
            // right by six and masked with 0xe. A dirty value of 0x80 gives 0x1b2; 0x40 gives
            // 0x1b0.
            el.b(
                value, Modifier, u_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                z_2.L(composer).n,
                composer,
                0x1b0 or (dirty shr 6 and 0xe),
                0x0,
                0xfff8,
            )

            bb_2.a(
                loadResourcePainter(R.drawable.ic_flight_drop_down, composer),
                null,
                q3_2.r(a_2.x(Modifier, 5f, 0f, 0f, 0f, 14), 7f, 6f),
                u_2.e,
                composer,
                3512,
                0x0,
            )

            // No end calls follow the two group starts or startReusableNode above, so this final
            // call must stay in step with them whenever steps are added or removed.
            androidx.activity.b_2.z(composer, false, true, false, false)
        }
    }
}
