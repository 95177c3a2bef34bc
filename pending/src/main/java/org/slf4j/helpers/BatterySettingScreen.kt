@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.runtime.y4
import androidx.compose.ui.s_2
import androidx.compose.ui.text.style.i_2
import biz.selrevio.pilot.app.viewmodels.updateFlagsAndGet
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.business.flight.flightsetting.ui.CollapseDismissAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.CollapseDropdownAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.CollapseMenuAction2
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownItems
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownMenuItems
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownSettingRowRestart
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownSettingRowVariantRestart
import biz.selrevio.pilot.business.flight.flightsetting.ui.ExpandableCardComposable
import biz.selrevio.pilot.business.flight.flightsetting.ui.FilteredParamDropdownContent
import biz.selrevio.pilot.business.flight.flightsetting.ui.SelectFieldRestart
import biz.selrevio.pilot.business.flight.flightsetting.ui.ValueCard
import biz.selrevio.pilot.business.flight.flightsetting.ui.ValueCard2
import callbacks.NoArgAction
import callbacks.ValueCallback
import composition.ComposeErrors
import kotlin.jvm.internal.k_2
import snapshot.SnapshotStates
import strings.StringConcat
import updater.NodeUpdater

@JvmField
var a: f_2? = null

/**
 * Flight setting row with a title and a value that opens a dropdown; collapsed by default.
 *
 * @param modifier The modifier for the component.
 * @param title The title of the component.
 * @param value The current value of the component.
 * @param dataMap The map of data to display in the dropdown menu.
 * @param unitWidth The width handed to the dropdown content; 120 when bit 0x10 of [mask] is set.
 * @param onClick The callback handed to the dropdown content.
 * @param composer The composer for the component.
 * @param changed The changed flags for the component.
 * @param mask The default-argument flags for the component.
 */
