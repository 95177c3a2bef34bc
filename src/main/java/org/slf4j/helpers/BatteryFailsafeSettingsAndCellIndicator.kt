/*
 * Builds a battery failsafe settings screen and a voltage gauge for one reading, and supplies a
 * helper that reads a state's value as a Float. The screen pulls every value from one
 * FlightControlSettingViewModel as collected states, starts a load once when it first composes,
 * and chooses its whole body from the autopilot type. Pickers show a label looked up from a map or
 * an array of options, and each edit goes back through a handler object built around that view
 * model. The gauge clamps a voltage into a fill ratio, picks one of three colours and passes both
 * to a canvas drawer. JvmName with JvmMultifileClass merges these top-level functions into the
 * single JVM class g_2, together with the package's other files that use that name.
 */
@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryVolt
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailSafeMode
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailsafeAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.ParameterOptionList
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightControlSettingLoader
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryLowFailSafeCallback
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryWarnLevelCallback
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryCrtLevelInputHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryEmergencyLevelCallback
import biz.selrevio.pilot.business.flight.flightsetting.ui.FillRatioIndicatorDrawer
import biz.selrevio.pilot.business.flight.flightsetting.ui.LowVoltInputAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.LowVoltageInputHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.LowVoltFailSafeModeHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightControlModeHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryArmVoltInputLambda
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType

import com.reebot.unigcs.R

import app.ui.screens.NumberFields

/**
 * Settings screen for battery failsafes. PX4 autopilots get a low-battery failsafe picker plus
 * warn, crt and emergency level fields. Every other autopilot gets low and severe-low voltage
 * fields, the two voltage failsafe pickers and the unlock voltage field. Each field writes back
 * through a callback that wraps the same FlightControlSettingViewModel.
 */
