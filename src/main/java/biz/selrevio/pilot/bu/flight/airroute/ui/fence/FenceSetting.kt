/*
 * Provides the Compose screen for editing one electronic fence that FencePolygonViewModel holds.
 * FenceSetting collects the view model's fence and vehicle-type flows, then builds the fields from
 * those values: name, altitude-limit flag, inclusion/exclusion mode, maximum altitude and breach
 * action. Every edit goes straight to a view-model update method, and each field reads its value
 * back from the collected fence, so the screen keeps no copy of the fence itself. The
 * breach-action choices depend on the vehicle type, and CheckboxItem and FencePropertySelect are
 * the smaller pieces used for the bit-flag attribute row.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.flight.airroute.component.DropdownLayout
import biz.selrevio.pilot.bu.flight.airroute.component.StepAdjuster
import biz.selrevio.pilot.bu.flight.airroute.model.FenceMode
import biz.selrevio.pilot.bu.flight.airroute.model.asPolygon
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FencePolygonViewModel
import com.reebot.unigcs.R
import kotlin.ranges.IntRange
import messages.FixedWingFenceAction
import messages.MultiRotorFenceAction
import messages.RoverFenceAction
import messages.VehicleType

/**
 * Draws a label and a checkbox side by side, spread to opposite ends of the row. Passing null for
 * onCheckedChange makes the Material3 checkbox display-only. scale enlarges or shrinks only the
 * box; the 32 dp size is applied after the scale.
 */
@Composable
fun CheckboxItem(name: String, checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, scale: Float = 1f) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            style = MaterialTheme.typography.bodyMedium,
        )
        Checkbox(
            checked = checked,
            // Handle state change
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .scale(scale)
                .size(32.dp)
        )
    }
}

/**
 * Shows one checkbox for a bit inside an integer flag field. Checking or unchecking it reports the
 * bit index and the new state to the caller, which must build the new value; input is never
 * changed here.
 */
@Composable
fun FencePropertySelect(name: String, input: Int, properties: List<String>, onCheckedChange: (Int, Boolean) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()){
        Text(
            text = name,
            textAlign = TextAlign.Start,
        )
        Row {
            // Each bit of input holds one property; only the first one is shown
            for (i in 0 until 4) {
                if(i == 0) {
                    // Bit i is tested by shifting it into the lowest position and masking it. For
                    // example, input 5 (binary 101) with i = 0 gives 5 and 1 = 1, so the box is
                    // checked; input 4 gives 0, so it is unchecked.
                    val checked = ((input shr i) and 0x01) == 1
                    // properties is indexed only when i is 0, so the caller's list needs just one
                    // entry.
                    CheckboxItem(
                        name = properties[i],
                        checked = checked,
                        onCheckedChange = { onCheckedChange(i, it) },
                    )
                }
            }
        }
    }
}

