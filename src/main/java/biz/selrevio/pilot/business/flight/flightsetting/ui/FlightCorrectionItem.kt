/*
 * Builds the lazy-list item for flight correction from seven caller-owned states and the view
 * model. These states decide which parts appear. The start action, the step starter and the dialog
 * handlers receive the same states, and every one of them also gets viewModel. No state is written
 * in this function itself; changes come only through those action objects. Each action is
 * constructed inline on every recomposition rather than remembered. The modifier parameter reaches
 * only the progress view, and the Column uses a plain Modifier.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import com.reebot.unigcs.R
import org.slf4j.helpers.I
import app.ui.screens.YesNoDialogRow

/**
 * 飞行校正布局 Composable. Each block below checks its own flag, so the button, the progress view
 * and both dialogs can be shown at the same time.
 */
fun FlightCorrectionItem(
    modifier: Modifier,
    showCorrectBtn: MutableState<Boolean>,
    viewModel: FlightControlSettingViewModel,
    showCorrectProgress: MutableState<Boolean>,
    showFailDialog: MutableState<Boolean>,
    current: MutableIntState,
    showCompleteDialog: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier,
            content = {
                if (showCorrectBtn.value) {
                    // The Box fills the space it is given and centres the button in both
                    // directions.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // CorrectionStartClick is given the button, progress and fail-dialog
                        // flags, which are the states the start path can reach.
                        Button(
                            onClick = CorrectionStartClick(viewModel, showCorrectBtn, showCorrectProgress, showFailDialog),
                            modifier =
                                Modifier
                                    .padding(top = 10.dp),
                        ) {
                            Text(
                                text = stringResource(R.string.flight_correction_desc),
                            )
                        }
                    }
                }

                if (showCorrectProgress.value) {
                    // The step starter gets current and the same flags as the progress view, so
                    // both stay tied to one state.
                    I(
                        modifier,
                        current.intValue,
                        CorrectionStepStarter(viewModel, current, showFailDialog, showCorrectProgress, showCorrectBtn),
                    )
                }

                if (showCompleteDialog.value) {
                    // Cancel is the left button and restart the right. Dismissing goes to
                    // CompleteDialogDismissHandler with the dialog's flag, while the restart
                    // button's RebootAction gets only viewModel.
                    YesNoDialogRow(
                        title = stringResource(R.string.flight_correct_complete),
                        content = stringResource(R.string.flight_acc_correct_complete),
                        leftButtonText = stringResource(R.string.cancel),
                        rightButtonText = stringResource(R.string.flight_restart),
                        dialogHeight = null,
                        onDismissRequest = CompleteDialogDismissHandler(viewModel, showCompleteDialog),
                        confirmButtonOnClick = RebootAction(viewModel),
                    )
                }

                if (showFailDialog.value) {
                    // The call gets the fail message, three nulls, and two handlers.
                    // FailDialogConfirm is passed as onDismiss and DismissFailDialogAction as
                    // onConfirm, and both receive viewModel and showFailDialog.
                    org.slf4j.helpers.n(
                        stringResource(R.string.flight_correct_acc_fail),
                        null,
                        null,
                        null,
                        onDismiss = FailDialogConfirm(viewModel, showFailDialog),
                        onConfirm = DismissFailDialogAction(viewModel, showFailDialog),
                    )
                }
            },
            verticalArrangement = Arrangement.Top,
        )
    }