fun r(
    modifier: s_2,
    title: String,
    value: String,
    dataMap: Map<Int, String>,
    unitWidth: Float,
    onClick: ValueCallback,
    composer: p?,
    changed: Int,
    mask: Int
) {
    // Layout is a column holding a full-width row, which holds the title text and an inner column
    // with the value card and the dropdown anchored beneath it.
    val composer = composer as w_2
    composer.c0(-573995232)
    // Bit 0x10 of the default mask flags unitWidth as omitted. The resolved width is what the
    // restart lambda receives, so later recompositions pass the real value.
    val defaultValue = if ((mask and 0x10) != 0) 120f else unitWidth
    composer.b0(-492369756)
    var expandedState = composer.Q()
    val empty = o_2.a
    // The expanded flag is created once per slot (initially false) and kept in the composer. Every
    // later recomposition reads the same state back instead of resetting the menu to closed.
    if (expandedState === empty) {
        expandedState = SnapshotStates.mutableStateOf(false, y4.a)
        composer.n0(expandedState)
    }
    composer.u(false)
    @Suppress("UNCHECKED_CAST")
    val expanded = expandedState as x1<Boolean>

    // Outer column
    val columnAlignment = androidx.compose.ui.b_2.m
    composer.b0(-483455358)
    val columnArrangement = m_2.c
    val columnPolicy = g0_2.a(columnArrangement, columnAlignment, composer)
    composer.b0(-1323940314)
    val columnKeyHash = composer.P
    val columnLocals = composer.q()
    val nodeFactory = androidx.compose.ui.node.s_2.b
    val columnContent = androidx.compose.ui.layout.w_2.m(modifier)
    // Evaluates to 6 for any changed value, because the bits that survive the 0x70 mask are
    // shifted past 0x1c00. Example: changed = 0xe gives 0x18e, then 0xc70, then 0x70, then 0xe000,
    // then 0, then 6. The flags passed below are therefore 0, as in the other two layouts.
    val columnFlags = ((((((changed and 0xe) or 0x180) shl 3) and 0x70) shl 9) and 0x1c00) or 6
    // Layout nodes can only be emitted into the expected applier; the same check guards each of
    // the three layouts.
    val isApplier = composer.a is e_2
    if (!isApplier) {
        ComposeErrors.invalidApplier()
    }
    composer.e0()
    // While inserting, a new layout node is created; otherwise the existing node is reused and
    // only its properties are updated.
    if (composer.O) {
        composer.p(nodeFactory)
    } else {
        composer.q0()
    }
    val setMeasurePolicy = androidx.compose.ui.node.s_2.f
    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
    val setLocals = androidx.compose.ui.node.s_2.e
    NodeUpdater.set(composer, columnLocals, setLocals)
    val setKeyHash = androidx.compose.ui.node.s_2.i
    // The composite key hash is written only on first insertion or when it differs from the stored
    // one, so unchanged rows skip the update.
    if (composer.O || composer.Q() != columnKeyHash) {
        androidx.activity.b_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    androidx.activity.b_2.v((columnFlags shr 3) and 0x70, columnContent, l3_2(composer), composer, 2058660585)

    // Row with the title and the value
    val emptyModifier = androidx.compose.ui.p.b
    val rowModifier = q3_2.f(emptyModifier, 1.0f)
    val rowAlignment = androidx.compose.ui.b_2.k
    val rowArrangement = m_2.a
    composer.b0(693286680)
    val rowPolicy = n3_2.a(rowArrangement, rowAlignment, composer)
    composer.b0(-1323940314)
    val rowKeyHash = composer.P
    val rowLocals = composer.q()
    val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
    if (!isApplier) {
        ComposeErrors.invalidApplier()
    }
    composer.e0()
    if (composer.O) {
        composer.p(nodeFactory)
    } else {
        composer.q0()
    }
    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, rowLocals, setLocals)
    if (composer.O || composer.Q() != rowKeyHash) {
        androidx.activity.b_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
    }
    androidx.activity.b_2.v(0, rowContent, l3_2(composer), composer, 2058660585)
    val titleModifier = q3_2.w(emptyModifier, 0.0f, 110f, 1)
    val titleStyle = z_2.L(composer).o
    el.b(
        title, titleModifier, 0L, 0L, null, null, null, 0L, null, i_2(5), 0L, 0, false, 0, 0, null, titleStyle,
        composer, ((changed shr 3) and 0xe) or 0x30, 0, 65020
    )

    // Inner column with the value card and the dropdown
    composer.b0(-483455358)
    val innerColumnPolicy = g0_2.a(columnArrangement, columnAlignment, composer)
    composer.b0(-1323940314)
    val innerColumnKeyHash = composer.P
    val innerColumnLocals = composer.q()
    val innerColumnContent = androidx.compose.ui.layout.w_2.m(emptyModifier)
    if (!isApplier) {
        ComposeErrors.invalidApplier()
    }
    composer.e0()
    if (composer.O) {
        composer.p(nodeFactory)
    } else {
        composer.q0()
    }
    NodeUpdater.set(composer, innerColumnPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, innerColumnLocals, setLocals)
    if (composer.O || composer.Q() != innerColumnKeyHash) {
        androidx.activity.b_2.u(innerColumnKeyHash, composer, innerColumnKeyHash, setKeyHash)
    }
    androidx.activity.b_2.v(0, innerColumnContent, l3_2(composer), composer, 2058660585)
    val shape = z_2.J(composer).d
    z_2.c(
        androidx.compose.foundation.layout.a_2.x(emptyModifier, 5.0f, 0.0f, 0.0f, 0.0f, 14), shape, null, null, null,
        k_2.s(composer, -635592930, ValueCard(expanded, value, changed)), composer, 196614, 28
    )
    // Read here so that a change to the flag recomposes this row and re-shows or hides the
    // dropdown.
    val isExpanded = expanded.value
    composer.b0(1157296644)
    // The dismiss action is rebuilt when the state object differs or the slot is still empty. This
    // keeps it bound to the current expanded state rather than a stale one.
    val stateChanged = composer.h(expanded)
    var dismissAction = composer.Q()
    if (stateChanged || dismissAction === empty) {
        dismissAction = CollapseMenuAction2(expanded)
        composer.n0(dismissAction)
    }
    composer.u(false)
    w(
        isExpanded, dismissAction as NoArgAction, AnchorPosition.BOTTOM_START, 0L, 0.0f, 0.0f, 0.0f, null, 0L,
        k_2.s(composer, -482043921, DropdownMenuItems(dataMap, defaultValue, onClick, expanded)), composer,
        805306752, 504
    )
    // These two calls and the one below close the inner column, the row and the outer column,
    // innermost first. They must mirror the three layouts opened above.
    androidx.activity.b_2.z(composer, false, true, false, false)
    androidx.activity.b_2.z(composer, false, true, false, false)
    // When a scope is returned, it is given a restart lambda with the same arguments and flags, so
    // this row can recompose on its own.
    val scope = updateFlagsAndGet(composer, false, true, false, false)
    if (scope != null) {
        scope.d = DropdownSettingRowRestart(modifier, title, value, dataMap, defaultValue, onClick, changed, mask)
    }
}

