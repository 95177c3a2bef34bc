/*
 * Compose editors for the actions attached to a waypoint. ActionPicker builds a list of command
 * ids that depends on vehicle type and autopilot, and hands the chosen id to onAddAction.
 * WayPointActionItem takes a stored WayPointAction, switches on its command and renders one of the
 * editors (HoverTimeSetting, Action, WayPointJump or LoiterToAltSetting). Each editor reports
 * edits back as the command id plus a list of parameter values. Editors that keep local state seed
 * it once from their parameters with remember; only LoiterToAltSetting copies a new radius back in
 * when its inputs change.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import biz.selrevio.pilot.bu.flight.airroute.component.DropdownItem
import biz.selrevio.pilot.bu.flight.airroute.component.DropdownLayout
import biz.selrevio.pilot.bu.flight.airroute.component.StepAdjuster
import biz.selrevio.pilot.bu.flight.airroute.component.TextInput
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction
import com.reebot.unigcs.R
import command.MavCmd
import vehicle.AutopilotType
import vehicle.VehicleType

/**
 * Generic action row showing a name, an optional slider with its current value, and a delete
 * button. The slider appears only when range is non-null, and it is the only place that calls
 * onActionValue. With a null range the row shows only the name and the delete button.
 */
@Composable
fun Action(
    name: String,
    current: Number? = null,
    range: IntRange? = null,
    onActionValue: ((Number) -> Unit)? = null,
    onDelete: (() -> Unit)? = null
) {
    // Integer values keep an int state, everything else is held as a float
    val actionValue: MutableState<out Number> = remember {
        // remember has no key, so a later change of current does not reset the state. A null
        // current starts as a float holding DEFAULT_VALUE (0f), so it shows "0.0" rather than "0".
        if (current is Int) mutableIntStateOf(current) else mutableFloatStateOf(current?.toFloat() ?: DEFAULT_VALUE)
    }
    Row(
        modifier = Modifier
            .fillMaxSize()
            .height(68.dp)
            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small)
            .padding(4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 0.8 width fraction leaves the rest of the row for the delete button on the right.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.8f),
            verticalArrangement = Arrangement.Center
        ) {
            //动作名称
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = name)
            }
            //可选值
            if (range != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The slider always works in floats; the int or float state is converted at
                    // the boundary in both directions.
                    Slider(
                        value = actionValue.value.toFloat(),
                        onValueChange = {
                            if (actionValue.value is Int) {
                                (actionValue as MutableIntState).intValue = it.toInt()
                            } else {
                                (actionValue as MutableFloatState).floatValue = it
                            }
                            onActionValue?.invoke(it)
                        },
                        modifier = Modifier.weight(0.8f),
                        enabled = true,
                        valueRange = range.first.toFloat()..range.last.toFloat()
                    )
                    Text(
                        text = actionValue.value.toString(),
                        modifier = Modifier.weight(0.1f),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        // The button is shown even when onDelete is null; a tap then does nothing.
        IconButton(onClick = { onDelete?.invoke() }) {
            Icon(imageVector = Icons.Default.Delete, contentDescription = null)
        }
    }
}

/**
 * Popup content listing the actions that can be added; a tap on an entry calls onAddAction with
 * its command id and then closes the picker.
 */
