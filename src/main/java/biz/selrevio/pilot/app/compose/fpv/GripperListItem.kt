/*
 * Builds the content for one gripper row in a lazy list: a full-width, 35 dp high clickable box
 * with the gripper's name centred in it. The row takes its gripper from items by index, so index
 * must lie within the list; the lazy list content passes that list's size as the count. A click
 * records the gripper as selected and raises the hook flag, and the text colour is recomputed from
 * the selection on each recomposition.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity

/** One gripper row in the [LazyColumn]. */
fun GripperListItem(
    items:             List<GripperDeviceEntity>,
    selectedGripper:   MutableState<GripperDeviceEntity?>,
    showGripperHook:   MutableState<Boolean>,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val g: GripperDeviceEntity = items[index]
    Box(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .height(35.dp)
            .clickable {
                // Clicking a gripper that is already selected writes the same value again and
                // still sets the hook flag to true.
                selectedGripper.value = g
                showGripperHook.value = true
            },
        contentAlignment = Alignment.Center,
    ) {
        // The highlight uses ==, so it follows the entity's equals; for example, two rows whose
        // entities compare equal are both highlighted when either is selected.
        Text(
            text = g.name,
            modifier = Modifier.fillMaxWidth(1.0f),
            // The selected gripper is highlighted with the primary color
            color = if (selectedGripper.value == g) MaterialTheme.colorScheme.primary else LocalContentColor.current,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
