/*
 * Builds a battery settings screen from a battery state flow exposed by a Hilt-provided
 * BatterySettingViewModel, and hands edits back through handler objects that wrap either that view
 * model or local Compose state. The failsafe choices offered depend on the view model's MavType,
 * with one label map keyed by ControlMode and a parallel one keyed by FailsafeAction. A
 * reboot-hint flag and a pending monitor mode are created here and shared by the monitor
 * selector's handler and the reboot dialog's dismiss and confirm actions. Measured voltage and
 * current for calibration live in remembered local state until the calibrate button passes them
 * on. Which sections are drawn depends on isBatteryMonitorEditable() and on how many cell voltages
 * the state holds.
 */
@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryVolt
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailsafeAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryCalibrateAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryModeChangeHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryModeSelectHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryMonitorMode
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryMonitorRebootDialogConfirm
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryMonitorRebootDismissAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatterySettingFloatLambda
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatterySettingSliderHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.OnBatteryModeSelected
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatterySliderListener
import biz.selrevio.pilot.business.flight.flightsetting.ui.InputMeasureSetter
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatterySliderHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.MeasureVoltageSetter
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatteryRefreshAction
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatterySettingViewModel
import com.reebot.unigcs.R
import common.NumberInputItem
import common.isBatteryMonitorEditable
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import com.divpundir.mavlink.definitions.minimal.MavType