@Composable
fun c0() {
    // hiltViewModel ties the instance to the current ViewModelStoreOwner, so recompositions get
    // the same view model and every handler below is built around that one instance.
    val viewModel: FlightControlSettingViewModel = hiltViewModel()
    // collectAsState with no initial value is the StateFlow overload, so each state starts at the
    // flow's current value, and reading it during composition makes c0 recompose when the flow
    // emits.
    val unlockVoltState = viewModel.unlockVoltage.collectAsState()
    val lowVoltFailSafeState = viewModel.lowVoltFailSafe.collectAsState()
    val severeLowVoltFailSafeState = viewModel.batteryFailsafeAction.collectAsState()
    // Read as a plain value at each composition, not collected like the flows around it.
    val mavType: MavType = viewModel.mavType
    val groundRover = MavType.GROUND_ROVER
    // Declared without a value, so Kotlin's definite-assignment check forces every branch of the
    // if chain below to assign it; a new branch that forgets to do so fails to compile.
    val lowVoltFailSafeOptions: Map<ControlMode, String>
    // Only GROUND_ROVER and FIXED_WING get their own lists; any other vehicle type falls
    // through to the last list. The same three-way split is repeated for the severe-voltage
    // options below, so a vehicle type with its own list would need a branch in both places.
    if (mavType == groundRover) {
        // mapOf keeps insertion order, so iterating this map yields the entries in the order
        // written here, and each label is resolved with stringResource for the current locale
        // during composition.
        lowVoltFailSafeOptions = mapOf(
            ControlMode.DISABLE to stringResource(R.string.flight_disable),
            ControlMode.RTL to stringResource(R.string.flight_return),
            ControlMode.HOLD to stringResource(R.string.flight_hold),
            ControlMode.SMART_RTL to stringResource(R.string.flight_smart_rtl),
            ControlMode.SMART_RTL_OR_HOLD to stringResource(R.string.flight_smart_rtl_or_hold),
            ControlMode.TERMINATE to stringResource(R.string.flight_terminate),
            ControlMode.LOITER_OR_HOLD to stringResource(R.string.flight_loiter_or_hold),
        )
    } else if (viewModel.mavType == MavType.FIXED_WING) {
        // Eight entries; Q_LAND, PARACHUTE_RELEASE, LOITER_TO_Q_LAND and AUTO_LAND_OR_RTL appear
        // only in this list.
        lowVoltFailSafeOptions = mapOf(
            ControlMode.DISABLE to stringResource(R.string.flight_disable),
            ControlMode.RTL to stringResource(R.string.flight_return),
            ControlMode.LAND to stringResource(R.string.flight_land),
            ControlMode.TERMINATE to stringResource(R.string.flight_terminate),
            ControlMode.Q_LAND to stringResource(R.string.flight_q_land),
            ControlMode.PARACHUTE_RELEASE to stringResource(R.string.flight_parachute_release),
            ControlMode.LOITER_TO_Q_LAND to stringResource(R.string.flight_loiter_to_q_land),
            ControlMode.AUTO_LAND_OR_RTL to stringResource(R.string.flight_loiter_auto_land_or_rtl),
        )
    } else {
        // Every MavType other than GROUND_ROVER and FIXED_WING, QUADROTOR for example, gets these
        // eight entries.
        lowVoltFailSafeOptions = mapOf(
            ControlMode.DISABLE to stringResource(R.string.flight_disable),
            ControlMode.RTL to stringResource(R.string.flight_return),
            ControlMode.LAND to stringResource(R.string.flight_land),
            ControlMode.SMART_RTL_OR_RTL to stringResource(R.string.flight_smart_rtl_or_rtl),
            ControlMode.SMART_RTL_OR_LAND to stringResource(R.string.flight_smart_rtl_or_land),
            ControlMode.TERMINATE to stringResource(R.string.flight_terminate),
            ControlMode.AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL to stringResource(R.string.flight_auto_land_start_do_return_path_start_or_rtl),
            ControlMode.BRAKE_OR_LAND to stringResource(R.string.flight_brake_or_land),
        )
    }
    // Each branch offers the same actions, in the same order, as the matching low-voltage
    // branch above. Editing one list without the other gives the low and severe pickers
    // different choices for the same vehicle type.
    val severeLowVoltFailSafeOptions: Map<FailsafeAction, String>
    // This chain compares viewModel.mavType each time, while the low-voltage chain above compares
    // the local mavType copy.
    if (viewModel.mavType == groundRover) {
        severeLowVoltFailSafeOptions = mapOf(
            FailsafeAction.DISABLE to stringResource(R.string.flight_disable),
            FailsafeAction.RTL to stringResource(R.string.flight_return),
            FailsafeAction.HOLD to stringResource(R.string.flight_hold),
            FailsafeAction.SMART_RTL to stringResource(R.string.flight_smart_rtl),
            FailsafeAction.SMART_RTL_OR_HOLD to stringResource(R.string.flight_smart_rtl_or_hold),
            FailsafeAction.TERMINATE to stringResource(R.string.flight_terminate),
            FailsafeAction.LOITER_OR_HOLD to stringResource(R.string.flight_loiter_or_hold),
        )
    } else if (viewModel.mavType == MavType.FIXED_WING) {
        severeLowVoltFailSafeOptions = mapOf(
            FailsafeAction.DISABLE to stringResource(R.string.flight_disable),
            FailsafeAction.RTL to stringResource(R.string.flight_return),
            FailsafeAction.LAND to stringResource(R.string.flight_land),
            FailsafeAction.TERMINATE to stringResource(R.string.flight_terminate),
            FailsafeAction.Q_LAND to stringResource(R.string.flight_q_land),
            FailsafeAction.PARACHUTE_RELEASE to stringResource(R.string.flight_parachute_release),
            FailsafeAction.LOITER_TO_Q_LAND to stringResource(R.string.flight_loiter_to_q_land),
            FailsafeAction.AUTO_LAND_OR_RTL to stringResource(R.string.flight_loiter_auto_land_or_rtl),
        )
    } else {
        severeLowVoltFailSafeOptions = mapOf(
            FailsafeAction.DISABLE to stringResource(R.string.flight_disable),
            FailsafeAction.RTL to stringResource(R.string.flight_return),
            FailsafeAction.LAND to stringResource(R.string.flight_land),
            FailsafeAction.SMART_RTL_OR_RTL to stringResource(R.string.flight_smart_rtl_or_rtl),
            FailsafeAction.SMART_RTL_OR_LAND to stringResource(R.string.flight_smart_rtl_or_land),
            FailsafeAction.TERMINATE to stringResource(R.string.flight_terminate),
            FailsafeAction.AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL to stringResource(R.string.flight_auto_land_start_do_return_path_start_or_rtl),
            FailsafeAction.BRAKE_OR_LAND to stringResource(R.string.flight_brake_or_land),
        )
    }
    // Every collectAsState call here runs unconditionally, before the PX4 branch, so the order of
    // their remembered slots stays the same whichever branch renders.
    val lowVoltState = viewModel.batteryLowVoltage.collectAsState()
    val severeLowVoltState = viewModel.batteryCriticalVoltage.collectAsState()
    val lowBatteryFailSafeState = viewModel.lowBatteryFailSafe.collectAsState()
    // The names are matched to the FailSafeMode options by position in the picker below, so this
    // array's order has to follow the order of ParameterOptionList.options after filtering.
    val failSafeModeNames: Array<String> = stringArrayResource(R.array.flight_control_low_battery_fail_safe_mode)
    val warnLevelState = viewModel.batteryWarnLevel.collectAsState()
    val crtLevelState = viewModel.batteryCrtLevel.collectAsState()
    val emergencyLevelState = viewModel.batteryEmergencyLevel.collectAsState()

    // Keyed on Unit, so the block runs once when c0 enters composition, is not relaunched by
    // recomposition, and is cancelled if c0 leaves before it finishes.
    LaunchedEffect(Unit) { FlightControlSettingLoader(viewModel) }

    // Also read as a plain value; the branch below swaps the whole body, and the states collected
    // above feed whichever branch is chosen.
    val autopilot: MavAutopilot = viewModel.autopilotType
    // PX4 works with battery level percentages, the other autopilots with voltage thresholds
    if (autopilot == MavAutopilot.PX4) {
        // The option list is built only on the first pass. Later passes reuse the stored list, so
        // it reflects ParameterOptionList.options as they were at that first pass.
        val options = remember { ParameterOptionList.options.filterIsInstance<FailSafeMode>() }
        // Padding applied after the width sits inside it, so each input keeps 60 - 2 × 8 = 44 dp
        // for its content.
        val inputWidth = 60.dp
        val inputPadding = 8.dp
        // 0.95 gives 95% of the incoming maximum width, so a 400 dp parent yields a 380 dp column;
        // the non-PX4 column below takes the full width.
        Column(Modifier.fillMaxWidth(0.95f)) {
            // The low-battery picker row appears only while i0 of its state is non-null; the three
            // level rows below always render.
            if (i0(lowBatteryFailSafeState) != null) {
                Column {
                    Row(Modifier.fillMaxWidth().height(ub.BatteryFailsafeRows.rowHeight()), verticalAlignment = Alignment.CenterVertically) {
                        val lowBatteryTitle = stringResource(R.string.flight_control_battery_low_fail_safe)
                        val lowBatteryMode: FailSafeMode? = i0(lowBatteryFailSafeState)
                        // indexOf returns -1 when the current mode is not in options, and
                        // getOrNull then gives null instead of throwing; with the mode at index 2,
                        // for example, the label is failSafeModeNames[2].
                        val lowBatteryModeName = failSafeModeNames.getOrNull(options.indexOf(lowBatteryMode))
                        // An unknown mode falls back to the first name, and that fallback throws
                        // if the string array is empty.
                        ub.BatteryFailsafeRows.TitledPicker(
                            Modifier,
                            lowBatteryTitle,
                            lowBatteryModeName ?: failSafeModeNames[0],
                            failSafeModeNames,
                            onClick = BatteryLowFailSafeCallback(viewModel)
                        )
                    }
                    HorizontalDivider(Modifier, color = MaterialTheme.colorScheme.primary)
                }
            }
            Column {
                Row(Modifier.fillMaxWidth().height(ub.BatteryFailsafeRows.rowHeight()), verticalAlignment = Alignment.CenterVertically) {
                    // This is the only weight in the row, and Row divides leftover width by each
                    // weight over the sum of weights, so a single weight of 0.4 still claims all
                    // of it, not 40%.
                    NumberFields.TitledNumberField(
                        Modifier.weight(0.4f), false, stringResource(R.string.flight_battery_warn_level),
                        j0(warnLevelState).toString(), Modifier.width(inputWidth).padding(inputPadding), null,
                        BatteryWarnLevelCallback(viewModel)
                    )
                }
                HorizontalDivider(Modifier, color = MaterialTheme.colorScheme.primary)
            }
            Column {
                Row(Modifier.fillMaxWidth().height(ub.BatteryFailsafeRows.rowHeight()), verticalAlignment = Alignment.CenterVertically) {
                    // k0 casts the state value to Int?, so the crt level shows as a whole number,
                    // and a value that is not an Int makes the cast throw.
                    NumberFields.TitledNumberField(
                        Modifier, false, stringResource(R.string.flight_battery_crt_level),
                        k0(crtLevelState).toString(), Modifier.width(inputWidth).padding(inputPadding), null,
                        BatteryCrtLevelInputHandler(viewModel)
                    )
                }
                HorizontalDivider(Modifier, color = MaterialTheme.colorScheme.primary)
            }
            Column {
                Row(Modifier.fillMaxWidth().height(ub.BatteryFailsafeRows.rowHeight()), verticalAlignment = Alignment.CenterVertically) {
                    // l0 applies the same Int? cast as k0.
                    NumberFields.TitledNumberField(
                        Modifier, false, stringResource(R.string.flight_battery_emergency_level),
                        l0(emergencyLevelState).toString(), Modifier.width(inputWidth).padding(inputPadding), null,
                        BatteryEmergencyLevelCallback(viewModel)
                    )
                }
                HorizontalDivider(Modifier, color = MaterialTheme.colorScheme.primary)
            }
        }
    } else {
        // The non-PX4 body takes the full incoming width, unlike the 95% column of the PX4 branch.
        Column(Modifier.fillMaxWidth()) {
            // A fixed 90 dp height, rather than the shared row height, leaves room for the two
            // voltage fields stacked beside the title; this row also does not fill the width.
            Row(Modifier.height(90.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.flight_control_power_alarm), textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.displayMedium)
                Spacer(Modifier.width(10.dp))
                Column {
                    val inputWidth = 60.dp
                    val inputPadding = 8.dp
                    // Inside the Column block, weight resolves to ColumnScope, so this is a
                    // vertical weight: it shares the column's leftover height, not the row's
                    // width.
                    NumberFields.TitledNumberField(
                        Modifier.weight(0.5f), false, stringResource(R.string.flight_control_low_voltage),
                        g0(lowVoltState).toString(), Modifier.width(inputWidth).padding(inputPadding), null,
                        LowVoltInputAction(viewModel)
                    )
                    // Carries no weight, so Column measures it first at its own height, and the
                    // weighted field above gets whatever height is left.
                    NumberFields.TitledNumberField(
                        Modifier, false, stringResource(R.string.flight_control_severe_low_voltage),
                        h0(severeLowVoltState).toString(), Modifier.width(inputWidth).padding(inputPadding), null,
                        LowVoltageInputHandler(viewModel)
                    )
                }
            }
            HorizontalDivider(Modifier, color = MaterialTheme.colorScheme.primary)
            Row(Modifier.fillMaxWidth().height(ub.BatteryFailsafeRows.rowHeight()), verticalAlignment = Alignment.CenterVertically) {
                // A lookup with no matching key returns null, for instance when the current mode
                // belongs to another vehicle type's list, and the Disable label is shown instead.
                val lowVoltFailSafeName: String? = lowVoltFailSafeOptions[e0(lowVoltFailSafeState)]
                val lowVoltFailSafeValue = lowVoltFailSafeName ?: stringResource(R.string.flight_disable)
                u(
                    Modifier.weight(0.5f), stringResource(R.string.flight_control_low_voltage_fail_safe),
                    lowVoltFailSafeValue, lowVoltFailSafeOptions, onClick = LowVoltFailSafeModeHandler(viewModel)
                )
                // The 1 dp spacer takes its width first, and the two 0.5 weights then split the
                // remaining width equally between the pickers.
                Spacer(Modifier.size(1.dp))
                // Same lookup and Disable fallback as the low-voltage picker, but against the
                // FailsafeAction map.
                val severeFailSafeName: String? = severeLowVoltFailSafeOptions[f0(severeLowVoltFailSafeState)]
                val severeFailSafeValue = severeFailSafeName ?: stringResource(R.string.flight_disable)
                s(
                    Modifier.weight(0.5f), stringResource(R.string.flight_control_sever_low_voltage_fail_safe),
                    severeFailSafeValue, severeLowVoltFailSafeOptions, onClick = FlightControlModeHandler(viewModel)
                )
            }
            HorizontalDivider(Modifier, color = MaterialTheme.colorScheme.primary)
            Row(Modifier.fillMaxWidth().height(ub.BatteryFailsafeRows.rowHeight()), verticalAlignment = Alignment.CenterVertically) {
                // d0 turns the unlock voltage into a Float, so its text always has a decimal part:
                // 10 becomes "10.0" and 10.5 stays "10.5".
                NumberFields.TitledNumberField(
                    Modifier.weight(0.5f), false, stringResource(R.string.flight_control_unlock_voltage),
                    d0(unlockVoltState).toString(), Modifier.width(60.dp).padding(8.dp), null,
                    BatteryArmVoltInputLambda(viewModel)
                )
                // The spacer's weight equals the 0.5 passed to the field, so the row's leftover
                // width splits into two equal shares and the field stays in the left half, lined
                // up with the low-voltage picker above.
                Spacer(Modifier.weight(0.5f))
            }
        }
    }
}

