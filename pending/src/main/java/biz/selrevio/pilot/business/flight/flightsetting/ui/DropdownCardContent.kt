/*
 * Draws the collapsed face of a drop-down card: one layout node, built by hand through the
 * Composer, that holds the current value as text plus a drop-down icon, with a remembered handler
 * that wraps the expanded state. Control runs top to bottom in a single invoke: it opens groups
 * and the node, sets node properties, emits the children, then balances the groups. The dirty
 * flags captured from the caller feed only the text's flags.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import checks.ComposeChecks
import com.reebot.unigcs.R
import functions.NoArgAction
import functions.ThreeArgCallback
import kotlin.jvm.internal.Intrinsics
import screens.loadResourcePainter
import screens.setComposerValue

class DropdownCardContent(
    private val expanded: MutableState<Boolean>,
    private val value: String,
    private val dirty: Int,
) : ThreeArgCallback {

    override fun invoke(cardScope: ColumnScope, composer: Composer, flags: Int) {
        // When the masked flag bits equal 16 and the composer reports skipping, nothing is emitted
        // and the previously composed content is kept.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val alignment =
                androidx.compose.ui.b_2.k
            val modifier: Modifier = Modifier
            // Remembered click handler that opens the drop-down
            composer.startReplaceableGroup(1157296644)
            val changed: Boolean = composer.changed(expanded)
            var rememberedValue: Any? = composer.rememberedValue()
            // The handler is rebuilt only on the first pass or when a different expanded state
            // object arrives. Recompositions therefore keep the same instance, and the modifier it
            // is passed to sees an equal argument.
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = ExpandPanelAction(expanded)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            val clickableModifier: Modifier = androidx.compose.foundation.s_2.l(
                modifier, false, rememberedValue as NoArgAction,
                7
            )
            val backgroundModifier: Modifier = androidx.compose.foundation.s_2.e(
                clickableModifier,
                androidx.compose.material3.z_2.G(composer).a, androidx.compose.ui.graphics.c0_2.a
            )
            val paddedModifier: Modifier = androidx.compose.foundation.layout.a_2.u(
                backgroundModifier,
                10f,
                5.0f
            )
            // Row layout node holding the selected value and the drop-down icon
            composer.startReplaceableGroup(693286680)
            val measurePolicy = androidx.compose.foundation.layout.n3_2.a(
                androidx.compose.foundation.layout.m_2.a,
                alignment,
                composer
            )
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash: Int = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val materialized = modifierMaterializerOf(paddedModifier)
            if (composer.applier !is Applier<*>) {
                ComposeChecks.invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a fresh node is created with ComposeUiNode.Constructor. On
            // recomposition the existing node at this position is reused, and the setters below
            // update it in place.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            setComposerValue(
                composer, measurePolicy,
                ComposeUiNode.SetMeasurePolicy
            )
            setComposerValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed only when inserting or when the stored value differs from the
            // current hash, so an unchanged node gets no redundant update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                androidx.activity.b_2.u(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            androidx.activity.b_2.v(0, materialized, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val str: String = value
            val modifier2: Modifier = androidx.compose.foundation.layout.q3_2.j(
                androidx.compose.foundation.s_2.e(
                    modifier,
                    androidx.compose.material3.z_2.G(composer).a,
                    androidx.compose.ui.graphics.c0_2.a
                ),
                0.0f, 40f, 1
            )
            val textStyle = androidx.compose.material3.z_2.L(composer).o
            val contentColor: Long = androidx.compose.ui.graphics.u_2.e
            // The text's flags keep bits 1 to 3 of dirty after shifting it right by 6, then add
            // the bits of 384. For dirty 128: 128 shr 6 is 2, 2 and 14 is 2, and 2 or 384 gives
            // 386.
            androidx.compose.material3.el.b(
                str, modifier2, contentColor, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, textStyle, composer, dirty shr 6 and 14 or 384, 0,
                65528
            )
            // The icon is emitted after the text inside the same node and uses the same content
            // color.
            androidx.compose.material3.bb_2.a(
                loadResourcePainter(
                    R.drawable.ic_flight_drop_down,
                    composer
                ),
                null,
                androidx.compose.foundation.layout.q3_2.r(
                    androidx.compose.foundation.layout.a_2.x(
                        modifier, 5.0f,
                        0.0f, 0.0f, 0.0f, 14
                    ), 7f, 6f
                ),
                contentColor, composer, 3512, 0
            )
            // The groups and the node started above are not ended anywhere else in this method,
            // and Compose needs starts and ends balanced. Any start added above therefore needs a
            // matching end before this point.
            androidx.activity.b_2.z(composer, false, true, false, false)
        }
    }
}