/**
 * Returns atan2(y, x) in degrees. The argument is first reduced so that the angle passed to
 * atan2 lies within ±45 degrees, then the result is shifted back into its quadrant.
 */
fun r0(y: Double, x: Double): Double {
    var first = y
    var second = x
    var quadrant: Int
    // Picks the larger-magnitude input as the divisor, so the angle given to atan2 is always
    // within ±45 degrees. Ties (|y| == |x|) and NaN inputs take the else branch. For zero input,
    // atan2(0, 0) gives 0.
    if (Math.abs(first) > Math.abs(second)) {
        quadrant = 2
    } else {
        quadrant = 0
        val swap = first
        first = second
        second = swap
    }
    // A negative divisor is made positive and moves the result to the mirrored case. From here on,
    // quadrant 0 means x dominates and is non-negative, 1 means x dominates and is negative, 2
    // means y dominates and is positive, and 3 means y dominates and is negative.
    if (first < 0.0) {
        first = -first
        quadrant++
    }
    // Example: y = 1, x = 2 stays in case 0, so this is atan2(1, 2) ≈ 26.57, which is returned
    // unchanged.
    var degrees = Math.toDegrees(Math.atan2(second, first))
    val offset: Double
    if (quadrant != 1) {
        if (quadrant != 2) {
            if (quadrant != 3) {
                return degrees
            }
            // Case 3 computes atan2(x, -y) - 90. Example: y = -2, x = 1 gives 26.57 - 90 ≈ -63.43.
            return degrees + -90.0
        }
        // Case 2 computes 90 - atan2(x, y). Example: y = 2, x = 1 gives 90 - 26.57 ≈ 63.43.
        offset = 90.0
    } else {
        // Case 1 reflects about ±180, taking the sign of y so the result stays on y's side.
        // Example: y = 1, x = -2 gives 180 - 26.57 ≈ 153.43, and y = -1, x = -2 gives -180 + 26.57
        // ≈ -153.43. A y of -0.0 yields -180.
        offset = Math.copySign(180.0, second)
    }
    degrees = offset - degrees
    return degrees
}

/**
 * Same layout as [r], with its own value card and dropdown content.
 *
 * @param modifier The modifier for the component.
 * @param title The title of the component.
 * @param value The current value of the component.
 * @param dataMap The map of data to display in the dropdown menu.
 * @param unitWidth The width handed to the dropdown content; 120 when bit 0x10 of [mask] is set.
 * @param onClick The callback handed to the dropdown content.
 * @param composer The composer for the component.
 * @param changed The changed flags for the component.
 * @param mask The default-argument flags for the component.
 */