// Battery settings screen: battery info, monitor type, voltage failsafe options,
// calibration and the reboot confirmation dialog.
@Composable
fun e() {
    // hiltViewModel returns the view model scoped to the current ViewModelStoreOwner, so
    // recomposition reuses the same instance and does not create a new one.
    val viewModel: BatterySettingViewModel = hiltViewModel()
    // collectAsState turns the flow into Compose State, so every new emission recomposes the
    // screen and each f(batteryState) read below picks up the latest values.
    val batteryState = viewModel.batteryState.collectAsState()
    // Held so the calibrate action can reach the focus manager of this composition when the button
    // is pressed.
    val focusManager = LocalFocusManager.current
    // Seeded once from reportVoltageBattery, because remember has no keys. Later emissions do not
    // overwrite a value the user has typed, so calibration inputs stay local until the button is
    // pressed.
    val voltageState = remember { mutableStateOf(f(batteryState).reportVoltageBattery) }
    // Same rule as the voltage state: the initial reportCurrentBattery value is kept, and only the
    // user's input changes it afterwards.
    val currentState = remember { mutableStateOf(f(batteryState).reportCurrentBattery) }
    // Rover, fixed wing and every other vehicle type each get their own set of low-voltage
    // failsafe choices. A stored mode that is missing from the chosen map is shown as the disable
    // label by the picker below.
    val failSafeTypeMap: Map<ControlMode, String> = if(viewModel.mavType == MavType.GROUND_ROVER) {
        mapOf(
            ControlMode.DISABLE to stringResource(R.string.flight_disable),
            ControlMode.RTL to stringResource(R.string.flight_return),
            ControlMode.HOLD to stringResource(R.string.flight_hold),
            ControlMode.SMART_RTL to stringResource(R.string.flight_smart_rtl),
            ControlMode.SMART_RTL_OR_HOLD to stringResource(R.string.flight_smart_rtl_or_hold),
            ControlMode.TERMINATE to stringResource(R.string.flight_terminate),
            ControlMode.LOITER_OR_HOLD to stringResource(R.string.flight_loiter_or_hold)
        )
    } else if(viewModel.mavType == MavType.FIXED_WING) {
        // Fixed wing choices swap the rover's hold-based modes for land, Q-land, parachute and
        // auto-land options.
        mapOf(
            ControlMode.DISABLE to stringResource(R.string.flight_disable),
            ControlMode.RTL to stringResource(R.string.flight_return),
            ControlMode.LAND to stringResource(R.string.flight_land),
            ControlMode.TERMINATE to stringResource(R.string.flight_terminate),
            ControlMode.Q_LAND to stringResource(R.string.flight_q_land),
            ControlMode.PARACHUTE_RELEASE to stringResource(R.string.flight_parachute_release),
            ControlMode.LOITER_TO_Q_LAND to stringResource(R.string.flight_loiter_to_q_land),
            ControlMode.AUTO_LAND_OR_RTL to stringResource(R.string.flight_loiter_auto_land_or_rtl)
        )
    } else {
        // Any MavType other than rover or fixed wing falls through to this set, which includes the
        // SMART_RTL fallbacks and BRAKE_OR_LAND.
        mapOf(
            ControlMode.DISABLE to stringResource(R.string.flight_disable),
            ControlMode.RTL to stringResource(R.string.flight_return),
            ControlMode.LAND to stringResource(R.string.flight_land),
            ControlMode.SMART_RTL_OR_RTL to stringResource(R.string.flight_smart_rtl_or_rtl),
            ControlMode.SMART_RTL_OR_LAND to stringResource(R.string.flight_smart_rtl_or_land),
            ControlMode.TERMINATE to stringResource(R.string.flight_terminate),
            ControlMode.AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL to stringResource(R.string.flight_auto_land_start_do_return_path_start_or_rtl),
            ControlMode.BRAKE_OR_LAND to stringResource(R.string.flight_brake_or_land)
        )
    }
    // Mirrors failSafeTypeMap entry for entry with the same labels, but is keyed by
    // FailsafeAction, the type the critical-voltage picker s takes.
    val failsafe: Map<FailsafeAction, String> = if(viewModel.mavType == MavType.GROUND_ROVER) {
        mapOf(
            FailsafeAction.DISABLE to stringResource(R.string.flight_disable),
            FailsafeAction.RTL to stringResource(R.string.flight_return),
            FailsafeAction.HOLD to stringResource(R.string.flight_hold),
            FailsafeAction.SMART_RTL to stringResource(R.string.flight_smart_rtl),
            FailsafeAction.SMART_RTL_OR_HOLD to stringResource(R.string.flight_smart_rtl_or_hold),
            FailsafeAction.TERMINATE to stringResource(R.string.flight_terminate),
            FailsafeAction.LOITER_OR_HOLD to stringResource(R.string.flight_loiter_or_hold)
        )
    } else if(viewModel.mavType == MavType.FIXED_WING) {
        mapOf(
            FailsafeAction.DISABLE to stringResource(R.string.flight_disable),
            FailsafeAction.RTL to stringResource(R.string.flight_return),
            FailsafeAction.LAND to stringResource(R.string.flight_land),
            FailsafeAction.TERMINATE to stringResource(R.string.flight_terminate),
            FailsafeAction.Q_LAND to stringResource(R.string.flight_q_land),
            FailsafeAction.PARACHUTE_RELEASE to stringResource(R.string.flight_parachute_release),
            FailsafeAction.LOITER_TO_Q_LAND to stringResource(R.string.flight_loiter_to_q_land),
            FailsafeAction.AUTO_LAND_OR_RTL to stringResource(R.string.flight_loiter_auto_land_or_rtl)
        )
    } else {
        mapOf(
            FailsafeAction.DISABLE to stringResource(R.string.flight_disable),
            FailsafeAction.RTL to stringResource(R.string.flight_return),
            FailsafeAction.LAND to stringResource(R.string.flight_land),
            FailsafeAction.SMART_RTL_OR_RTL to stringResource(R.string.flight_smart_rtl_or_rtl),
            FailsafeAction.SMART_RTL_OR_LAND to stringResource(R.string.flight_smart_rtl_or_land),
            FailsafeAction.TERMINATE to stringResource(R.string.flight_terminate),
            FailsafeAction.AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL to stringResource(R.string.flight_auto_land_start_do_return_path_start_or_rtl),
            FailsafeAction.BRAKE_OR_LAND to stringResource(R.string.flight_brake_or_land)
        )
    }
    // Offers only two monitor modes. If BatteryMonitorMode.fromValue maps the stored value to a
    // mode absent here, the selector falls back to the soft pack label, and then to an empty
    // string.
    val monitorModeMap: Map<BatteryMonitorMode, String> = mapOf(
        BatteryMonitorMode.SOFT_PACK to stringResource(R.string.battery_soft_pack),
        BatteryMonitorMode.SMART to stringResource(R.string.battery_smart)
    )
    // Shared flag that decides whether the reboot dialog at the bottom is drawn. It is created
    // false, so no dialog shows on first composition.
    val showRebootHint = remember { mutableStateOf(false) }
    // Holds the monitor mode value waiting on the reboot dialog, and null when nothing is pending.
    // It is passed to the change handler and to both dialog actions so they all work on the same
    // state.
    val pendingRebootMode = remember { mutableStateOf<Int?>(null) }
    // The Unit key never changes, so BatteryRefreshAction runs once each time this screen enters
    // composition and not on recomposition.
    LaunchedEffect(Unit) {
        BatteryRefreshAction(viewModel)
    }

    // The whole body scrolls vertically because the sections can exceed the screen height.
    // Children are spaced 8dp apart.
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.battery_info),
            style = MaterialTheme.typography.headlineLarge
        )
        Divider()
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The cell grid appears only for two or more cells. With zero or one cell this column
            // is skipped, and the calibration section further down appears instead.
            if(f(batteryState).cellVoltList.size > 1) {
                // Takes 70% of the row width, leaving the rest for the voltage and temperature
                // column.
                Column(
                    modifier = Modifier.fillMaxWidth(0.7f)
                ) {
                    // Cell voltages are shown two per row
                    for(cellVolts in (f(batteryState).cellVoltList as List<BatteryVolt>).chunked(2)) {
                        // chunked(2) pairs the cells, so five cells give rows [1,2], [3,4] and
                        // [5]. The last row holds one cell.
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            for(cellVolt in cellVolts) {
                                // Weight 1 gives each cell an equal share of its row.
                                Row(
                                    modifier = Modifier.weight(1f),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    d(batteryVolt = cellVolt)
                                    Spacer(modifier = Modifier.width(6.dp))
                                    Text(
                                        text = "(" + cellVolt.number + ")",
                                        style = MaterialTheme.typography.displayMedium
                                    )
                                    // Locale.US keeps a dot as the decimal separator whatever the
                                    // device locale is. For example, 3.8567 is formatted as
                                    // "3.86".
                                    val formattedVolt: String = String.format(Locale.US, "%.2f", cellVolt.volt)
                                    Text(
                                        text = formattedVolt + "V",
                                        style = MaterialTheme.typography.displayMedium
                                    )
                                }
                            }

                            // Keep a lone cell at half width
                            if(cellVolts.size == 1) {
                                // The spacer takes the empty second share, so a lone last cell
                                // keeps the same width as the paired cells above it.
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                    }
                }
            }

            // Takes whatever width the cell grid leaves, or the full row when the grid is not
            // drawn.
            Column {
                Text(
                    text = stringResource(R.string.flight_control_voltage) + ": " + f(batteryState).voltage + "V",
                    style = MaterialTheme.typography.displayMedium
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.flight_temp) + ": " + f(batteryState).temperature + "\u00b0",
                    style = MaterialTheme.typography.displayMedium
                )
            }
        }

        Divider()
        // The monitor type selector appears only when the monitor is editable. It shows the label
        // for the current batteryMonitor value.
        if(isBatteryMonitorEditable()) {
            r(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.battery_setting),
                value = monitorModeMap[BatteryMonitorMode.fromValue(f(batteryState).batteryMonitor)]
                    ?: monitorModeMap[BatteryMonitorMode.SOFT_PACK] ?: "",
                dataMap = monitorModeMap,
                onClick = remember(batteryState, pendingRebootMode, showRebootHint) {
                    // Keyed on the three states, so the same handler object is reused across
                    // recompositions unless one of those state holders changes.
                    BatteryModeChangeHandler(batteryState, pendingRebootMode, showRebootHint)
                }
            )
            Divider()
        }

        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.flight_battery_current) + ":" + f(batteryState).currentBattery + "%",
                style = MaterialTheme.typography.displayMedium
            )
            // There are three outcomes. Editable with soft pack gives a capacity input. Editable
            // with any other monitor shows no capacity at all. Non-editable shows the capacity as
            // read-only text.
            if(isBatteryMonitorEditable()) {
                // Capacity is editable only for soft pack batteries
                if(f(batteryState).batteryMonitor == BatteryMonitorMode.SOFT_PACK.value) {
                    // The entered capacity goes to BatterySettingSliderHandler built around the
                    // view model.
                    NumberInputItem(
                        Modifier,
                        stringResource(R.string.flight_battery_capacity) + "(mAH)",
                        f(batteryState).batteryCapacity,
                        BatterySettingSliderHandler(viewModel)
                    )
                }
            } else {
                Text(
                    text = stringResource(R.string.flight_battery_capacity) + ":" + f(batteryState).batteryCapacity + "mAH",
                    style = MaterialTheme.typography.displayMedium
                )
            }

            Text(
                text = stringResource(R.string.flight_battery_cycle) + ":" + f(batteryState).cycleCount,
                style = MaterialTheme.typography.displayMedium
            )
        }

        // Read once into a local val so the null check and the smart cast cover the same value.
        // When stateOfHealth is null, the SOH line is omitted.
        val stateOfHealth = f(batteryState).stateOfHealth
        if(stateOfHealth != null) {
            // For a fractional value, toInt truncates, so 87.9 is shown as "SOH:87%".
            Text(
                text = "SOH:${stateOfHealth.toInt()}%",
                style = MaterialTheme.typography.displayMedium
            )
        }

        Spacer(modifier = Modifier.height(4.dp))
        Divider()
        Text(
            text = stringResource(R.string.battery_volt_failsafe),
            style = MaterialTheme.typography.headlineLarge
        )
        Divider()
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each voltage field has its own handler object wrapping the view model. Equal weights
            // split the row in half.
            NumberInputItem(
                Modifier.weight(1f).padding(start = 8.dp),
                stringResource(R.string.flight_control_low_voltage),
                f(batteryState).lowVolt,
                BatterySettingFloatLambda(viewModel)
            )
            NumberInputItem(
                Modifier.weight(1f).padding(start = 8.dp),
                stringResource(R.string.flight_battery_cra_low_volt) + "(V)",
                f(batteryState).criticalLowVolt,
                BatterySliderListener(viewModel)
            )
        }
        Divider()
        // Two equal-width failsafe pickers separated by a 1dp gap
        Row(
            modifier = Modifier.fillMaxWidth().height(50.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The value falls back to the disable label when lowVoltSafeMode has no entry in this
            // vehicle type's map.
            u(
                modifier = Modifier.weight(0.5f),
                title = stringResource(R.string.flight_control_low_voltage_fail_safe),
                value = failSafeTypeMap[f(batteryState).lowVoltSafeMode] ?: stringResource(R.string.flight_disable),
                dataMap = failSafeTypeMap,
                onClick = BatteryModeSelectHandler(viewModel)
            )
            // The 1dp spacer is the only gap between the two half-width pickers.
            Spacer(modifier = Modifier.size(1.dp))
            // s draws the title with a value card and a dropdown of the FailsafeAction labels. The
            // dropdown starts collapsed, and selections go to OnBatteryModeSelected.
            s(
                modifier = Modifier.weight(0.5f),
                title = stringResource(R.string.flight_control_sever_low_voltage_fail_safe),
                value = failsafe[f(batteryState).criticalBatteryFailSafeMode] ?: stringResource(R.string.flight_disable),
                dataMap = failsafe,
                onClick = OnBatteryModeSelected(viewModel)
            )
        }

        Divider()
        // The arm voltage is editable only when the battery monitor is not editable, the opposite
        // of the monitor selector's condition.
        if(!isBatteryMonitorEditable()) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                NumberInputItem(
                    Modifier.weight(1f).padding(start = 8.dp),
                    stringResource(R.string.flight_battery_arm_volt) + "(V)",
                    f(batteryState).armVolt,
                    BatterySliderHandler(viewModel)
                )
                // The weighted spacer keeps the single arm voltage field at half width, matching
                // the paired fields above.
                Spacer(modifier = Modifier.weight(1f))
            }

            Divider()
        }

        // This is the exact complement of the cell grid condition, so each composition shows
        // either the cell grid or the calibration section, never both.
        if(f(batteryState).cellVoltList.size < 2) {
            Text(
                text = stringResource(R.string.battery_calibration),
                style = MaterialTheme.typography.headlineLarge
            )
            Divider()
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // These fields write only to the local voltage and current states, not to the view
                // model. The values reach the view model only through the calibrate button.
                NumberInputItem(
                    Modifier.weight(1f).padding(start = 8.dp),
                    stringResource(R.string.flight_measure_voltage) + "(V)",
                    voltageState.value,
                    remember(voltageState) { MeasureVoltageSetter(voltageState) }
                )
                NumberInputItem(
                    Modifier.weight(1f).padding(start = 8.dp),
                    stringResource(R.string.flight_measure_current) + "(A)",
                    currentState.value,
                    remember(currentState) { InputMeasureSetter(currentState) } as (Float) -> Unit
                )
            }

            val calibrateModifier = Modifier.alpha(0.7f)
            // The button passes the focus manager, the view model and both local measurement
            // states to BatteryCalibrateAction.
            Button(
                onClick = BatteryCalibrateAction(focusManager, viewModel, voltageState, currentState),
                modifier = calibrateModifier
            ) {
                Text(text = stringResource(R.string.common_calibrate))
            }

            Divider()
        }
    }

    // Placed after the scrolling column, so the dialog is not part of the scrolled content. It is
    // composed only while g(showRebootHint) is true.
    if(g(showRebootHint)) {
        n(
            title = stringResource(R.string.flight_param_reboot_required_title),
            message = stringResource(R.string.battery_monitor_reboot_tip),
            dismissText = stringResource(R.string.flight_cancel),
            confirmText = stringResource(R.string.flight_ok),
            onDismiss = remember(showRebootHint, pendingRebootMode) {
                // Remembered with the two shared states as keys, so the dismiss action is rebuilt
                // only when those state holders change. The confirm action, in contrast, is
                // created anew on every recomposition.
                BatteryMonitorRebootDismissAction(showRebootHint, pendingRebootMode)
            },
            onConfirm = BatteryMonitorRebootDialogConfirm(showRebootHint, pendingRebootMode, viewModel)
        )
    }
}
