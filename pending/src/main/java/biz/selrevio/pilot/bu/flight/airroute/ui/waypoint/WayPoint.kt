/*
 * Builds the Compose panel that edits one selected mission waypoint: stepping to the previous or
 * next waypoint, speed and height controls with a follow-route option, an ordered list of actions,
 * and a latitude/longitude nudger. WayPoint reads the selected item, the speed unit and the item
 * count from WayPointViewModel flows and passes every edit back to the view model, converting UI
 * units back to storage units on the way. Position and action edits also go out through callbacks
 * so the host can keep its map in step. Each child composable keeps a local copy of its value in
 * remembered state, reseeds it when the incoming value changes, and reports every change upward
 * through a callback.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.ui.common.component.DropdownLayout
import biz.selrevio.pilot.ui.common.component.DropdownPosition
import biz.selrevio.pilot.bu.flight.airroute.component.InputDialog
import biz.selrevio.pilot.bu.flight.airroute.component.SingleFieldDialog
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.WayPointViewModel
import com.reebot.unigcs.R
import mavlink.MAV_AUTOPILOT
import mavlink.MAV_TYPE
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import units.toDec
import units.wrapHeightRangeToUi
import units.wrapHeightToMavLinkUnit
import units.wrapHeightUnitName
import units.wrapHeightUnitToUi
import units.wrapSpeedRangeText
import units.wrapSpeedRangeToUi
import units.wrapSpeedUIUnitToMs
import units.wrapSpeedUnitToUi
import utils.isNumber
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Fallback shown when no item is selected; the height control uses it as the Int 0.
 */
private const val DEFAULT_VALUE = 0f
private const val LOITER_TO_ALT_HEADING_NOT_REQUIRED = 0f
private const val TAG = "WayPoint"


/**
 * Mission seq and the host's edit/map index differ by one: both the first-run effect and the
 * position callback subtract one from seq before calling out.
 */
