/*
 * Shows a calibration screen that marks six vehicle positions and offers a builder for a bottom
 * chart axis. K reads four flows from FlightControlSettingViewModel: progress, errorList, busy and
 * hold. It turns them into two optional calls to n, a start or cancel button, a status text and
 * six bordered images. Two local flags, isShowModelDialog and isShowModelCompleteDialog, are
 * handed as MutableState objects to the action objects and to CalibrationCompleteWatcher, so those
 * can read and change what K shows. K0 stands apart and builds a Vico HorizontalAxis from
 * remembered styling parts.
 */
@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import biz.selrevio.core.flycontrol.controller.microservices.command.CalibrationSide
import biz.selrevio.pilot.business.flight.flightsetting.ui.CalibrationCompleteWatcher
import biz.selrevio.pilot.business.flight.flightsetting.ui.CancelButtonClick
import biz.selrevio.pilot.business.flight.flightsetting.ui.CancelBtnHideAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.CalibrationCancelAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.CancelCalibrationAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.HideCancelButtonAction
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisGuidelineComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLineComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisTickComponent
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.axis.BaseAxis
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.reebot.unigcs.R
import messages.CalibrationStatus

/**
 * Each flow is collected with collectAsState, so every new emission recomposes K. The flags,
 * button label, text and border colours are then worked out again from the latest values. Nothing
 * here is cached apart from the two remembered flags.
 */
@Composable
fun K(
    modifier: Modifier = Modifier
) {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner. Every callback
    // built below gets this same object.
    val viewModel: FlightControlSettingViewModel = hiltViewModel()
    val progress = viewModel.progress.collectAsState()
    val errorList = viewModel.errorList.collectAsState()
    val busy = viewModel.busy.collectAsState()
    val hold = viewModel.hold.collectAsState()
    // The flags live in plain remember, not rememberSaveable. They survive recomposition but start
    // over at false when the composition is rebuilt, for example after a configuration change.
    val isShowModelDialog = remember {
        mutableStateOf(false)
    }
    val isShowModelCompleteDialog = remember {
        mutableStateOf(false)
    }
    // The key is the list's size, not its contents. The effect restarts only when the number of
    // entries changes: going from 2 to 3 entries cancels the running coroutine and starts a new
    // one. Replacing one entry with another keeps the size, so the effect does not restart.
    LaunchedEffect(errorList.value.size) {
        CalibrationCompleteWatcher(
            viewModel,
            errorList,
            isShowModelCompleteDialog
        )
    }
    // Both conditions must hold. If busy turns false while isShowModelDialog is still true, this
    // call is skipped on the next recomposition, and the button below still shows the cancel
    // label.
    if (busy.value && isShowModelDialog.value) {
        n(
            "",
            message = stringResource(R.string.flight_correct_fail),
            null,
            confirmText = stringResource(R.string.flight_ok),
            onConfirm = CancelBtnHideAction(viewModel, isShowModelDialog),
            onDismiss = CancelButtonClick(viewModel, isShowModelDialog),
        )
    }
    // This depends only on isShowModelCompleteDialog. That flag is passed to the watcher above and
    // to both callbacks here, which also receive isShowModelDialog.
    if (isShowModelCompleteDialog.value) {
        n(
            "",
            message = stringResource(R.string.flight_correct_complete),
            null,
            confirmText = stringResource(R.string.flight_ok),
            onConfirm = CancelCalibrationAction(
                viewModel,
                isShowModelDialog,
                isShowModelCompleteDialog
            ),
            onDismiss = CalibrationCancelAction(
                viewModel,
                isShowModelDialog,
                isShowModelCompleteDialog
            )
        )
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(
            modifier = Modifier.height(10.dp)
        )
        // The same flag that gates the failure-message call picks the button. When it is true, the
        // cancel label is paired with CancelBtnHideAction, the same action type used as onConfirm
        // at the failure-message call. When it is false, the start label is paired with
        // HideCancelButtonAction.
        if (isShowModelDialog.value) {
            Button(
                onClick = CancelBtnHideAction(viewModel, isShowModelDialog),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                content = { Text(stringResource(R.string.flight_acceleration_correct_cancel)) }
            )
        } else {
            Button(
                onClick = HideCancelButtonAction(viewModel, isShowModelDialog),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                content = { Text(stringResource(R.string.flight_start_calibration)) }
            )
        }
        Spacer(
            modifier = Modifier.height(10.dp)
        )
        // Only CalibrationStatus.PENDING selects the pending string. Every other status value
        // shows the tip string.
        Text(
            text = if (hold.value == CalibrationStatus.PENDING)
                stringResource(R.string.flight_acc_calibration_pending)
            else stringResource(R.string.flight_accel_calibration_tip),
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(
            modifier = Modifier.height(10.dp)
        )
        // Border colour per side: green when done, yellow when current, red otherwise
        Row(
            modifier = modifier.padding(end = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The membership test runs before the equality test. If LEVEL is both in errorList and
            // equal to progress, the border is green, not yellow. A side that is in neither is
            // red.
            Image(
                painter = painterResource(R.drawable.ic_flight_imu_correct1),
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 3.dp)
                    .border(
                        3.dp,
                        if (errorList.value.contains(CalibrationSide.ACCELCAL_VEHICLE_POS_LEVEL)) Color.Green
                        else if (progress.value == CalibrationSide.ACCELCAL_VEHICLE_POS_LEVEL) Color.Yellow
                        else Color.Red,
                        RectangleShape
                    )
            )
            // Same colour rule as the first image, tested against ACCELCAL_VEHICLE_POS_LEFT.
            Image(
                painter = painterResource(R.drawable.ic_flight_imu_correct2),
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 3.dp)
                    .border(
                        3.dp,
                        if (errorList.value.contains(CalibrationSide.ACCELCAL_VEHICLE_POS_LEFT)) Color.Green
                        else if (progress.value == CalibrationSide.ACCELCAL_VEHICLE_POS_LEFT) Color.Yellow
                        else Color.Red,
                        RectangleShape
                    )
            )
            // Same colour rule, tested against ACCELCAL_VEHICLE_POS_RIGHT.
            Image(
                painter = painterResource(R.drawable.ic_flight_imu_correct3),
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 3.dp)
                    .border(
                        3.dp,
                        if (errorList.value.contains(CalibrationSide.ACCELCAL_VEHICLE_POS_RIGHT)) Color.Green
                        else if (progress.value == CalibrationSide.ACCELCAL_VEHICLE_POS_RIGHT) Color.Yellow
                        else Color.Red,
                        RectangleShape
                    )
            )
        }
        Spacer(
            modifier = Modifier.height(10.dp)
        )
        // The second row repeats the same colour rule for NOSEDOWN, NOSEUP and BACK. The two rows
        // together cover six CalibrationSide values. Each image has weight 1f, so the three images
        // split the row's width equally after the 20dp end padding.
        Row(
            modifier = modifier.padding(end = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Image(
                painter = painterResource(R.drawable.ic_flight_imu_correct4),
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 3.dp)
                    .border(
                        3.dp,
                        if (errorList.value.contains(CalibrationSide.ACCELCAL_VEHICLE_POS_NOSEDOWN)) Color.Green
                        else if (progress.value == CalibrationSide.ACCELCAL_VEHICLE_POS_NOSEDOWN) Color.Yellow
                        else Color.Red,
                        RectangleShape
                    )
            )
            Image(
                painter = painterResource(R.drawable.ic_flight_imu_correct5),
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 3.dp)
                    .border(
                        3.dp,
                        if (errorList.value.contains(CalibrationSide.ACCELCAL_VEHICLE_POS_NOSEUP)) Color.Green
                        else if (progress.value == CalibrationSide.ACCELCAL_VEHICLE_POS_NOSEUP) Color.Yellow
                        else Color.Red,
                        RectangleShape
                    )
            )
            Image(
                painter = painterResource(R.drawable.ic_flight_imu_correct6),
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 3.dp)
                    .border(
                        3.dp,
                        if (errorList.value.contains(CalibrationSide.ACCELCAL_VEHICLE_POS_BACK)) Color.Green
                        else if (progress.value == CalibrationSide.ACCELCAL_VEHICLE_POS_BACK) Color.Yellow
                        else Color.Red,
                        RectangleShape
                    )
            )
        }
    }
}

