/*
 * Shows a modal dialog that asks whether to resume a mission at sequence number seq. The message
 * and the confirm label both depend on the vehicle type and on whether the current relative height
 * is more than 5 below the takeoff safety height. The dialog ignores outside taps and back
 * presses, so the caller must stop composing it in response to the cancel, restart or confirm
 * callbacks. A remembered flag can lock the confirm button after its first press.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.reebot.unigcs.R
import flightsetting.ui.ComposeTextUtils
import app.logfile.SpeedUnit
import messages.VehicleType

/**
 * With both heights at 130 the check is 130 < 125, which is false, so the preview shows the
 * enough-height VTOL message and the plain continue label.
 */
@Preview(showSystemUi = true)
@Composable
fun FlyHereDialogPreview() {
    ContinueFlyConfirmDialog(
        seq = 2,
        takeOffSecurityHeight = 130.0f,
        currentRelativeHeight = 130.0f,
        speedUnit = SpeedUnit.MPH,
        mavType = VehicleType.VTOL,
        onConfirm = { },
        onRestart = { },
        onCancel = { }
    )
}


/**
 * 继续执行任务的确认对话框，根据当前高度与安全高度显示提示
 * @param seq 继续执行的序列号
 */
@Composable
fun ContinueFlyConfirmDialog(
    seq: Int,
    takeOffSecurityHeight: Float,
    currentRelativeHeight: Float,
    speedUnit: SpeedUnit,
    mavType: VehicleType?,
    confirmOneClick: Boolean = false,
    onConfirm: () -> Unit,
    onRestart: () -> Unit,
    onCancel: () -> Unit ) {
    // 不允许被点击或者触摸外侧来取消弹出框
    val dismiss = { }
    // Kept across recompositions, set on the first confirm press and never cleared here, so it
    // lasts as long as this dialog stays in composition.
    var isConfirmClicked by remember { mutableStateOf(false) }
    val message = when (mavType) {
        VehicleType.MultiRotor -> {
            // Heights closer than 5 below the safety height still count as enough. For example,
            // with a safety height of 130, 124.9 gives the not-enough text and 125 gives the
            // enough text.
            if (currentRelativeHeight < (takeOffSecurityHeight - 5.0F)) {
                // The height shown in the text is formatted from the safety height, not the
                // current height, using the given speedUnit.
                stringResource(
                    R.string.not_enough_height,
                    ComposeTextUtils.formatHeight(
                        takeOffSecurityHeight,
                        speedUnit
                    )
                ) + ", " + stringResource(R.string.continue_mission_by_seq, seq)
            } else {
                stringResource(
                    R.string.enough_height,
                    ComposeTextUtils.formatHeight(
                        takeOffSecurityHeight,
                        speedUnit
                    )
                ) + ", " + stringResource(R.string.continue_mission_by_seq, seq)
            }
        }

        // This branch builds exactly the same text as the MultiRotor branch; only the button label
        // below differs by vehicle type.
        VehicleType.FixedWing, VehicleType.VTOL -> {
            if (currentRelativeHeight < (takeOffSecurityHeight - 5.0F)) {
                stringResource(
                    R.string.not_enough_height,
                    ComposeTextUtils.formatHeight(
                        takeOffSecurityHeight,
                        speedUnit
                    )
                ) + ", " + stringResource(R.string.continue_mission_by_seq, seq)
            } else {
                stringResource(
                    R.string.enough_height,
                    ComposeTextUtils.formatHeight(
                        takeOffSecurityHeight,
                        speedUnit
                    )
                ) + ", " + stringResource(R.string.continue_mission_by_seq, seq)
            }
        }

        else -> {
            // A null vehicle type, or any other type, skips the height comparison and shows only
            // the sequence text.
            stringResource(R.string.continue_mission_by_seq, seq)
        }
    }

    // Only fixed wing and VTOL below the tolerance get the still-continue label. A multirotor
    // below the tolerance keeps the plain continue label, even though its message warns about
    // height.
    val continueText = if (currentRelativeHeight < (takeOffSecurityHeight - 5.0F)) {
        if (mavType == VehicleType.FixedWing || mavType == VehicleType.VTOL) {
            stringResource(R.string.still_continue)
        } else {
            stringResource(R.string.continue_mission)
        }

    } else {
        stringResource(R.string.continue_mission)
    }


    // The dismiss request calls an empty lambda, so the dialog stays open until one of the three
    // buttons leads the caller to remove it.
    Dialog(
        onDismissRequest = { dismiss() }
    ) {
        // The card has a fixed size, so any extra text has to fit inside the height limit of the
        // message Text below.
        Card (
            modifier = Modifier
                .size(340.dp, 200.dp),
            shape = MaterialTheme.shapes.small
        ) {
            Column (
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.continue_mission),
                    style = MaterialTheme.typography.titleMedium
                )
                // The message height is capped at 64dp, so a long warning plus sequence text
                // cannot push the button row out of the fixed-height card.
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 64.dp)
                        .padding(8.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.SpaceAround
                ) {
                    // Cancel and restart have no enabled condition and can be pressed any number
                    // of times.
                    Button(
                        modifier = Modifier,
                        onClick = { onCancel() }
                    ) {
                        Text(text = stringResource(R.string.cancel))
                    }
                    Button(
                        modifier = Modifier,
                        onClick = {onRestart()}
                    ){
                        Text(text = stringResource(R.string.restart))
                    }
                    // When confirmOneClick is false, the button is always enabled. When it is
                    // true, the button is enabled only until the first press, because onConfirm
                    // runs and then the flag flips and recomposition disables the button.
                    Button(
                        modifier = Modifier,
                        enabled = !confirmOneClick || !isConfirmClicked,
                        onClick = {
                            onConfirm()
                            isConfirmClicked = true
                        }
                    ){
                        Text(
                            text = continueText,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                }


            }
        }

    }
}