@Composable
fun ActionPicker(
    mavType: VehicleType,
    autopilot: AutopilotType,
    onDismissRequest: () -> Unit,
    onAddAction: (UInt) -> Unit
) {
    val context = LocalContext.current
    // Keyed on mavType and autopilot, so the list and its localized labels are rebuilt only when
    // one of them changes.
    val items = remember(mavType, autopilot) {
        val actionList = mutableListOf(
            ActionName(
                context.getString(R.string.action_loiter_time),
                MavCmd.NAV_LOITER_TIME.value
            ),
            ActionName(
                context.getString(R.string.action_take_picture),
                if (autopilot == AutopilotType.PX4) MavCmd.IMAGE_START_CAPTURE.value else MavCmd.DO_DIGICAM_CONTROL.value
            ),
            ActionName(
                context.getString(R.string.action_start_record),
                MavCmd.VIDEO_START_CAPTURE.value
            ),
            ActionName(
                context.getString(R.string.action_stop_record),
                MavCmd.VIDEO_STOP_CAPTURE.value
            ),

            //跳转
            ActionName(context.getString(R.string.action_do_jump), MavCmd.DO_JUMP.value)
        ).apply {
            // Fixed-wing vehicles get loiter-to-altitude and every other type gets land, so the
            // list always has six entries.
            if (mavType == VehicleType.FIXED_WING) {
                add(
                    ActionName(
                        context.getString(R.string.action_do_loiter), MavCmd.NAV_LOITER_TO_ALT.value
                    )
                )
            } else {
                add(ActionName(context.getString(R.string.flight_land), MavCmd.NAV_LAND.value))
            }
        }
        // Returns a read-only copy so the remembered list cannot be appended to later.
        actionList.toList()
    }

    Column(
        modifier = Modifier.width(180.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        items.forEach {
            Text(
                text = it.name,
                modifier = Modifier
                    .width(140.dp)
                    .padding(vertical = 4.dp)
                    .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.extraSmall)
                    .clickable {
                        // The action is added before the picker is dismissed, so the caller sees
                        // the new id while the popup still exists.
                        onAddAction(it.cmdId)
                        onDismissRequest()
                    },
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }

}


/**
 * Fallback for Action's float state and for the default radius and cross-track values of
 * LoiterToAltSetting.
 */
private const val DEFAULT_VALUE = 0f


/**
 * These two values are the only options offered in the cross-track drop-down; any other stored
 * value is displayed as "-".
 */
private const val LOITER_TO_ALT_HEADING_NOT_REQUIRED = 0F
private const val LOITER_TO_ALT_HEADING_REQUIRED = 1F

//航点悬停时长控制
@Composable
fun HoverTimeSetting(
    name: String,
    value: Int,
    range: IntRange,
    onHoverTimeChange: ((Int) -> Unit)?,
    onDelete: (() -> Unit)?,
) {
    // Holds no state of its own. The displayed value is the value parameter, so a StepAdjuster
    // change shows up only after the caller passes the updated value back.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .height(78.dp)
            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small)
            .padding(4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.84f),
            verticalArrangement = Arrangement.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Step buttons for coarse and fine changes of 1, 10 and 60 units in each
                // direction; clamping to range is left to StepAdjuster.
                val delta = listOf(-60, -10, -1, 1, 10, 60)
                //悬停时长调节
                StepAdjuster(
                    name,
                    value,
                    range,
                    delta,
                    false,
                    onValueChange = {
                        onHoverTimeChange?.invoke(it)
                    },
                    buttonWidth = 42.dp,
                    buttonHeight = 24.dp
                )
            }
        }
        IconButton(onClick = { onDelete?.invoke() }) {
            Icon(imageVector = Icons.Default.Delete, contentDescription = null)
        }
    }

}

/**
 * Preview with an open-ended range and no-op callbacks, so the step buttons can be tried without a
 * caller.
 */
@Preview
@Composable
fun HoverTimeSettingPreview() {
    HoverTimeSetting(
        name = stringResource(R.string.action_loiter_time_unit),
        value = 10,
        range = 0..Int.MAX_VALUE,
        onHoverTimeChange = {},
        onDelete = {})
}

/**
 * Both the OK button and a tap outside the dialog call onDismissRequest, which the caller uses to
 * clear its visibility flag.
 */
@Composable
private fun LoiterToAltInfoDialog(onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        title = {
            Text(text = stringResource(R.string.action_loiter_to_alt))
        },
        text = {
            Text(text = stringResource(R.string.action_xtrack_location))
        }
    )
}


/**
 * Editor for loiter-to-altitude, with a typed radius and a cross-track value picked from a
 * drop-down. Both edits report the pair (radius, crossTrack) through onValueChange.
 */