@Composable
fun WayPoint(
    viewModel: WayPointViewModel,
    mavType: MAV_TYPE,
    autopilot: MAV_AUTOPILOT,
    onWayPointPositionChanged: (mapSeq: Int,position: LatLng) -> Unit,
    onEditWayPoint: (seq: Int) -> Unit,
    onUpdateWayPointAction:(missionWayPoint: MissionWayPoint?) -> Unit
) {
    // Kept as a State rather than delegated, so the click lambdas below read .value when they run,
    // not the value captured at composition.
    val selectedMissionItem = viewModel.selectedMissionItemState.collectAsState()
    val speedUnit by viewModel.speedUnitFlow.collectAsState()
    val countWaypoint by viewModel.missionItemCountState.collectAsState()

    // Keyed on Unit, so it runs once when the panel first composes and tells the host which
    // waypoint is being edited. For example, seq 3 gives index 2, while seq 0 or no selection
    // gives 0, so the index never drops to -1.
    LaunchedEffect(Unit) {
        val seqIndex = selectedMissionItem.value?.seq?:0
        var selectIndex = seqIndex
        if (seqIndex >0){
            selectIndex = seqIndex-1
        }
        onEditWayPoint(selectIndex)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.way_point_setting),
            style = MaterialTheme.typography.titleMedium
        )

        Divider()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                painter = painterResource(id = R.drawable.ic_triangle),
                contentDescription = null,
                modifier = Modifier
                    .rotate(-90f)
                    .clip(MaterialTheme.shapes.medium)
                    .clickable {
                        // The view model moves its own selection and returns the new index, which
                        // is forwarded so the host follows the same waypoint.
                        val lastIndex = viewModel.previousWayPoint()
                        onEditWayPoint(lastIndex)
                    }
            )

            Text(
                text = stringResource(id = R.string.way_point_pointer) + " " + selectedMissionItem.value?.seq
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_triangle),
                contentDescription = null,
                modifier = Modifier
                    .rotate(90f)
                    .clip(MaterialTheme.shapes.medium)
                    .clickable {
                        // Same as the previous arrow, but stepping forward through the view model.
                        val nextIndex = viewModel.nextWayPoint()
                        onEditWayPoint(nextIndex)
                    }
            )
        }


        Divider()

        // The stored speed is converted into the chosen display unit for the slider, and the
        // slider range is 0 to routeSpeedMax in that same unit. Each edit goes through toDec and
        // wrapSpeedUIUnitToMs before being stored as a Float, so the view model always receives
        // the storage unit no matter which unit is on screen.
        PointSpeedFollowRouteSlider(
            name = stringResource(
                id = R.string.way_point_speed,
                speedUnit.unit
            ),
            value = selectedMissionItem.value?.speed?.wrapSpeedUnitToUi(speedUnit) ?: DEFAULT_VALUE,
            valueRange = wrapSpeedRangeToUi(0f, viewModel.routeSpeedMax, speedUnit),
            inputTitle = stringResource(id = R.string.way_point_speed, speedUnit.unit),
            showValueAsFloat = true,
            inputMessage = wrapSpeedRangeText(0f, viewModel.routeSpeedMax, speedUnit),
            onValueChange = {
                viewModel.updateSelectMissionItemSpeed(it.toDec().wrapSpeedUIUnitToMs(speedUnit).toFloat())
            },
            followRoute = selectedMissionItem.value?.enableFollowRouteSpeed == true,
            onFollowRouteChanged = {
                viewModel.updateSelectMissionEnableFollowRouteSpeed(it)

            }
        )

        Divider()
        // Ground rovers get no height control. For other types the range of -1500 to 1500 storage
        // units is converted for display, and each edit is converted back with
        // wrapHeightToMavLinkUnit. The speed unit setting also picks the height unit.
        if (mavType != MAV_TYPE.GROUND_ROVER) {

            PointHeightFollowRouteAdjuster(
                name = stringResource(id = R.string.way_point_height),
                value = selectedMissionItem.value?.height?.wrapHeightUnitToUi(speedUnit) ?: DEFAULT_VALUE.toInt(),
                range = wrapHeightRangeToUi(-1500, 1500, speedUnit),
                onValueChange = {
                    viewModel.updateSelectMissionItemHeight(
                        it.wrapHeightToMavLinkUnit(speedUnit)
                    )
                },
                rangeUnit = speedUnit.wrapHeightUnitName(),
                followRoute = selectedMissionItem.value?.enableFollowRouteHeight == true,
                tip = stringResource(id = R.string.route_height_warn),
                onFlowRouteChanged = {
                    viewModel.updateSelectMissionEnableFollowRouteHeight(it)
                }
            )
            Divider()
        }



        // The null check covers the !! on the argument below; with nothing selected the actions
        // section is left out entirely.
        if (selectedMissionItem.value != null) {
            WayPointAction(
                mavType,
                autopilot,
                selectedMissionItem.value!!,
                countWaypoint,
                { actions ->
                    viewModel.updateSelectMissionItemActions(actions)
                    // Passes the selected item as the state holds it at the moment this runs,
                    // right after the view model has been asked to store the new actions.
                    onUpdateWayPointAction(selectedMissionItem.value)
                }
            )
        }

        Divider()


        // Zero coordinates are only a display fallback for when nothing is selected.
        val latitude = selectedMissionItem.value?.latitude ?: 0.0

        val longitude = selectedMissionItem.value?.longitude ?: 0.0

        // The host callback gets the map index (seq minus one) and runs before the view model
        // stores the new position. The !! assumes an item is selected whenever the adjuster is
        // used.
        LatLonAdjust(
            lat = latitude,
            lon = longitude,
            onChange = { latitude, longitude ->
                val newLatLng = LatLng(latitude, longitude)

                val mapSeq = selectedMissionItem.value!!.seq-1

                onWayPointPositionChanged(mapSeq,newLatLng)
                viewModel.updateSelectMissionLatLng(newLatLng)
            }
        )

    }
}


/**
 * Latitude/longitude editor. Four arrows step a coordinate by 1e-6 degrees, and the two value
 * boxes open typed-entry dialogs. Every change, from either path, reports both coordinates
 * together through onChange.
 */