/**
 * Builds a bottom HorizontalAxis for Vico charts. It uses default line, label, tick and guideline
 * components, a decimal value formatter, the aligned item placer and automatic sizing. The
 * resulting axis is remembered so the same object returns on each recomposition.
 */
@Composable
fun K0(): HorizontalAxis<Axis.Position.Horizontal.Bottom> {
    val lineStyle = rememberAxisLineComponent()
    val labelStyle = rememberAxisLabelComponent()
    // Formatter, placer and size constraint are wrapped in remember so they keep the same identity
    // across recompositions. Otherwise each call would create new objects, the key of the chart
    // remember would change every time, and the axis would be rebuilt on every recomposition.
    val formatter = remember {
        CartesianValueFormatter.decimal()
    }
    val tickStyle = rememberAxisTickComponent()
    val guidelineStyle = rememberAxisGuidelineComponent()
    val placer = remember {
        HorizontalAxis.ItemPlacer.aligned()
    }
    val constraint = remember {
        // Auto lets the axis take whatever size its labels and ticks need, with no fixed value set
        // here.
        BaseAxis.Size.Auto()
    }
    // The instance is kept across recompositions; a change of any setting builds a new one
    val chart = remember(lineStyle, labelStyle, formatter, tickStyle, guidelineStyle, placer, constraint) {
        // Label rotation 0f, tick length 4f, no title.
        HorizontalAxis.bottom(lineStyle, labelStyle, 0f, formatter, tickStyle, 4f, guidelineStyle, placer, constraint, null, null)
    }
    // The caller gets the remembered axis, ready to pass as the bottom axis of a Cartesian chart.
    return chart
}