@Composable
fun LoiterToAltSetting(
    name: String,
    radius: Float = DEFAULT_VALUE,
    xtrackLocation: Float = DEFAULT_VALUE,
    onValueChange: (Float, Float) -> Unit,
    onDelete: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // A local copy of the radius lets typed text appear at once, before the caller writes the new
    // value back.
    val radiusState = remember {
        mutableFloatStateOf(radius)
    }
    val xtrackExpanded = remember { mutableStateOf(false) }
    val showInfoDialog = remember {
        mutableStateOf(false)
    }

    val xtrackOptions = remember {
        listOf(LOITER_TO_ALT_HEADING_NOT_REQUIRED, LOITER_TO_ALT_HEADING_REQUIRED)
    }

    // Each call fills the value that did not change from its default. Radius comes from the local
    // state, while heading comes from the xtrackLocation parameter, not from local state. Picking
    // heading 1 with radius 30 reports (30, 1); the shown heading changes only when the caller
    // passes 1 back.
    fun notifyChange(
        radius: Float = radiusState.floatValue,
        heading: Float = xtrackLocation,
    ) {
        onValueChange(radius, heading)
    }

    // Re-runs whenever either input changes and overwrites the local radius with the caller's
    // value. A changed cross-track value therefore also resets any radius the caller has not yet
    // stored.
    LaunchedEffect(radius, xtrackLocation) {
        radiusState.floatValue = radius
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small)
            .padding(4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = name)
                IconButton(
                    onClick = { showInfoDialog.value = true },
                    modifier = Modifier.size(20.dp)
                ) {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(0.85f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.action_radius),
                    modifier = Modifier.width(120.dp),
                    fontSize = 12.sp
                )
                // Shows the float's string form, so a radius of 30 appears as "30.0".
                TextInput(
                    Modifier
                        .width(80.dp)
                        .height(28.dp),
                    "${radiusState.floatValue}",
                    Modifier.fillMaxSize()
                ) {
                    // Text that does not parse as a float, such as "abc", leaves the state
                    // unchanged, sends no callback and shows a toast.
                    val newRadius = it.toFloatOrNull()
                    if (newRadius != null) {
                        radiusState.floatValue = newRadius
                        notifyChange(radius = newRadius)
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.action_radius_invalid),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(0.85f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.action_xtrack_location),
                    modifier = Modifier.width(120.dp),
                    fontSize = 12.sp
                )
                Box {
                    Row(
                        modifier = Modifier
                            .width(80.dp)
                            .height(28.dp)
                            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small)
                            .clickable { xtrackExpanded.value = true }
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = if (xtrackOptions.contains(xtrackLocation)) "${xtrackLocation.toInt()}" else "-",
                            style = MaterialTheme.typography.labelSmall.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                    // The drop-down is anchored in the same Box as the value field; dismissing it
                    // only clears the expanded flag.
                    DropdownLayout(xtrackExpanded.value, { xtrackExpanded.value = false }) {
                        xtrackOptions.forEach { option ->
                            DropdownItem(
                                Modifier.width(80.dp),
                                MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp),
                                option.toInt().toString()
                            ) {
                                // The menu is closed before the change is reported, so it does not
                                // stay open while the caller recomposes.
                                xtrackExpanded.value = false
                                notifyChange(heading = option)
                            }
                        }
                    }
                }
            }
        }
        // Unlike the other rows, the delete button is left out entirely when no onDelete is given.
        if (onDelete != null) {
            IconButton(onClick = onDelete) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = null)
            }
        }
    }

    // The dialog is placed outside the Row so it does not take part in the row's layout; it shows
    // while the flag is true.
    if (showInfoDialog.value) {
        LoiterToAltInfoDialog(onDismissRequest = { showInfoDialog.value = false })
    }
}


/**
 * Chooses an editor from the action's command id; an id with no matching branch renders nothing.
 * Values reach onActionValue as the command id plus a list in parameter order.
 */
@Composable
fun WayPointActionItem(
    action: WayPointAction,
    wayPointSeq: Int = 0,
    wayPointCount: Int = 0,
    onActionValue: ((Int, Any) -> Unit)? = null,
    onDelete: (() -> Unit)? = null
) {

    when (action.command) {
        //悬停
        MavCmd.NAV_LOITER_TIME.value.toInt() -> {
            // param1 is truncated to Int for the step adjuster, and each change is reported as a
            // one-element list.
            HoverTimeSetting(
                name = stringResource(R.string.action_loiter_time_unit),
                value = action.param1.toInt(),
                range = 0..Int.MAX_VALUE,
                onHoverTimeChange = { value: Number ->
                    onActionValue?.invoke(action.command, listOf(value))
                },
                onDelete = onDelete
            )
        }

        //拍照
        MavCmd.IMAGE_START_CAPTURE.value.toInt(), MavCmd.DO_DIGICAM_CONTROL.value.toInt() -> {
            // No range is passed to Action in this branch or the other Action branches below, so
            // these rows show no slider and never call onActionValue.
            Action(
                name = stringResource(R.string.action_take_picture),
                onActionValue = {
                    onActionValue?.invoke(action.command, listOf(it))
                },
                onDelete = onDelete
            )
        }

        //录像
        MavCmd.VIDEO_START_CAPTURE.value.toInt() -> {
            Action(
                name = stringResource(R.string.action_start_record),
                onActionValue = {
                    onActionValue?.invoke(action.command, listOf(it))
                },
                onDelete = onDelete
            )
        }
        //停止录像
        MavCmd.VIDEO_STOP_CAPTURE.value.toInt() -> {
            Action(
                name = stringResource(R.string.action_stop_record),
                onActionValue = {
                    onActionValue?.invoke(action.command, listOf(it))
                },
                onDelete = onDelete
            )
        }
        //跳转
        MavCmd.DO_JUMP.value.toInt() -> {
            // Offers every waypoint number from 1 to wayPointCount except the current one; count 5
            // at seq 3 gives [1, 2, 4, 5], and a count of 0 gives an empty list. param1 is the
            // jump target and param2 the repeat count, both truncated to Int.
            WayPointJump(
                name = stringResource(R.string.action_do_jump),
                pointSeqList = (1..wayPointCount).filter { it != wayPointSeq }.toList(),
                targetPointSeq = action.param1.toInt(),
                repeatTime = action.param2.toInt(),
                onValueChange = {seq, repeat->
                    onActionValue?.invoke(action.command, listOf(seq, repeat))
                },
                onDelete = onDelete
            )
        }
        //盘旋至指定高度
        MavCmd.NAV_LOITER_TO_ALT.value.toInt() -> {
            // param2 feeds the radius and param4 the cross-track value, and the callback reports
            // them in that order.
            LoiterToAltSetting(
                name = stringResource(R.string.action_loiter_to_alt),
                radius = action.param2,
                xtrackLocation = action.param4,
                onValueChange = {
                    radius, xTrackLocation ->

                    onActionValue?.invoke(
                        action.command, listOf(radius, xTrackLocation)
                    )
                },
                onDelete = onDelete
            )
        }

        //着陆
        MavCmd.NAV_LAND.value.toInt() -> {
            Action(
                name = stringResource(R.string.flight_land),
                onActionValue = {
                    onActionValue?.invoke(action.command, listOf(it))
                },
                onDelete = onDelete
            )

        }

    }

}