@Composable
fun LatLonAdjust(
    lat: Double,
    lon: Double,
    onChange: (Double, Double) -> Unit
) {
    // Keyed on the incoming value, so a new lat or lon from the parent replaces the local one.
    // Between parent updates, the arrows keep changing the local copy.
    val latValue = remember(lat) { mutableDoubleStateOf(lat) }
    val lonValue = remember(lon) { mutableDoubleStateOf(lon) }

    // These flags are not keyed and stay set while the coordinates change underneath an open
    // dialog.
    var showChangeLonDialog by remember { mutableStateOf(false) }
    var showChangeLatDialog by remember { mutableStateOf(false) }

    val context = LocalContext.current

    // Shared size and border for the two value boxes; each box adds its own clickable that opens
    // its dialog.
    val valueModifier = Modifier
        .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.extraSmall)
        .size(80.dp, 30.dp)
        .wrapContentSize()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            Text(
                text = stringResource(id = R.string.longitude)
            )
            Text(
                text = "%.7f".format(lonValue.doubleValue),
                modifier = valueModifier.clickable { showChangeLonDialog = true },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            Text(
                text = stringResource(id = R.string.latitude)
            )
            Text(
                text = "%.7f".format(latValue.doubleValue),
                modifier = valueModifier.clickable { showChangeLatDialog = true },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }

        Box {
            Image(
                painter = painterResource(id = R.drawable.bg_lat_lon_adjust),
                contentDescription = null
            )

            // Step the latitude north, wrapping to -90 past the pole
            Icon(
                painter = painterResource(id = R.drawable.ic_triangle),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 4.dp)
                    .clip(MaterialTheme.shapes.medium)
                    .clickable {
                        // Going past 90 wraps to the other pole. For example, 89.9999995 + 1e-6 =
                        // 90.0000005, which sets latitude to -90. Otherwise the sum goes through
                        // BigDecimal and is rounded HALF_UP to 7 places, so 10.1234567 becomes
                        // 10.1234577. Rounding on each tap stops binary floating-point error from
                        // building up over many presses.
                        if (latValue.doubleValue + 1e-06 > 90.0) {
                            latValue.doubleValue = -90.0
                        } else {
                            latValue.doubleValue = BigDecimal(latValue.doubleValue + 1e-06)
                                .setScale(7, RoundingMode.HALF_UP)
                                .toDouble()
                        }
                        onChange(latValue.doubleValue, lonValue.doubleValue)
                    }
            )

            // Step the longitude west, wrapping to 180
            Icon(
                painter = painterResource(id = R.drawable.ic_triangle),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 4.dp)
                    .rotate(-90f)
                    .clip(MaterialTheme.shapes.medium)
                    .clickable {
                        // Below -180 wraps to 180. For example, -179.9999995 - 1e-6 =
                        // -180.0000005, which sets 180. Otherwise the difference is rounded to 7
                        // places as for latitude.
                        if (lonValue.doubleValue - 1e-06 < -180.0) {
                            lonValue.doubleValue = 180.0
                        } else {
                            lonValue.doubleValue = BigDecimal(lonValue.doubleValue - 1e-06)
                                .setScale(7, RoundingMode.HALF_UP)
                                .toDouble()
                        }
                        onChange(latValue.doubleValue, lonValue.doubleValue)
                    }
            )

            // Step the longitude east, wrapping to -180
            Icon(
                painter = painterResource(id = R.drawable.ic_triangle),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 4.dp)
                    .rotate(90f)
                    .clip(MaterialTheme.shapes.medium)
                    .clickable {
                        // Above 180 wraps to -180, with the same 7-place rounding on the normal
                        // path.
                        if (lonValue.doubleValue + 1e-06 > 180.0) {
                            lonValue.doubleValue = -180.0
                        } else {
                            lonValue.doubleValue = BigDecimal(lonValue.doubleValue + 1e-06)
                                .setScale(7, RoundingMode.HALF_UP)
                                .toDouble()
                        }
                        onChange(latValue.doubleValue, lonValue.doubleValue)
                    }
            )

            // Step the latitude south, wrapping to 90 past the pole
            Icon(
                painter = painterResource(id = R.drawable.ic_triangle),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 4.dp)
                    .rotate(180f)
                    .clip(MaterialTheme.shapes.medium)
                    .clickable {
                        // Below -90 wraps to 90. For example, -89.9999995 - 1e-6 = -90.0000005
                        // becomes 90. Otherwise the value is rounded to 7 places.
                        if (latValue.doubleValue - 1e-06 < -90.0) {
                            latValue.doubleValue = 90.0
                        } else {
                            latValue.doubleValue = BigDecimal(latValue.doubleValue - 1e-06)
                                .setScale(7, RoundingMode.HALF_UP)
                                .toDouble()
                        }
                        onChange(latValue.doubleValue, lonValue.doubleValue)
                    }
            )
        }
    }

    // The dialog starts with the current value at 7 decimals. Text that fails isNumber leaves the
    // dialog open and shows a toast; valid text closes it, replaces the local longitude and
    // reports both coordinates.
    if (showChangeLonDialog) {
        SingleFieldDialog(
            title = context.getString(R.string.longitude),
            value = "%.7f".format(lonValue.doubleValue),
            onDismiss = { showChangeLonDialog = false },
            onConfirm = {
                if (it.isNumber()) {
                    showChangeLonDialog = false
                    lonValue.doubleValue = it.toDouble()
                    onChange(latValue.doubleValue, lonValue.doubleValue)
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.rcu_input_valid_value),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }

    // Same flow as the longitude dialog, but it replaces the local latitude.
    if (showChangeLatDialog) {
        SingleFieldDialog(
            title = context.getString(R.string.latitude),
            value = "%.7f".format(latValue.doubleValue),
            onDismiss = { showChangeLatDialog = false },
            onConfirm = {
                if (it.isNumber()) {
                    showChangeLatDialog = false
                    latValue.doubleValue = it.toDouble()
                    onChange(latValue.doubleValue, lonValue.doubleValue)
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.rcu_input_valid_value),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }
}


/**
 * Edits the ordered actions of one waypoint in a local state list. Adding, reordering, editing and
 * deleting each change that list first and then hand the whole list to onActionChanged.
 */
@Composable
fun WayPointAction(
    mavType: MAV_TYPE,
    autopilot: MAV_AUTOPILOT,
    missionWayPoint: MissionWayPoint,
    wayPointCount: Int = 0,
    onActionChanged: (List<WayPointAction>) -> Unit
) {

    // Controls whether the dropdown with the action picker is shown.
    val displayAddActionView = remember { mutableStateOf(false) }

    // toMutableStateList lets in-place edits trigger recomposition. The list is remembered without
    // a key, so later changes to the waypoint come in through the effect below, not through this
    // initializer.
    var actions = remember { missionWayPoint.actions.toMutableStateList() }

    // apply returns the same list, so the assignment keeps the same object. The move is a remove
    // followed by an insert: with [A, B, C], moving from 0 to 2 removes A to give [B, C], then
    // inserts it to give [B, C, A]. The callback runs after the move.
    val state = rememberReorderableLazyListState(onMove = { from, to ->
        actions = actions.apply {
            add(to.index, removeAt(from.index))
            onActionChanged(actions)
        }
    })

    val context = LocalContext.current

    // Whenever the passed item changes, as compared by equals, the local list is rebuilt from its
    // actions. This also happens after a local edit once the updated item comes back from the view
    // model.
    LaunchedEffect(missionWayPoint) {
        actions.clear()
        actions.addAll(missionWayPoint.actions)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {

        // A click anywhere on the header row opens the picker, not only on the add icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    displayAddActionView.value = true
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.way_point_action)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 4.dp),
                horizontalArrangement = Arrangement.End
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_add),
                    contentDescription = "Add"
                )
            }

            // The dismiss lambda closes the dropdown; the picker also gets its own close lambda
            // below.
            DropdownLayout(
                displayAddActionView.value,
                {
                    displayAddActionView.value = false
                },
                DropdownPosition.LEFT_BOTTOM,
                DpOffset(x = 58.dp, y = 0.dp),
                0.dp,
                0.dp,
                0.dp,
                MaterialTheme.shapes.extraSmall
            ) {
                // A picked action whose id is already in the list is rejected with a toast.
                // Otherwise a copy is added with a seq from getSeq, so the list keys below stay
                // distinct. For example, existing seqs 0, 1 and 4 give the new action seq 5.
                ActionPicker(
                    mavType,
                    autopilot,
                    { displayAddActionView.value = false }
                ) { action ->
                    if (actions.any { it.id == action.id }) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.rcu_input_valid_value),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        actions.add(action.copy(seq = getSeq(actions)))
                        onActionChanged(actions)
                    }
                }
            }
        }

        // The height is capped because a lazy list nested inside the parent's verticalScroll
        // Column cannot be measured with unbounded height. Reordering starts only after a long
        // press, so short touches still reach the item content.
        LazyColumn(
            modifier = Modifier
                .heightIn(max = 300.dp)
                .reorderable(state)
                .detectReorderAfterLongPress(state),
            state = state.listState
        ) {
            // Keyed by seq, so seqs must be unique in the list; getSeq keeps that true for added
            // actions. ReorderableItem uses the same key so dragging tracks the right row.
            items(actions, key = { it.seq }) { action ->
                ReorderableItem(state, key = action.seq) {
                    // Edits find the old action by equality with indexOf and replace it in place;
                    // if no equal element is found, the edit is dropped. Delete removes the first
                    // element equal to the action.
                    ActionItem(
                        missionWayPoint = missionWayPoint,
                        action = action,
                        wayPointCount = wayPointCount,
                        onActionChanged = { newAction ->
                            val index = actions.indexOf(action)
                            if (index != -1) {
                                actions[index] = newAction
                                onActionChanged(actions)
                            }
                        },
                        onDelete = {
                            actions.remove(action)
                            onActionChanged(actions)
                        }
                    )
                }
            }
        }
    }
}


