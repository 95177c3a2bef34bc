/*
 * Builds the per-row content for a lazy list of gripper hooks. Each row is a full-width, 35 dp
 * high clickable box with centred text. The text is the hook label followed by the hook number,
 * counted from one. Clicking a row runs GripperHookSelectAction with that row's index.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity
import com.reebot.unigcs.R

/**
 * Returns a lambda instead of drawing directly, so the lazy list can call it with each row index;
 * the view model and selection state are captured once.
 */
fun GripperItemContent(
    viewModel: FpvViewModel,
    selectedGripper: MutableState<GripperDeviceEntity?>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(35.dp)
            .clickable(
                onClick = GripperHookSelectAction(
                    viewModel,
                    index,
                    selectedGripper
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The label and number are joined with no space: row index 2 shows the hook string
        // followed by 3, which matches the hook number 3 sent on click.
        Text(
            text = "${stringResource(R.string.flight_gripper_hook)}${index + 1}",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
