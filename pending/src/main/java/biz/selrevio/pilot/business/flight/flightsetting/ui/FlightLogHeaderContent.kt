/*
 * Composes the header of the flight log list as a full-width row on the surface-variant
 * background. The row holds four centered small labels, the literal "id" and then the time, size
 * and status strings, followed by a box with an overflow icon and its dropdown menu. The menu's
 * visibility and both of its handlers rest on the shared expanded state: tapping the icon runs a
 * remembered ExpandMenuAction3, and dismissing runs a remembered DismissMenuAction. Every other
 * captured value (the remaining states, the selected items, the view model and the log file list)
 * is only handed to MenuItems as the menu's content. Groups and nodes open and close in strict
 * nesting, with the box inside the row.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightLogViewModel
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

class FlightLogHeaderContent(
    val `$expanded$delegate`: MutableState<Boolean>, val `$armed$delegate`: State<Boolean>,
    val `$showDisarmDialog$delegate`: MutableState<Boolean>, val `$showDirectorySelectDialog$delegate`: MutableState<Boolean>,
    val `$clearAllTipDialog$delegate`: MutableState<Boolean>, val `$downloading$delegate`: State<Boolean>,
    val `$connected$delegate`: State<Boolean>,
    val `$selectedItems`: SnapshotStateList<Any?>, val `$viewModel`: FlightLogViewModel,
    val `$logFileList$delegate`: State<Any?>
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, composer: Composer, int: Int) {
        // When the flag test passes and the composer is skipping, the whole header is left as last
        // composed and nothing below runs.
        if ((int and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The labels share this full width by weight, after the unweighted box is measured. With
        // weights 0.5, 1, 1 and 1 the id column gets 0.5/3.5, one seventh, of the remaining space,
        // and each other label gets two sevenths.
        val modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
            .fillMaxWidth(1f)
        // Row node of the header
        composer.startReplaceableGroup(693286680)
        val horizontalLayout = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocalMap = composer.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        val rowContent = modifierMaterializerOf(modifier)
        // The applier check is made once and reused for the box node; a composer whose applier is
        // not an Applier goes to invalidApplier before any node is created.
        val validApplier = composer.applier is Applier<*>
        if (!validApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        // First composition creates a new layout node with ComposeUiNode.Constructor; later passes
        // reuse the node already in place.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // The measure policy and composition locals go to the node through Updater before the
        // modifier is materialized.
        Updater<ComposeUiNode>(composer).set(horizontalLayout, setMeasurePolicy)
        val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(rowLocalMap, setResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The compound key hash is remembered, and it is applied to the node only on insertion or
        // when it differs from the stored one, which saves an apply on unchanged passes.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, setCompositeKeyHash)
        }
        rowContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val rowScope = RowScopeInstance
        val labelSmall = MaterialTheme.typography.labelSmall
        // Weight 0.5 with fill true makes the id column half as wide as each other label. Its text
        // is a literal, not a string resource.
        Text(
            "id", with(rowScope) { Modifier.weight(0.5f, true) }, 0L, 0L, null, null, null, 0L, null,
            TextAlign.Center, 0L, 0, false, 0, 0, null, labelSmall, composer, 6, 0, 65020
        )
        val labelSmall2 = MaterialTheme.typography.labelSmall
        val weight2 = with(rowScope) { Modifier.weight(1f, true) }
        Text(
            stringResource(R.string.flight_log_time, composer, 0), weight2, 0L, 0L,
            null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, labelSmall2, composer,
            0, 0, 65020
        )
        val labelSmall3 = MaterialTheme.typography.labelSmall
        val weight3 = with(rowScope) { Modifier.weight(1f, true) }
        Text(
            stringResource(R.string.flight_log_size, composer, 0), weight3, 0L, 0L,
            null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, labelSmall3, composer,
            0, 0, 65020
        )
        val labelSmall4 = MaterialTheme.typography.labelSmall
        val weight4 = with(rowScope) { Modifier.weight(1f, true) }
        Text(
            stringResource(R.string.flight_log_status, composer, 0), weight4, 0L, 0L,
            null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, labelSmall4, composer,
            0, 0, 65020
        )
        // Box node holding the overflow menu and its anchor icon
        composer.startReplaceableGroup(733328855)
        // The box stacks its children at the top start and does not pass its minimum constraints
        // on to them.
        val box = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocalMap = composer.currentCompositionLocalMap
        val boxContent = modifierMaterializerOf(Modifier)
        if (!validApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(box, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(boxLocalMap, setResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            composer.updateRememberedValue(boxKeyHash)
            composer.apply(boxKeyHash, setCompositeKeyHash)
        }
        boxContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        // Reading the state value during composition subscribes this scope to it, so opening or
        // closing the menu recomposes the header.
        val expanded = `$expanded$delegate`.value

        composer.startReplaceableGroup(1157296644)
        // The dismiss handler is rebuilt only when a different expanded state object arrives or
        // nothing is remembered yet. Because it holds the state object rather than its value, one
        // instance keeps working through every open and close.
        val changed2 = composer.changed(`$expanded$delegate`)
        var changedOne = composer.rememberedValue()
        if (changed2 || changedOne == Composer.Empty) {
            changedOne = DismissMenuAction(`$expanded$delegate`)
            composer.updateRememberedValue(changedOne)
        }
        composer.endReplaceableGroup()
        // composableLambda wraps the menu content under a fixed key, so it keeps its identity
        // across recompositions while MenuItems reads the same states as the header.
        DropdownMenu(
            expanded, changedOne as Function0<Unit>, null, 0L, null, null,
            composableLambda(
                composer, 401261810, true,
                MenuItems(
                    `$expanded$delegate`, `$armed$delegate`, `$showDisarmDialog$delegate`,
                    `$showDirectorySelectDialog$delegate`, `$clearAllTipDialog$delegate`, `$downloading$delegate`,
                    `$connected$delegate`, `$selectedItems`, `$viewModel`, `$logFileList$delegate`
                )
            ),
            composer, 1572864, 60
        )
        val moreVert = Icons.Filled.MoreVert
        composer.startReplaceableGroup(1157296644)
        // This follows the same remember rule as the dismiss handler, here for the action that
        // opens the menu from the icon.
        val changed1 = composer.changed(`$expanded$delegate`)
        var changedTwo = composer.rememberedValue()
        if (changed1 || changedTwo == Composer.Empty) {
            changedTwo = ExpandMenuAction3(`$expanded$delegate`)
            composer.updateRememberedValue(changedTwo)
        }
        composer.endReplaceableGroup()
        // No content description is given. The icon's clickable area is 30 by 20 dp.
        Icon(
            moreVert, null,
            Modifier.clickable(onClick = changedTwo as Function0<Unit>).width(30.dp).height(20.dp),
            0L, composer, 48, 8
        )
        // closes the Box
        composer.endReplaceableGroup()
        // With the box's content group closed above, its node and then its two outer groups close;
        // ends must mirror the starts in reverse order.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // closes the Row
        composer.endReplaceableGroup()
        // The row closes the same way, only after the box has fully closed inside it.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }

}
