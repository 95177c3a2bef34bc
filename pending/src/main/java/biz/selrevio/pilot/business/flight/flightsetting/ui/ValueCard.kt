package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import checks.ComposeChecks
import com.reebot.unigcs.R
import helpers.ComposeHelpers

/**
 * Clickable row that shows value next to a drop-down icon. A click sets expanded to true.
 */
class ValueCard(private val expanded: MutableState<Boolean>, private val value: String, private val dirty: Int) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val verticalAlignment = androidx.compose.ui.b_2.k
        composer.startReplaceableGroup(1157296644)
        val expandedChanged = composer.changed(expanded)
        var onClick = composer.rememberedValue()
        // The click handler is replaced only when the expanded state object changes, so the
        // modifier sees a stable lambda.
        if (expandedChanged || onClick == Composer.Empty) {
            onClick = ExpandValueCardOnClick(expanded)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val clickableModifier = androidx.compose.foundation.s_2.l(Modifier, false, onClick as () -> Unit, 7)
        val backgroundColor = androidx.compose.material3.z_2.G(composer).a
        val rectangleShape = androidx.compose.ui.graphics.c0_2.a
        val backgroundModifier = androidx.compose.foundation.s_2.e(clickableModifier, backgroundColor, rectangleShape)
        // Shared by the row padding and the icon modifier, so both change together.
        val smallPadding = 5f
        val rowModifier = androidx.compose.foundation.layout.a_2.u(backgroundModifier, 10f, smallPadding)

        // Row layout node holding the value text and the drop-down icon
        composer.startReplaceableGroup(693286680)
        val measurePolicy = androidx.compose.foundation.layout.n3_2.a(androidx.compose.foundation.layout.m_2.a, verticalAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = androidx.compose.ui.layout.w_2.m(rowModifier)
        // Layout nodes need an Applier. Any other applier is reported before a node is created.
        if (composer.applier !is Applier<*>) {
            ComposeChecks.invalidApplier()
        }
        composer.startReusableNode()
        // A node is created only on first insertion; later passes reuse the existing node.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeHelpers.updaterSet(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.updaterSet(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the remembered
        // value.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

        val textModifier = androidx.compose.foundation.layout.q3_2.j(
            androidx.compose.foundation.s_2.e(Modifier, androidx.compose.material3.z_2.G(composer).a, rectangleShape),
            0.0f, 40f, 1
        )
        val textStyle = androidx.compose.material3.z_2.L(composer).o
        val contentColor = androidx.compose.ui.graphics.u_2.e
        // Bits of dirty shifted right by 6 and masked to 0xe are combined with 0x180 for the text
        // call.
        androidx.compose.material3.el.b(value, textModifier, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
            composer, ((dirty shr 6) and 0xe) or 0x180, 0, 65528)
        androidx.compose.material3.bb_2.a(ComposeHelpers.painterResource(R.drawable.ic_flight_drop_down, composer), null,
            androidx.compose.foundation.layout.q3_2.r(androidx.compose.foundation.layout.a_2.x(Modifier, smallPadding, 0.0f, 0.0f, 0.0f, 14), 7f, 6f),
            contentColor, composer, 3512, 0)
        // Closes the groups and node opened above. Each start call above must stay paired with
        // this end.
        androidx.activity.b_2.z(composer, false, true, false, false)
    }
}
