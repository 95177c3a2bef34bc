/*
 * Lays out a padded column whose content comes from a State that holds a column-scoped composable.
 * The modifier chain starts from the padding and adds further modifiers. It then attaches a
 * remembered PaddedSizeLambda built from paddingPx and sizeState. After that the column node is
 * emitted by hand. A column measure policy is built from a spacedBy arrangement, and a
 * ComposeUiNode is created or reused. Its measure policy, composition locals and key hash are set,
 * and finally the current content lambda is invoked inside it.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

class PaddedContent(
    private val padding: Dp,
    private val sizeState: MutableState<Int>,
    private val paddingPx: Int,
    private val verticalSpace: Dp,
    private val currentContent: State<(ColumnScope, Composer, Int) -> Unit>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000b) != 2 || !composer.skipping) {
            val baseModifier = androidx.compose.foundation.s_2.w(
                androidx.compose.foundation.layout.q3_2.y(
                    androidx.compose.foundation.layout.a_2.t(Modifier, padding),
                    null,
                    3
                ),
                androidx.compose.foundation.s_2.u(composer)
            )
            // Size callback is remembered and recreated when the size state or padding changes
            composer.startReplaceableGroup(511388516)
            // Kotlin's Boolean or does not short-circuit, so both changed checks run on every pass
            // and keep the composer's slots in step. A change to either the state object or the
            // pixel padding rebuilds the callback.
            val invalid = composer.changed(sizeState) or composer.changed(paddingPx as Any?)
            var sizeCallback = composer.rememberedValue()
            // Composer.Empty means this slot holds nothing yet, as on first composition, so a
            // callback is created in that case too.
            if (invalid || sizeCallback == Composer.Empty) {
                sizeCallback = PaddedSizeLambda(paddingPx, sizeState)
                composer.updateRememberedValue(sizeCallback)
            }
            composer.endReplaceableGroup()
            val paddedModifier = androidx.compose.ui.layout.w_2.o(
                baseModifier,
                sizeCallback as Function1<*, *>
            )
            val verticalArrangement = Arrangement.spacedBy(verticalSpace)
            // Reading value at call time runs the newest content lambda held in the State, not one
            // captured when this object was built.
            val contentState = currentContent
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = columnMeasurePolicy(
                verticalArrangement,
                Alignment.Start,
                composer
            )
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableUpdate = modifierMaterializerOf(paddedModifier)
            // Emitting a UI node needs an Applier, and invalidApplier is called when the composer
            // has none.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is made from ComposeUiNode.Constructor; on later
            // passes the node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // These setters run on every pass that is not skipped, so a new measure policy or
            // composition-local map reaches the existing node.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only while inserting, or when the remembered hash differs
            // from the current one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                androidx.activity.b_2.u(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            androidx.activity.b_2.v(
                0,
                skippableUpdate,
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                2058660585
            )
            // Running the content in ColumnScopeInstance lets its children use column-scoped
            // modifiers.
            contentState.value(
                ColumnScopeInstance,
                composer,
                6
            )
            composer.endReplaceableGroup()
            androidx.activity.b_2.y(composer, true, false, false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