/**
 * Draws one battery reading as an indicator whose fill and colour follow batteryVolt.volt between
 * minVolt and maxVolt. An omitted modifier, minVolt or maxVolt takes its built-in value.
 */
@Composable
fun d(
    batteryVolt: BatteryVolt,
    modifier: Modifier = Modifier,
    minVolt: Float = 3.0f,
    maxVolt: Float = 4.2f,
) {
    val volt = batteryVolt.volt

    // Linear position between the limits, then clamped. With the defaults, 3.6 gives 0.6 / 1.2 =
    // 0.5, 2.8 gives 0 and 4.5 gives 1. If minVolt equals maxVolt, a reading at that value divides
    // 0 by 0, and the NaN passes through coerceIn unchanged.
    val fillRatio = ((volt - minVolt) / (maxVolt - minVolt)).coerceIn(0.0f, 1.0f)

    // Bands are tested from the lowest up and the first match wins, so each reading gets exactly
    // one colour, with the cut-offs recomputed from maxVolt on every call.
    val fillColor: Color = if (volt < 0.83f * maxVolt) {
        // The colour bands scale with maxVolt alone and ignore minVolt. With the default 4.2
        // the cut-offs are 0.83 * 4.2 = 3.486 and 0.9 * 4.2 = 3.78. Red therefore covers every
        // reading below 3.486, including ones whose fill ratio is above 0, such as 3.3 with a
        // ratio of 0.25.
        Color(4293212469L) // red
    } else if (volt < 0.9f * maxVolt) {
        // With maxVolt 4.2, amber covers readings from 3.486 up to, but not including, 3.78. A
        // reading of exactly 3.78 is already blue.
        Color(4294951175L) // amber
    } else {
        Color(4282090230L) // blue
    }

    // The drawer is rebuilt only when the fill ratio or the colour changes.
    Canvas(modifier.size(50.dp, 25.dp).padding(2.dp), FillRatioIndicatorDrawer(fillRatio, fillColor.value.toLong()))
}

/**
 * Accepts any Number, so Int, Long or Double state values all convert. A value that is not a
 * Number, or null, makes the cast throw.
 */
fun d0(state: State<*>): Float {
    // toFloat rounds to the nearest Float, so 16777217 as an Int or Long becomes 16777216.0, and a
    // Double such as 3.7 becomes the Float closest to it.
    return (state.value as Number).toFloat()
}