/**
 * Recomposes whenever the fence or vehicle-type flow emits, so the option lists and labels are
 * rebuilt from the latest values each time.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FenceSetting(
    modifier: Modifier,
    viewModel: FencePolygonViewModel
) {
    val fence by viewModel.fence.collectAsState()
    // The open/closed state of the two menus is local UI state kept across recompositions by
    // remember, and the view model does not hold it.
    var fenceTypeExpand by remember { mutableStateOf(false) }
    var fenceActionExpand by remember { mutableStateOf(false) }
    val vehicleType by viewModel.mavVehicleType.collectAsState()
    // Each entry pairs a FenceMode with its display text; the mode text field shows the entry
    // whose mode matches the fence polygon.
    val fenceModes = listOf(FenceModeData(FenceMode.EXCLUSION, stringResource(R.string.fence_exclude)),
        FenceModeData(FenceMode.INCLUSION, stringResource(R.string.fence_include)))
    // Action values are the ordinals of each vehicle's action enum, and the action field matches
    // them against fence.fenceAction. The list must therefore follow the enum declaration order
    // for each vehicle type. A vehicle type not handled here gets an empty list.
    val fenceActionList: List<FenceActionData> =
            when (vehicleType) {
                VehicleType.MultiRotor -> listOf(
                    FenceActionData(
                        MultiRotorFenceAction.REPORT_ONLY.ordinal,
                        stringResource(R.string.report_only)
                    ),
                    FenceActionData(
                        MultiRotorFenceAction.RTL_OR_LAND.ordinal,
                        stringResource(R.string.rlt_or_land)
                    ),
                    FenceActionData(
                        MultiRotorFenceAction.ALWAYS_LAND.ordinal,
                        stringResource(R.string.always_land)
                    ),
                    FenceActionData(
                        MultiRotorFenceAction.SMART_RTL_OR_RTL_OR_LAND.ordinal,
                        stringResource(R.string.smart_rlt_or_rlt_or_land)
                    ),
                    FenceActionData(
                        MultiRotorFenceAction.BRAKE_OR_LAND.ordinal,
                        stringResource(R.string.brake_or_land)
                    ),
                    FenceActionData(
                        MultiRotorFenceAction.SMART_RTL_OR_LAND.ordinal,
                        stringResource(R.string.smart_rlt_or_land)
                    ),
                )

                // VTOL shares the fixed-wing action set.
                VehicleType.FixedWing, VehicleType.VTOL -> listOf(
                    FenceActionData(
                        FixedWingFenceAction.REPORT_ONLY.ordinal,
                        stringResource(R.string.report_only)
                    ),
                    FenceActionData(
                        FixedWingFenceAction.RTL.ordinal,
                        stringResource(R.string.fence_rtl)
                    ),
                    FenceActionData(
                        FixedWingFenceAction.GUIDED.ordinal,
                        stringResource(R.string.fence_guided)
                    ),
                    FenceActionData(
                        FixedWingFenceAction.GUIDED_THROTTLE_PASS.ordinal,
                        stringResource(R.string.fence_guided_throttle)
                    ),
                )

                VehicleType.RoverBoat -> {
                    listOf(
                        FenceActionData(
                            RoverFenceAction.REPORT_ONLY.ordinal,
                            stringResource(R.string.report_only)
                        ),
                        FenceActionData(
                            RoverFenceAction.RTL_OR_HOLD.ordinal,
                            stringResource(R.string.fence_rtl_or_hold)
                        ),
                        FenceActionData(
                            RoverFenceAction.HOLD.ordinal,
                            stringResource(R.string.fence_hold)
                        ),
                        FenceActionData(
                            RoverFenceAction.SMART_RTL_OR_RTL_OR_HOLD.ordinal,
                            stringResource(R.string.fence_smart_rtl_or_rtl_or_hold)
                        ),
                        FenceActionData(
                            RoverFenceAction.SMART_RTL_OR_HOLD.ordinal,
                            stringResource(R.string.fence_smart_rtl_or_hold)
                        ),
                    )
                }

                else -> {
                    // An empty list means the action menu never opens and the field shows the
                    // UNKNOWN text.
                    emptyList()
                }
            }

    // verticalScroll keeps the whole form reachable on short screens, and spacedBy puts 8 dp
    // between every child, dividers included.
    Column(modifier = modifier
        .padding(8.dp)
        .verticalScroll(rememberScrollState())
        , verticalArrangement = Arrangement.spacedBy(8.dp)
        , horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.electronic_fence), style = MaterialTheme.typography.titleMedium)
        HorizontalDivider()
        // The displayed text always comes from the fence flow, so a keystroke only appears once
        // updateName leads the view model to emit a fence with the new name. With no fence, the
        // field shows an empty string.
        TextField(fence?.name ?:"",
            onValueChange = {
                viewModel.updateName(it)
            },
            modifier = Modifier
                .fillMaxWidth(),
            readOnly = false,
            label = { Text(stringResource(R.string.fence_name)) }
        )

        // The altitude-limit attribute is hidden for RoverBoat and SubMarine. With no fence, it is
        // drawn unchecked because 0 has no bits set.
        if(vehicleType != VehicleType.RoverBoat && vehicleType != VehicleType.SubMarine) {
            HorizontalDivider()
            FencePropertySelect(
                stringResource(R.string.fence_attribute),
                fence?.fenceType ?: 0,
                listOf(
                    stringResource(id = R.string.fence_alt_limit)
                ),
                { index, checked -> viewModel.updateFenceType(index, checked) })
        }
        HorizontalDivider()
        ExposedDropdownMenuBox(
            expanded = fenceTypeExpand,
            onExpandedChange = { fenceTypeExpand = it },
        ) {
            // asPolygon is applied to the fence's shape to read its mode. If there is no fence or
            // no mode matches, the field is blank.
            TextField(fenceModes.firstOrNull {
                        it.mode == fence?.fence?.asPolygon()?.mode
                    }?.name ?: "",
                onValueChange = { },
                readOnly = true,
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth()
                    ,
                label = { Text(stringResource(R.string.fence_mode)) },
                trailingIcon = {
                    ExposedDropdownMenuDefaults.TrailingIcon(
                        expanded = fenceTypeExpand,
                    )
                },
                singleLine = true,
                colors = ExposedDropdownMenuDefaults.textFieldColors(),
            )

            // Picking an entry sends the mode to the view model and closes the menu. The field
            // text updates only when the fence flow emits again.
            DropdownLayout(
                expanded = fenceTypeExpand,
                onDismissRequest = { fenceTypeExpand = false },
            ) {
                fenceModes.forEach { selectionOption ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = selectionOption.name,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        },
                        onClick = {
                            viewModel.updateMode(selectionOption.mode)
                            fenceTypeExpand = false
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                    )
                }
            }
        }

        // Whether the maximum-altitude adjuster appears is decided by the view model on every
        // recomposition. The adjuster shows fence.maxAlt, or 0 when there is no fence, and it is
        // given the range 10 to 1000.
        if (viewModel.checkEnableAltMax()) {
            HorizontalDivider()
            StepAdjuster(
                stringResource(R.string.fence_alt_max), fence?.maxAlt ?: 0,
                IntRange(10, 1000),
                onValueChange = {
                    viewModel.updateMaxAlt(it)
                }
            )
        }

        HorizontalDivider()
        ExposedDropdownMenuBox(
            expanded = fenceActionExpand,
            onExpandedChange = { fenceActionExpand = it },
        ) {
            // Looks up the entry whose ordinal equals the stored action. When nothing matches, the
            // raw value is shown instead, for example "UNKNOWN(7)", or "UNKNOWN(null)" when there
            // is no fence.
            TextField(fenceActionList.firstOrNull{ it.fenceAction == fence?.fenceAction }?.name
                    ?: "UNKNOWN(${fence?.fenceAction})",
                onValueChange = { },
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth(),
                readOnly = true,
                label = { Text(stringResource(R.string.fence_action)) },
                trailingIcon = {
                    ExposedDropdownMenuDefaults.TrailingIcon(
                        expanded = fenceActionExpand,
                    )
                },
                singleLine = true,
                colors = ExposedDropdownMenuDefaults.textFieldColors(),
            )
            // The menu stays closed for vehicle types without an action list, even if
            // fenceActionExpand was set by tapping the field.
            DropdownLayout(
                expanded = fenceActionExpand && fenceActionList.isNotEmpty(),
                onDismissRequest = { fenceActionExpand = false },
            ) {
                fenceActionList.forEach { selectionOption ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = selectionOption.name,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        },
                        onClick = {
                            viewModel.updateFenceAction(selectionOption.fenceAction)
                            fenceActionExpand = false
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                    )
                }
            }
        }
    }
}