fun s(
    modifier: s_2,
    title: String,
    value: String,
    dataMap: Map<Int, String>,
    unitWidth: Float,
    onClick: ValueCallback,
    composer: p?,
    changed: Int,
    mask: Int
) {
    val composer = composer as w_2
    composer.c0(2017254418)
    // Same default rule as in r: bit 0x10 of mask means unitWidth was omitted and 120 is used.
    val defaultValue = if ((mask and 0x10) != 0) 120f else unitWidth
    composer.b0(-492369756)
    var expandedState = composer.Q()
    val empty = o_2.a
    if (expandedState === empty) {
        expandedState = SnapshotStates.mutableStateOf(false, y4.a)
        composer.n0(expandedState)
    }
    composer.u(false)
    @Suppress("UNCHECKED_CAST")
    val expanded = expandedState as x1<Boolean>

    // Outer column
    val columnAlignment = androidx.compose.ui.b_2.m
    composer.b0(-483455358)
    val columnArrangement = m_2.c
    val columnPolicy = g0_2.a(columnArrangement, columnAlignment, composer)
    composer.b0(-1323940314)
    val columnKeyHash = composer.P
    val columnLocals = composer.q()
    val nodeFactory = androidx.compose.ui.node.s_2.b
    val columnContent = androidx.compose.ui.layout.w_2.m(modifier)
    // Evaluates to 6 regardless of changed, as in r, so the layout flags below are 0.
    val columnFlags = ((((((changed and 0xe) or 0x180) shl 3) and 0x70) shl 9) and 0x1c00) or 6
    val isApplier = composer.a is e_2
    if (!isApplier) {
        ComposeErrors.invalidApplier()
    }
    composer.e0()
    if (composer.O) {
        composer.p(nodeFactory)
    } else {
        composer.q0()
    }
    val setMeasurePolicy = androidx.compose.ui.node.s_2.f
    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
    val setLocals = androidx.compose.ui.node.s_2.e
    NodeUpdater.set(composer, columnLocals, setLocals)
    val setKeyHash = androidx.compose.ui.node.s_2.i
    if (composer.O || composer.Q() != columnKeyHash) {
        androidx.activity.b_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    androidx.activity.b_2.v((columnFlags shr 3) and 0x70, columnContent, l3_2(composer), composer, 2058660585)

    // Row with the title and the value
    val emptyModifier = androidx.compose.ui.p.b
    val rowModifier = q3_2.f(emptyModifier, 1.0f)
    val rowAlignment = androidx.compose.ui.b_2.k
    val rowArrangement = m_2.a
    composer.b0(693286680)
    val rowPolicy = n3_2.a(rowArrangement, rowAlignment, composer)
    composer.b0(-1323940314)
    val rowKeyHash = composer.P
    val rowLocals = composer.q()
    val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
    if (!isApplier) {
        ComposeErrors.invalidApplier()
    }
    composer.e0()
    if (composer.O) {
        composer.p(nodeFactory)
    } else {
        composer.q0()
    }
    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, rowLocals, setLocals)
    if (composer.O || composer.Q() != rowKeyHash) {
        androidx.activity.b_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
    }
    androidx.activity.b_2.v(0, rowContent, l3_2(composer), composer, 2058660585)
    val titleModifier = q3_2.w(emptyModifier, 0.0f, 110f, 1)
    val titleStyle = z_2.L(composer).o
    el.b(
        title, titleModifier, 0L, 0L, null, null, null, 0L, null, i_2(5), 0L, 0, false, 0, 0, null, titleStyle,
        composer, ((changed shr 3) and 0xe) or 0x30, 0, 65020
    )

    // Inner column with the value card and the dropdown
    composer.b0(-483455358)
    val innerColumnPolicy = g0_2.a(columnArrangement, columnAlignment, composer)
    composer.b0(-1323940314)
    val innerColumnKeyHash = composer.P
    val innerColumnLocals = composer.q()
    val innerColumnContent = androidx.compose.ui.layout.w_2.m(emptyModifier)
    if (!isApplier) {
        ComposeErrors.invalidApplier()
    }
    composer.e0()
    if (composer.O) {
        composer.p(nodeFactory)
    } else {
        composer.q0()
    }
    NodeUpdater.set(composer, innerColumnPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, innerColumnLocals, setLocals)
    if (composer.O || composer.Q() != innerColumnKeyHash) {
        androidx.activity.b_2.u(innerColumnKeyHash, composer, innerColumnKeyHash, setKeyHash)
    }
    androidx.activity.b_2.v(0, innerColumnContent, l3_2(composer), composer, 2058660585)
    val shape = z_2.J(composer).d
    z_2.c(
        androidx.compose.foundation.layout.a_2.x(emptyModifier, 5.0f, 0.0f, 0.0f, 0.0f, 14), shape, null, null, null,
        k_2.s(composer, 1477047508, ValueCard2(expanded, value, changed)), composer, 196614, 28
    )
    val isExpanded = expanded.value
    composer.b0(1157296644)
    val stateChanged = composer.h(expanded)
    var dismissAction = composer.Q()
    // Rebuilt under the same condition as in r, so closing the menu always targets the live
    // expanded state.
    if (stateChanged || dismissAction === empty) {
        dismissAction = CollapseDismissAction(expanded)
        composer.n0(dismissAction)
    }
    composer.u(false)
    w(
        isExpanded, dismissAction as NoArgAction, AnchorPosition.BOTTOM_START, 0L, 0.0f, 0.0f, 0.0f, null, 0L,
        k_2.s(composer, -823323229, FilteredParamDropdownContent(dataMap, defaultValue, onClick, expanded)),
        composer, 805306752, 504
    )
    androidx.activity.b_2.z(composer, false, true, false, false)
    androidx.activity.b_2.z(composer, false, true, false, false)
    val scope = updateFlagsAndGet(composer, false, true, false, false)
    if (scope != null) {
        scope.d = DropdownSettingRowVariantRestart(modifier, title, value, dataMap, defaultValue, onClick, changed, mask)
    }
}