/**
 * Editor for a jump action with a target waypoint picker and a repeat-count field. A change is
 * reported only when the target is set and the repeat count is valid.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WayPointJump(
    name: String,
    pointSeqList: List<Int>,
    targetPointSeq: Int = 0,
    repeatTime: Int = 1,
    onValueChange: (targetPointSeq: Int, repeatTime: Int) -> Unit,
    onDelete: (() -> Unit)? = null

){
    val expand = remember {
        mutableStateOf(false)
    }
    // Seeded once from targetPointSeq; the default 0 means no target has been chosen yet.
    val targetPointSeqState = remember {
        mutableIntStateOf(targetPointSeq)
    }

    // Kept as raw text so a partly typed or invalid entry stays in the field instead of being
    // reset.
    val repeatTimeState = remember {
        mutableStateOf(repeatTime.toString())
    }
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxSize()
            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small)
            .padding(4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(modifier = Modifier.fillMaxWidth(0.84f)) {
            Text(text = name, modifier = Modifier.padding(bottom = 4.dp))

            // With at most two items per row, the target label and selector share one line and the
            // repeat label and field wrap to the next.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                maxItemsInEachRow = 2
            ) {
                Text(
                    text = stringResource(R.string.action_do_jump_target),
                    modifier = Modifier.padding(end = 4.dp)
                )

                Row(modifier = Modifier.padding(end = 8.dp)) {
                    Text(
                        text = targetPointSeqState.intValue.toString(),
                        modifier = Modifier
                            .width(64.dp)
                            .height(32.dp)
                            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small)
                            .clickable { expand.value = true },
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 32.sp
                    )
                    DropdownLayout(expand.value, { expand.value = false }) {
                        pointSeqList.forEach { seq ->
                            DropdownItem(Modifier.width(32.dp), text = seq.toString()) {
                                expand.value = false
                                // The chosen target is stored and shown before the repeat text is
                                // checked. With repeat text "abc", picking 4 shows 4 and a toast,
                                // but reports nothing.
                                targetPointSeqState.intValue = seq
                                val repeat = repeatTimeState.value.toIntOrNull()
                                // Counts of -1 and above pass, so -1, 0 and 5 are reported while
                                // -2 is rejected.
                                if (repeat != null && repeat >= -1) {
                                    onValueChange(seq, repeat)
                                } else {
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.action_do_jump_invalid_repeat),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }

                Text(
                    text = stringResource(R.string.action_do_jump_repeat),
                    modifier = Modifier.padding(end = 4.dp)
                )

                TextInput(
                    Modifier
                        .width(64.dp)
                        .height(32.dp),
                    repeatTimeState.value,
                    Modifier.fillMaxSize()
                ) {
                    // The raw text is stored first so the field echoes what was typed even when it
                    // fails validation.
                    repeatTimeState.value = it
                    val repeat = it.toIntOrNull()
                    // -1 is accepted as a valid repeat count
                    if (repeat != null && repeat >= -1) {
                        // A target of 0 or less means none has been picked from the drop-down yet,
                        // so a valid repeat count is not reported until a target exists.
                        if (targetPointSeqState.intValue <= 0) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.action_do_jump_invalid_target),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            onValueChange(targetPointSeqState.intValue, repeat)
                        }
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.action_do_jump_invalid_repeat),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        // Always shown; with a null onDelete a tap does nothing.
        IconButton(onClick = { onDelete?.invoke() }) {
            Icon(imageVector = Icons.Default.Delete, contentDescription = null)
        }
    }
}
