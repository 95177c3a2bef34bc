/*
 * Builds the compass calibration lazy-list item from Compose states owned by the caller.
 * showCorrectBtn picks either a start button or a row with a fit selector and a recalibrate
 * button, showCorrectProgress adds a progress group fed by three compass items, and
 * showCompleteDialog adds a completion dialog. The click and dialog handlers are given those same
 * MutableState objects, and their writes recompose this item.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.flight.flightsetting.model.CompassItem
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import calibration.CompassCalFit
import com.reebot.unigcs.R

/**
 * Returns the content lambda instead of composing directly, so the state reads happen inside the
 * lazy item when it runs.
 */
fun CompassCalibrationItemContent(
    modifier: Modifier,
    showCorrectBtn: MutableState<Boolean>,
    compassCalFitMap: Map<CompassCalFit, String>,
    compassCalFit: State<CompassCalFit>,
    viewModel: FlightControlSettingViewModel,
    context: Context,
    showCorrectProgress: MutableState<Boolean>,
    compassItem1: State<CompassItem>,
    compassItem2: State<CompassItem>,
    compassItem3: State<CompassItem>,
    correctBtnText: MutableState<String>,
    showCompleteDialog: MutableState<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    if (showCorrectBtn.value) {
        Row(
            modifier = Modifier.padding(top = 10.dp).fillMaxWidth(1.0f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label comes from compassCalFitMap for the current fit, so a fit missing from the
            // map shows as an empty string; the whole map is passed along too.
            org.slf4j.helpers.g_2.C(
                Modifier.weight(0.5f, true),
                stringResource(R.string.flight_cal_fitness),
                compassCalFitMap[compassCalFit.value] ?: "",
                compassCalFitMap,
                onSelect = CompassCalFitSelectAction(viewModel)
            )
            Spacer(modifier = Modifier.height(1.dp))
            // With fill set to true, the two weight-0.5 children split the width left after the
            // spacer equally.
            Box(modifier = Modifier.weight(0.5f, true), contentAlignment = Alignment.Center) {
                Button(
                    onClick = RecalibrateCompassAction(
                        viewModel,
                        context,
                        showCorrectBtn,
                        showCorrectProgress
                    ),
                    modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                    content = RecalibrateCompassButtonText
                )
            }
        }
    } else {
        // Shown while showCorrectBtn is false; the start action is handed the two states that
        // select the row and the progress group.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Button(
                onClick = StartCompassCalibrationAction(
                    viewModel,
                    showCorrectBtn,
                    showCorrectProgress
                ),
                modifier = Modifier.padding(top = 10.dp),
                content = StartCompassCalibrationButtonText
            )
        }
    }
    if (showCorrectProgress.value) {
        // Reads the three compass items' current values here, so a change to any of them
        // recomposes this group.
        LoadingIndicatorGroup(
            modifier,
            compassItem1.value,
            compassItem2.value,
            compassItem3.value
        )
        // correctBtnText is assigned during composition on every pass, as a side effect for other
        // readers of that state.
        correctBtnText.value = stringResource(id = R.string.flight_acceleration_correct)
    } else {
        correctBtnText.value = stringResource(id = R.string.flight_acceleration_correct)
    }
    if (showCompleteDialog.value) {
        // Confirm goes to the reboot action and dismiss to the done action, and both receive the
        // dialog, progress and button flags.
        DeviceSelectCard(
            stringResource(id = R.string.flight_correct_complete),
            stringResource(id = R.string.flight_correct_complete_content),
            "",
            stringResource(id = R.string.flight_restart),
            onConfirm = ConfirmRebootAction(
                viewModel,
                showCompleteDialog,
                showCorrectProgress,
                showCorrectBtn
            ),
            onDismiss = CorrectionDoneAction(
                viewModel,
                showCompleteDialog,
                showCorrectProgress,
                showCorrectBtn
            )
        )
    }
}
