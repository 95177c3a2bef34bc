@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import biz.selrevio.camera.controller.BaseCameraController
import biz.selrevio.core.flycontrol.controller.microservices.command.CalibrationSide
import biz.selrevio.pilot.bu.flight.flightsetting.model.ImuItem
import app.camera.ExtendedFrameCallback
import com.reebot.unigcs.R
import app.logfile.StatusEnum
import flightsetting.ui.ComposeTextUtils

// IMU calibration step: progress text, step bar and next button on the left, step image on the right.
@Composable
fun I(modifier: Modifier, stepIndex: Int, nextStepClick: () -> Unit) {
    // Built again on every composition; the list order matches progressTexts, so both are read
    // with the same 0-based index.
    val painters = listOf(
        painterResource(R.drawable.ic_flight_imu_correct1),
        painterResource(R.drawable.ic_flight_imu_correct2),
        painterResource(R.drawable.ic_flight_imu_correct3),
        painterResource(R.drawable.ic_flight_imu_correct4),
        painterResource(R.drawable.ic_flight_imu_correct5),
        painterResource(R.drawable.ic_flight_imu_correct6)
    )
    val progressTexts = listOf(
        stringResource(R.string.flight_imu_collect_progress1),
        stringResource(R.string.flight_imu_collect_progress2),
        stringResource(R.string.flight_imu_collect_progress3),
        stringResource(R.string.flight_imu_collect_progress4),
        stringResource(R.string.flight_imu_collect_progress5),
        stringResource(R.string.flight_imu_collect_progress6)
    )
    val topPadding = 10.dp
    Row(modifier.fillMaxWidth(0.95f).padding(top = topPadding), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1.0f), horizontalAlignment = Alignment.Start) {
            // stepIndex is 1-based, so step 1 reads entry 0; a stepIndex of 0 or 7 gives -1 or 6,
            // and getOrNull then yields an empty progress text.
            val index = stepIndex - 1
            val progressText = progressTexts.getOrNull(index) ?: ""
            val bottomPadding = 15.dp
            Text(progressText, Modifier.padding(top = topPadding, bottom = bottomPadding),
                style = MaterialTheme.typography.labelSmall)
            // The bar's total comes from CalibrationSide.entries, so adding a side changes the step
            // count without touching this call.
            W(stepIndex, CalibrationSide.entries.size, modifier.fillMaxWidth(1.0f))
            // The button only calls nextStepClick; the parent owns stepIndex and must raise it for
            // the view to change.
            Button(onClick = { nextStepClick() },
                modifier = Modifier.padding(top = bottomPadding).align(Alignment.CenterHorizontally)) {
                Text(stringResource(R.string.flight_btn_next), style = MaterialTheme.typography.labelSmall)
            }
        }
        // The image is a sibling of the column inside the row, not a child of the column.
        val painter = painters.getOrNull(index = stepIndex - 1)
        // Unlike the text, an out-of-range step falls back to the first image rather than showing
        // nothing.
        val stepPainter = painter ?: painterResource(R.drawable.ic_flight_imu_correct1)
        Image(stepPainter, null, Modifier.weight(1.0f).padding(start = 3.dp))
    }
}

/**
 * The cast needs camera to be a BaseCameraController; a null or any other type throws at the cast.
 * The three values go between two null arguments.
 */
fun I0(camera: ExtendedFrameCallback?, value1: String?, value2: String?, value3: String?) {
    (camera as BaseCameraController).setNetworkConfig(null, value1, value2, value3, null)
}

// One row of IMU readings: three values and the temperature in the chosen unit.
@Composable
fun J(item: ImuItem, temperatureUnit: StatusEnum) {
    Row {
        Text(item.xacc.toString(), Modifier.weight(1.0f), textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall)
        Text(item.yacc.toString(), Modifier.weight(1.0f), textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall)
        Text(item.zacc.toString(), Modifier.weight(1.0f), textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall)
        val temperatureText = ComposeTextUtils.convertTemperature((item.temperature / 100).toDouble(), StatusEnum.CELSIUS, temperatureUnit)
        Text("$temperatureText ", Modifier.weight(1.0f), textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall)
    }
}

// Evaluates a polynomial with Horner's method, reading degree + 1 coefficients from off; a negative degree yields 0.
fun J0(degree: Int, coeffs: DoubleArray, off: Int, t: Double): Double {
    var remainingDegree = degree
    var index = off
    // coeffs[off] is the leading coefficient, so coefficients run from highest to lowest power.
    var result = if (remainingDegree < 0) {
        0.0
    } else {
        val first = coeffs[index]
        index++
        first
    }
    while (true) {
        // Each pass uses up one degree, so the loop reads coeffs[off + 1] through coeffs[off +
        // degree].
        remainingDegree--
        if (remainingDegree < 0) return result
        // Example: degree 2, coeffs 1, 2, 3 and t = 2 give 1, then 1·2+2 = 4, then 4·2+3 = 11.
        result = (result * t) + coeffs[index]
        index++
    }
}
