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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.f_2
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import com.reebot.unigcs.R
import org.slf4j.helpers.g_2
import app.ui.screens.SettingsComposablesKt

/** 飞行校正布局 Composable */
class FlightCorrectionItem(
    private val modifier: Modifier,
    private val dirty: Int,
    private val showCorrectBtn: MutableState<Boolean>,
    private val viewModel: FlightControlSettingViewModel,
    private val showCorrectProgress: MutableState<Boolean>,
    private val showFailDialog: MutableState<Boolean>,
    private val current: MutableIntState,
    private val showCompleteDialog: MutableState<Boolean>,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    /**
     * Each block below checks its own flag, so the button, the progress view and both dialogs can
     * be shown at the same time. The incoming changed value is not read; the dirty value passed in
     * is used instead.
     */
    @Composable
    override fun invoke(
        it: LazyItemScope,
        composer: Composer?,
        changed: Int,
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier,
            content = {
                if (showCorrectBtn.value) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The click action gets the button, progress and fail flags, so starting a
                        // correction can switch between these three states.
                        Button(
                            onClick = StartCorrectionClickAction(viewModel, showCorrectBtn, showCorrectProgress, showFailDialog),
                            modifier =
                                Modifier
                                    .padding(top = 10.dp),
                        ) {
                            Text(
                                text = f_2.v0(R.string.flight_correction_desc, composer),
                            )
                        }
                    }
                }

                if (showCorrectProgress.value) {
                    // The step starter gets current and the same flags as the progress view, so
                    // both stay tied to one state. Only bits 1 to 3 of dirty are passed on; bit 0
                    // is cleared.
                    g_2.I(
                        modifier,
                        current.intValue,
                        CorrectionStepStarter(viewModel, current, showFailDialog, showCorrectProgress, showCorrectBtn),
                        composer,
                        dirty and 0xe,
                    )
                }

                if (showCompleteDialog.value) {
                    // Confirm goes to RebootAction, while dismissing goes through a handler that
                    // also holds showCompleteDialog and so can hide it.
                    SettingsComposablesKt.YesNoDialogRow(
                        title = f_2.v0(
                            R.string.flight_correct_complete,
                            composer,
                        ),
                        content = f_2.v0(R.string.flight_acc_correct_complete, composer),
                        leftButtonText = f_2.v0(R.string.cancel, composer),
                        rightButtonText = f_2.v0(R.string.flight_restart, composer),
                        dialogHeight = null,
                        onDismissRequest = CompleteDialogDismissHandler(viewModel, showCompleteDialog),
                        confirmButtonOnClick = RebootAction(viewModel),
                        composer = composer,
                        changed = 0,
                        changed1 = 0x10,
                    )
                }

                if (showFailDialog.value) {
                    // Confirm and dismiss both get showFailDialog, so either path can close the
                    // failure dialog.
                    g_2.n(
                        f_2.v0(R.string.flight_correct_acc_fail, composer),
                        null,
                        null,
                        null,
                        null,
                        FailDialogConfirm(viewModel, showFailDialog),
                        DismissFailDialogAction(viewModel, showFailDialog),
                        composer,
                        0,
                        30,
                    )
                }
            },
            verticalArrangement = Arrangement.Top,
        )
    }
}