/** Throws when [index] is not a valid element index, that is outside 0 until [size]. */
fun s0(index: Int, size: Int) {
    // Example: with size 3, indices 0..2 pass; 3 and -1 throw. An empty collection (size 0)
    // rejects every index.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(StringConcat.concat("index: ", index, ", size: ", size))
    }
}

/** row is using for show  parameter and values.
 *
 * @param modifier Passed on to recomposition; the layout itself fills the available width.
 * @param value The value of the parameter.
 * @param array The items offered in the dropdown.
 * @param selectCallback The callback handed to the dropdown items.
 * @param composer The composer to be used.
 * @param changed The changed flags for the component.
 */
fun t(
    modifier: s_2,
    value: String,
    array: Array<out String>,
    selectCallback: ValueCallback,
    composer: p?,
    changed: Int
) {
    val composer = composer as w_2
    // Opens the function's group and the remembered-value group, returning the stored slot. An
    // empty slot means first composition, and the closed state is created below.
    var expandedState = androidx.activity.b_2.D(composer, 1034737515, -492369756)
    val empty = o_2.a
    if (expandedState === empty) {
        expandedState = SnapshotStates.mutableStateOf(false, y4.a)
        composer.n0(expandedState)
    }
    composer.u(false)
    @Suppress("UNCHECKED_CAST")
    val expanded = expandedState as x1<Boolean>

    // Outer column
    val emptyModifier = androidx.compose.ui.p.b
    // The outer column, the row and the inner column all fill the width. The modifier argument is
    // not applied to the layout.
    val columnModifier = q3_2.f(emptyModifier, 1.0f)
    val columnAlignment = androidx.compose.ui.b_2.m
    composer.b0(-483455358)
    val columnArrangement = m_2.c
    val columnPolicy = g0_2.a(columnArrangement, columnAlignment, composer)
    composer.b0(-1323940314)
    val columnKeyHash = composer.P
    val columnLocals = composer.q()
    val nodeFactory = androidx.compose.ui.node.s_2.b
    val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
    val isApplier = composer.a is e_2
    if (!isApplier) {
        ComposeErrors.invalidApplier()
    }
    composer.e0()
    if (composer.O) {
        composer.p(nodeFactory)
    } else {
        composer.q0()
    }
    val setMeasurePolicy = androidx.compose.ui.node.s_2.f
    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
    val setLocals = androidx.compose.ui.node.s_2.e
    NodeUpdater.set(composer, columnLocals, setLocals)
    val setKeyHash = androidx.compose.ui.node.s_2.i
    if (composer.O || composer.Q() != columnKeyHash) {
        androidx.activity.b_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    androidx.activity.b_2.v(0, columnContent, l3_2(composer), composer, 2058660585)

    // Row
    val rowModifier = q3_2.f(emptyModifier, 1.0f)
    val rowAlignment = androidx.compose.ui.b_2.k
    val rowArrangement = m_2.a
    composer.b0(693286680)
    val rowPolicy = n3_2.a(rowArrangement, rowAlignment, composer)
    composer.b0(-1323940314)
    val rowKeyHash = composer.P
    val rowLocals = composer.q()
    val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
    if (!isApplier) {
        ComposeErrors.invalidApplier()
    }
    composer.e0()
    if (composer.O) {
        composer.p(nodeFactory)
    } else {
        composer.q0()
    }
    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, rowLocals, setLocals)
    if (composer.O || composer.Q() != rowKeyHash) {
        androidx.activity.b_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
    }
    androidx.activity.b_2.v(0, rowContent, l3_2(composer), composer, 2058660585)

    // Inner column with the value card and the dropdown
    val innerColumnModifier = q3_2.f(emptyModifier, 1.0f)
    composer.b0(-483455358)
    val innerColumnPolicy = g0_2.a(columnArrangement, columnAlignment, composer)
    composer.b0(-1323940314)
    val innerColumnKeyHash = composer.P
    val innerColumnLocals = composer.q()
    val innerColumnContent = androidx.compose.ui.layout.w_2.m(innerColumnModifier)
    if (!isApplier) {
        ComposeErrors.invalidApplier()
    }
    composer.e0()
    if (composer.O) {
        composer.p(nodeFactory)
    } else {
        composer.q0()
    }
    NodeUpdater.set(composer, innerColumnPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, innerColumnLocals, setLocals)
    if (composer.O || composer.Q() != innerColumnKeyHash) {
        androidx.activity.b_2.u(innerColumnKeyHash, composer, innerColumnKeyHash, setKeyHash)
    }
    androidx.activity.b_2.v(0, innerColumnContent, l3_2(composer), composer, 2058660585)
    // The card takes no explicit modifier here, unlike r and s, which add start padding.
    z_2.c(
        null, z_2.J(composer).d, null, null, null,
        k_2.s(composer, -1188299603, ExpandableCardComposable(expanded, value, changed)), composer, 196608, 29
    )
    val isExpanded = expanded.value
    composer.b0(1157296644)
    val stateChanged = composer.h(expanded)
    var dismissAction = composer.Q()
    // The dismiss action is recreated only when the state changes or on first composition;
    // otherwise the stored one is reused.
    if (stateChanged || dismissAction === empty) {
        dismissAction = CollapseDropdownAction(expanded)
        composer.n0(dismissAction)
    }
    composer.u(false)
    w(
        isExpanded, dismissAction as NoArgAction, AnchorPosition.BOTTOM_START, 0L, 0.0f, 0.0f, 0.0f, null, 0L,
        k_2.s(composer, 1385694012, DropdownItems(array, expanded, selectCallback, changed)), composer,
        805306752, 504
    )
    // Closes the three layouts in reverse order of opening; the restart scope below keeps value,
    // array and callback for the next recomposition.
    androidx.activity.b_2.z(composer, false, true, false, false)
    androidx.activity.b_2.z(composer, false, true, false, false)
    val scope = updateFlagsAndGet(composer, false, true, false, false)
    if (scope != null) {
        scope.d = SelectFieldRestart(modifier, value, array, selectCallback, changed)
    }
}

/** Throws when [index] is not a valid position index, that is outside 0..[size]. */
fun t0(index: Int, size: Int) {
    // Example: with size 3, positions 0..3 pass, so appending at the end is allowed. With size 0,
    // only position 0 passes.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(StringConcat.concat("index: ", index, ", size: ", size))
    }
}