// Next free action sequence number: one past the highest, or 0 for an empty list
internal fun getSeq(list: List<WayPointAction>): Int {
    // An empty list starts numbering at 0.
    if (list.isEmpty()) {
        return 0
    }
    // The running maximum starts at 0, so a list whose seqs are all 0 or below yields 1. For
    // example, seqs 2, 0 and 5 give 6.
    var seq = 0
    for (action in list) {
        if (action.seq > seq) {
            seq = action.seq
        }
    }
    seq++
    return seq
}


/**
 * Integer adjuster: a row of fixed step buttons with the current value in the middle. Each tap
 * adds the step and clamps the result to range. The buttons are disabled and the row is dimmed
 * while the route value is followed.
 */
@Composable
fun PointHeightFollowRouteAdjuster(
    name: String,
    value: Int,
    range: IntRange,
    stepArray: List<Int> = listOf(-100, -10, -1, 1, 10, 100),
    showRange: Boolean = true,
    rangeUnit: String = "m",
    onValueChange: (Int) -> Unit,
    height: Dp = 40.dp,
    btnHeight: Dp = height * 4 / 5,
    followRoute: Boolean,
    tip: String? = null,
    onFlowRouteChanged: (Boolean) -> Unit
) {

    // Local copy of the value so taps show at once. It is remembered without a key, so the effect
    // below reseeds it when the parent passes a new value.
    var adjusterValue by remember { mutableIntStateOf(value) }

    // Shared button size, background and rounded clip; the value cell adds its own background and
    // each step cell adds its clickable.
    val buttonModifier = Modifier
        .size(btnHeight)
        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.large)
        .clip(RoundedCornerShape(32))

    LaunchedEffect(value) {
        adjusterValue = value
    }

    // The current value is shown between the negative and positive steps
    val middleIndex = stepArray.size / 2

    Column {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f, fill = false),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = name
                )

                Spacer(modifier = Modifier.width(4.dp))

                if (tip != null) {
                    Text(
                        text = tip,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(
                    checked = followRoute,
                    onCheckedChange = onFlowRouteChanged,
                    modifier = Modifier
                        .scale(0.8f)
                        .size(20.dp)
                        .padding(end = 4.dp)
                )

                Text(
                    text = stringResource(id = R.string.follow_route)
                )
            }
        }


        Row(
            modifier = Modifier
                .padding(vertical = btnHeight / 5)
                .background(Color.Transparent, MaterialTheme.shapes.medium)
                .fillMaxWidth()
                .height(height)
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outline.copy(alpha = if (followRoute) 0.4f else 1f),
                    MaterialTheme.shapes.medium
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With the default six steps, middleIndex is 3, so the value cell comes before the +1
            // button and the row reads -100, -10, -1, value, 1, 10, 100.
            stepArray.forEachIndexed { index, item ->

                if (middleIndex == index) {
                    Text(
                        text = adjusterValue.toString(),
                        modifier = buttonModifier
                            .background(MaterialTheme.colorScheme.primaryContainer)
                            .wrapContentSize(),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (followRoute) 0.4f else 1f),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall
                    )
                }

                // Taps are allowed only when the route is not followed and the current value lies
                // inside range. A value outside range, for example one passed in from the parent,
                // disables every step button.
                Text(
                    text = stepArray[index].toString(),
                    modifier = buttonModifier
                        .clickable(
                            enabled = !followRoute && adjusterValue in range
                        ) {
                            // The sign of the step decides which bound is checked. With range
                            // -1500..1500, a value of 1450 plus 100 is 1550, which clamps to 1500,
                            // and -1495 minus 10 is -1505, which clamps to -1500. onValueChange is
                            // called after every tap, even when clamping leaves the value
                            // unchanged.
                            val tempValue = adjusterValue.plus(item)

                            if (item < 0) {
                                if (tempValue < range.first) {
                                    adjusterValue = range.first
                                } else {
                                    adjusterValue += item
                                }
                            } else {
                                if (tempValue > range.last) {
                                    adjusterValue = range.last
                                } else {
                                    adjusterValue += item
                                }
                            }

                            onValueChange(adjusterValue)
                        }
                        .wrapContentSize(),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (followRoute) 0.4f else 1f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }

        // Shows the allowed range with the unit, for example "(-1500 ~ 1500m)".
        if (showRange) {
            Text(
                text = "(${range.first} ~ ${range.last}$rangeUnit)",
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Slider with a value box that opens a typed-entry dialog; both paths update local state and call
 * onValueChange. By default the dialog message prints the range as Ints unless showValueAsFloat is
 * set.
 */
@Composable
fun PointSpeedFollowRouteSlider(
    name: String,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float> = 1f..30f,
    enable: Boolean = true,
    inputTitle: String = name,
    showValueAsFloat: Boolean = false,
    inputMessage: String = "${
        if (showValueAsFloat) valueRange.start else valueRange.start.toInt()
    } ~ ${
        if (showValueAsFloat) valueRange.endInclusive else valueRange.endInclusive.toInt()
    }",
    onValueChange: (Float) -> Unit,
    followRoute: Boolean,
    onFollowRouteChanged: (Boolean) -> Unit
) {
    // Remembered without a key; the effect below copies a new incoming value over the local one.
    val valueState = remember { mutableFloatStateOf(value) }

    var showDialog by remember {
        mutableStateOf(false)
    }

    val context = LocalContext.current

    LaunchedEffect(value) {
        valueState.floatValue = value
    }

    Column {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name
            )

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(
                    checked = followRoute,
                    onCheckedChange = onFollowRouteChanged,
                    modifier = Modifier
                        .scale(0.94f)
                        .size(20.dp)
                        .padding(end = 8.dp)
                )

                Text(
                    text = stringResource(id = R.string.follow_route)
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(34.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onValueChange fires for every slider movement during a drag, not only when the drag
            // ends. The slider needs enable set and the route not followed.
            Slider(
                value = valueState.floatValue,
                onValueChange = {
                    valueState.floatValue = it
                    onValueChange(valueState.floatValue)
                },
                modifier = Modifier
                    .weight(0.8f)
                    .padding(horizontal = 4.dp),
                enabled = enable && !followRoute,
                valueRange = valueRange
            )

            // The box is tappable whenever the route is not followed; the enable flag is not
            // checked here.
            Text(
                text = if (showValueAsFloat) valueState.floatValue.toDec().toString()
                else valueState.floatValue.toInt().toString(),
                modifier = Modifier
                    .weight(0.18f)
                    .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.extraSmall)
                    .clickable(enabled = !followRoute) {
                        showDialog = true
                    },
                textAlign = TextAlign.Center
            )
        }
    }

    // Input is accepted only if it parses as a Float inside valueRange, bounds included. With a
    // range of 0..15, "15" is accepted, while "15.1" or "abc" keeps the dialog open and shows a
    // toast naming the bounds. The bounds are shown as floats or Ints depending on
    // showValueAsFloat.
    if (showDialog) {
        InputDialog(
            title = inputTitle,
            message = inputMessage,
            onDismiss = { showDialog = false },
            onConfirm = { input ->
                if (input.toFloatOrNull()?.let { it in valueRange } == true) {
                    showDialog = false
                    valueState.floatValue = input.toFloat()
                    onValueChange(valueState.floatValue)
                } else {
                    Toast.makeText(
                        context, context.getString(
                            R.string.input_value_in_range,
                            if (showValueAsFloat) valueRange.start
                            else valueRange.start.toInt(),
                            if (showValueAsFloat) valueRange.endInclusive
                            else valueRange.endInclusive.toInt()
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }
}
