/*
 * Draws the capture-mode picker inside an exposed dropdown box, so it must be called from that
 * box's scope for menuAnchor to work. The text field shows the entry whose takePhotoMode equals
 * the current state value, or no text when nothing matches. The one captureExpanded state drives
 * the trailing icon, opens the menu and is cleared on dismiss, and each item click goes to
 * captureModeItemClick with the view model and that same state.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import biz.selrevio.pilot.bu.flight.airroute.model.CaptureModeData
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel
import biz.selrevio.pilot.ui.common.component.AnchorPosition

import org.slf4j.helpers.g_2

@Composable
internal fun ExposedDropdownMenuBoxScope.CaptureModeDropdownContent(
    captureModes: List<CaptureModeData>,
    captureExpanded: MutableState<Boolean>,
    takePhotoMode: State<Int>,
    viewModel: TiltViewModel
) {
    // Read-only field showing the name of the currently selected capture mode
    TextField(
        value = captureModes.firstOrNull { it.takePhotoMode == takePhotoMode.value }?.name
            ?: "",
        onValueChange = {},
        modifier = Modifier.menuAnchor().fillMaxWidth(),
        readOnly = true,
        label = { CaptureModeLabel() },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = captureExpanded.value) },
        singleLine = true,
        colors = ExposedDropdownMenuDefaults.textFieldColors()
    )
    // The dismiss lambda is remembered against the captureExpanded object, so recompositions reuse
    // one instance; it only sets the flag to false.
    g_2.w(
        captureExpanded.value,
        remember(captureExpanded) { { captureExpanded.value = false } },
        AnchorPosition.TOP_CENTER
    ) {
        // One item per list entry in list order, so an empty list gives an empty menu.
        captureModes.forEach {
            // Every item gets a fixed 280 dp width.
            DropdownMenuItem(
                text = { CaptureModeItemText(it) },
                onClick = {
                    captureModeItemClick(viewModel, it, captureExpanded)
                },
                modifier = Modifier.width(280.dp),
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
            )
        }
    }
}
