@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailsafeAction
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ThrottleFailSafeMode
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownItems
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownMenuItems
import biz.selrevio.pilot.business.flight.flightsetting.ui.ExpandableCard
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownItemsMenu
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryMonitorMode
import biz.selrevio.pilot.business.flight.flightsetting.ui.ValueCard

/**
 * Flight setting row with a title and a value that opens a dropdown; collapsed by default.
 *
 * @param modifier The modifier for the component.
 * @param title The title of the component.
 * @param value The current value of the component.
 * @param dataMap The map of data to display in the dropdown menu.
 * @param unitWidth The width handed to the dropdown content; 120 when omitted.
 * @param onClick The callback handed to the dropdown content.
 */
@Composable
fun r(
    modifier: Modifier,
    title: String,
    value: String,
    dataMap: Map<BatteryMonitorMode, String>,
    unitWidth: Float = 120f,
    onClick: (BatteryMonitorMode) -> Unit,
) {
    // Layout is a column holding a full-width row, which holds the title text and an inner column
    // with the value card and the dropdown anchored beneath it.
    // The expanded flag is created once (initially false) and kept across recompositions instead of
    // resetting the menu to closed.
    val expanded = remember { mutableStateOf(false) }

    // Outer column
    Column(modifier) {
        // Row with the title and the value
        Row(Modifier.fillMaxWidth(1.0f), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.widthIn(max = 110.dp), textAlign = TextAlign.Start,
                style = MaterialTheme.typography.labelSmall)

            // Inner column with the value card and the dropdown
            Column {
                Card(Modifier.padding(start = 5.dp), shape = MaterialTheme.shapes.large, content = ValueCard(expanded, value))
                // Read here so that a change to the flag recomposes this row and re-shows or hides the
                // dropdown.
                w(expanded.value, { expanded.value = false }, AnchorPosition.BOTTOM_START,
                    content = DropdownItemsMenu(dataMap, unitWidth, { onClick(it as BatteryMonitorMode) }, expanded))
            }
        }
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
 * @param unitWidth The width handed to the dropdown content; 120 when omitted.
 * @param onClick The callback handed to the dropdown content.
 */
@Composable
fun s(
    modifier: Modifier,
    title: String,
    value: String,
    dataMap: Map<FailsafeAction, String>,
    unitWidth: Float = 120f,
    onClick: (FailsafeAction) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    Column(modifier) {
        Row(Modifier.fillMaxWidth(1.0f), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.widthIn(max = 110.dp), textAlign = TextAlign.Start,
                style = MaterialTheme.typography.labelSmall)
            Column {
                Card(Modifier.padding(start = 5.dp), shape = MaterialTheme.shapes.large, content = ValueCard(expanded, value))
                w(expanded.value, { expanded.value = false }, AnchorPosition.BOTTOM_START,
                    content = DropdownItemsMenu(dataMap, unitWidth, onClick as (Any) -> Unit, expanded))
            }
        }
    }
}

/** Throws when [index] is not a valid element index, that is outside 0 until [size]. */
fun s0(index: Int, size: Int) {
    // Example: with size 3, indices 0..2 pass; 3 and -1 throw. An empty collection (size 0)
    // rejects every index.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/** row is using for show  parameter and values.
 *
 * @param modifier Passed on to recomposition; the layout itself fills the available width.
 * @param value The value of the parameter.
 * @param array The items offered in the dropdown.
 * @param selectCallback The callback handed to the dropdown items.
 */
@Composable
fun t(
    modifier: Modifier,
    value: String,
    array: Array<out String>,
    selectCallback: (Int) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth(1.0f)) {
        Row(Modifier.fillMaxWidth(1.0f), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.fillMaxWidth(1.0f)) {
                Card(shape = MaterialTheme.shapes.large) {
                    ExpandableCard(expanded, value)
                }
                w(expanded.value, { expanded.value = false }, AnchorPosition.BOTTOM_START,
                    content = DropdownItems(array, expanded, selectCallback))
            }
        }
    }
}

/** Throws when [index] is not a valid position index, that is outside 0..[size]. */
fun t0(index: Int, size: Int) {
    // Example: with size 3, positions 0..3 pass, so appending at the end is allowed. With size 0,
    // only position 0 passes.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}
