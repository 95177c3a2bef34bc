package org.slf4j.helpers

import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.ui.s_2
import androidx.compose.ui.text.style.i_2
import androidx.work.impl.model.f_2

import biz.selrevio.camera.controller.BaseCameraController
import biz.selrevio.core.flycontrol.controller.microservices.command.CalibrationSide
import biz.selrevio.pilot.app.viewmodels.updateFlagsAndGet
import biz.selrevio.pilot.bu.flight.flightsetting.model.ImuItem
import flightsetting.ui.FlightSettingComposables
import biz.selrevio.pilot.business.flight.flightsetting.ui.ImuCollectStepRestart
import biz.selrevio.pilot.business.flight.flightsetting.ui.NextStepClickWrapper
import biz.selrevio.pilot.business.flight.flightsetting.ui.TemperatureItemComposable
import app.camera.ExtendedFrameCallback
import com.reebot.unigcs.R
import app.ui.screens.h0_2
import app.logfile.StatusEnum
import flightsetting.ui.ComposeTextUtils

// IMU calibration step: progress text, step bar and next button on the left, step image on the right.
fun I(modifier: s_2, stepIndex: Int, nextStepClick: () -> Unit, composer: p?, changed: Int) {
    var dirty: Int
    val current = composer as w_2
    current.c0(-384658377)
    if ((changed and 14) == 0) {
        dirty = (if (current.h(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 112) == 0) {
        dirty = dirty or if (current.f(stepIndex)) 32 else 16
    }
    var dirtyWithClick = dirty
    if ((changed and 896) == 0) {
        dirtyWithClick = dirty or if (current.j(nextStepClick)) 256 else 128
    }
    if ((dirtyWithClick and 731) != 146 || !current.H()) {
        val painters = listOf(
            h0_2.g4(R.drawable.ic_flight_imu_correct1, current),
            h0_2.g4(R.drawable.ic_flight_imu_correct2, current),
            h0_2.g4(R.drawable.ic_flight_imu_correct3, current),
            h0_2.g4(R.drawable.ic_flight_imu_correct4, current),
            h0_2.g4(R.drawable.ic_flight_imu_correct5, current),
            h0_2.g4(R.drawable.ic_flight_imu_correct6, current)
        )
        val progressTexts = listOf(
            f_2.v0(R.string.flight_imu_collect_progress1, current),
            f_2.v0(R.string.flight_imu_collect_progress2, current),
            f_2.v0(R.string.flight_imu_collect_progress3, current),
            f_2.v0(R.string.flight_imu_collect_progress4, current),
            f_2.v0(R.string.flight_imu_collect_progress5, current),
            f_2.v0(R.string.flight_imu_collect_progress6, current)
        )
        val widthModifier = q3_2.f(modifier, 0.95f)
        val topPadding = 10f
        val rowModifier = androidx.compose.foundation.layout.a_2.x(widthModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
        val verticalAlignment = androidx.compose.ui.b_2.k
        current.b0(693286680)
        val rowPolicy = n3_2.a(m_2.a, verticalAlignment, current)
        current.b0(-1323940314)
        val rowKeyHash = current.P
        val rowLocals = current.q()
        val constructor = androidx.compose.ui.node.s_2.b
        val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
        // The applier check is done once and reused for the nested column, since both nodes go
        // through the same composer.
        val applierOk = current.a is androidx.compose.runtime.e_2
        if (!applierOk) {
            o7.b_2.i0()
        }
        current.e0()
        if (current.O) {
            current.p(constructor)
        } else {
            current.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        h0_2.u4(current, rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.s_2.e
        h0_2.u4(current, rowLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        // The compound key hash is written only on first insert or when it differs from the stored
        // value.
        if (current.O || current.Q() != rowKeyHash) {
            androidx.activity.b_2.u(rowKeyHash, current, rowKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, rowContent, l3_2(current), current, 2058660585)
        val rowScope = p3_2.a
        val modifierCompanion = androidx.compose.ui.p.b
        val columnModifier = rowScope.a(modifierCompanion, 1.0f, true)
        val horizontalAlignment = androidx.compose.ui.b_2.m
        current.b0(-483455358)
        val columnPolicy = g0_2.a(m_2.c, horizontalAlignment, current)
        current.b0(-1323940314)
        val columnKeyHash = current.P
        val columnLocals = current.q()
        val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
        if (!applierOk) {
            o7.b_2.i0()
        }
        current.e0()
        if (current.O) {
            current.p(constructor)
        } else {
            current.q0()
        }
        h0_2.u4(current, columnPolicy, setMeasurePolicy)
        h0_2.u4(current, columnLocals, setLocals)
        if (current.O || current.Q() != columnKeyHash) {
            androidx.activity.b_2.u(columnKeyHash, current, columnKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, columnContent, l3_2(current), current, 2058660585)
        val columnScope = androidx.compose.foundation.layout.i0_2.a
        // stepIndex is 1-based, so step 1 selects progress1 and correct1. An index outside 0..5
        // gives empty progress text and falls back to the first image.
        val index = stepIndex - 1
        val progressText = progressTexts.getOrNull(index) ?: ""
        val textStyle = z_2.L(current).o
        val bottomPadding = 15f
        el.b(
            progressText,
            androidx.compose.foundation.layout.a_2.x(modifierCompanion, 0.0f, topPadding, 0.0f, bottomPadding, 5),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            current,
            48,
            0,
            65532
        )
        val barModifier = q3_2.f(modifier, 1.0f)
        // The bar's total comes from CalibrationSide.entries, so adding a side changes the step
        // count without touching this call. Only stepIndex's change bits are forwarded.
        W(stepIndex, CalibrationSide.entries.size, dirtyWithClick and 112, current, barModifier)
        val buttonModifier = columnScope.b(
            androidx.compose.foundation.layout.a_2.x(modifierCompanion, 0.0f, bottomPadding, 0.0f, 0.0f, 13),
            androidx.compose.ui.b_2.n
        )
        // The click wrapper is remembered and rebuilt only when nextStepClick changes or the slot
        // is still empty, so recompositions reuse the same instance.
        current.b0(1157296644)
        val clickChanged = current.h(nextStepClick)
        var onClick = current.Q()
        if (clickChanged || onClick === o_2.a) {
            onClick = NextStepClickWrapper(nextStepClick)
            current.n0(onClick)
        }
        current.u(false)
        z_2.b(
            onClick as () -> Unit,
            buttonModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            FlightSettingComposables.nextStepButtonContent,
            current,
            805306368,
            508
        )
        // Closing the column here makes the image below a sibling of the column inside the row,
        // not a child of the column.
        androidx.activity.b_2.z(current, false, true, false, false)
        val imageModifier = androidx.compose.foundation.layout.a_2.x(
            rowScope.a(modifierCompanion, 1.0f, true),
            3f,
            0.0f,
            0.0f,
            0.0f,
            14
        )
        val painter = painters.getOrNull(index)
        current.b0(-1262397036)
        // This runs inside its own group so the fallback painter lookup keeps a stable slot
        // whether or not the step image exists.
        val stepPainter = painter ?: h0_2.g4(R.drawable.ic_flight_imu_correct1, current)
        current.u(false)
        androidx.compose.foundation.s_2.c(stepPainter, null, imageModifier, null, null, 0.0f, null, current, 56, 120)
        // Closes the row opened above; these open and close calls must stay paired.
        androidx.activity.b_2.z(current, false, true, false, false)
    } else {
        current.V()
    }
    val endRestartGroup = current.y()
    // On recomposition the restart re-invokes this function with the same arguments and the
    // original changed flags.
    endRestartGroup?.d = ImuCollectStepRestart(modifier, stepIndex, nextStepClick, changed)
}

/**
 * camera must be a BaseCameraController. A null or any other ExtendedFrameCallback fails the cast.
 * The first and last setNetworkConfig arguments are always null here.
 */
fun I0(camera: ExtendedFrameCallback?, value1: String?, value2: String?, value3: String?) {
    (camera as BaseCameraController).setNetworkConfig(null, value1, value2, value3, null)
}

// One row of IMU readings: three values and the temperature in the chosen unit.
fun J(item: ImuItem, temperatureUnit: StatusEnum, composer: p?, changed: Int) {
    val current = composer as w_2
    current.c0(1190012953)
    current.b0(693286680)
    val modifierCompanion = androidx.compose.ui.p.b
    val rowPolicy = n3_2.a(m_2.a, androidx.compose.ui.b_2.j, current)
    current.b0(-1323940314)
    val keyHash = current.P
    val locals = current.q()
    val constructor = androidx.compose.ui.node.s_2.b
    val rowContent = androidx.compose.ui.layout.w_2.m(modifierCompanion)
    if (current.a !is androidx.compose.runtime.e_2) {
        o7.b_2.i0()
    }
    current.e0()
    if (current.O) {
        current.p(constructor)
    } else {
        current.q0()
    }
    h0_2.u4(current, rowPolicy, androidx.compose.ui.node.s_2.f)
    h0_2.u4(current, locals, androidx.compose.ui.node.s_2.e)
    val setKeyHash = androidx.compose.ui.node.s_2.i
    if (current.O || current.Q() != keyHash) {
        androidx.activity.b_2.u(keyHash, current, keyHash, setKeyHash)
    }
    androidx.activity.b_2.v(0, rowContent, l3_2(current), current, 2058660585)
    val rowScope = p3_2.a
    el.b(
        item.xacc.toString(),
        rowScope.a(modifierCompanion, 1.0f, true),
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        i_2(3),
        0L,
        0,
        false,
        0,
        0,
        null,
        z_2.L(current).o,
        current,
        0,
        0,
        65020
    )
    el.b(
        item.yacc.toString(),
        rowScope.a(modifierCompanion, 1.0f, true),
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        i_2(3),
        0L,
        0,
        false,
        0,
        0,
        null,
        z_2.L(current).o,
        current,
        0,
        0,
        65020
    )
    el.b(
        item.zacc.toString(),
        rowScope.a(modifierCompanion, 1.0f, true),
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        i_2(3),
        0L,
        0,
        false,
        0,
        0,
        null,
        z_2.L(current).o,
        current,
        0,
        0,
        65020
    )
    // The stored reading is divided by 100 and treated as Celsius, then converted to the unit
    // given by temperatureUnit.
    val temperatureText = ComposeTextUtils.convertTemperature((item.temperature / 100).toDouble(), StatusEnum.CELSIUS, temperatureUnit)
    // The trailing space is part of the displayed text.
    el.b(
        "$temperatureText ",
        rowScope.a(modifierCompanion, 1.0f, true),
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        i_2(3),
        0L,
        0,
        false,
        0,
        0,
        null,
        z_2.L(current).o,
        current,
        0,
        0,
        65020
    )
    // Closes the row and the groups opened above in one call before the restart is attached.
    val endRestartGroup = updateFlagsAndGet(current, false, true, false, false)
    endRestartGroup?.d = TemperatureItemComposable(item, temperatureUnit, changed)
}

// Evaluates a polynomial with Horner's method, reading degree + 1 coefficients from off; a negative degree yields 0.
fun J0(degree: Int, coeffs: DoubleArray, off: Int, t: Double): Double {
    // Coefficients are read highest degree first from coeffs[off] through coeffs[off + degree], so
    // the array must hold at least off + degree + 1 entries. Example: degree 2, coeffs {2, 3, 4},
    // off 0, t 5 gives (2*5+3)*5+4 = 69.
    var remainingDegree = degree
    var index = off
    // A negative degree returns 0.0 without reading coeffs. Degree 0 returns coeffs[off]
    // unchanged.
    var result = if (remainingDegree < 0) {
        0.0
    } else {
        val first = coeffs[index]
        index++
        first
    }
    while (true) {
        remainingDegree--
        if (remainingDegree < 0) return result
        // Each pass multiplies by t before adding the next lower coefficient, which avoids
        // computing powers of t.
        result = (result * t) + coeffs[index]
        index++
    }
}
