/*
 * Builds the settings screen for a bevel route from the values that BevelRouteViewModel exposes as
 * flows. BevelSetting collects every flow into Compose state and passes plain values down to three
 * child composables. RouteInfoPreview shows the route summary, RouteSetting shows the flight
 * parameters and SurveyAreaSetting shows the survey-area distances. A local toggle hides or shows
 * the settings panel and re-anchors the toggle and preview while the panel animates. Each child
 * formats numbers for display with ComposeTextUtils and the current unit, and converts edited
 * values back through the same helpers before passing them to its change callbacks.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import biz.selrevio.pilot.bu.flight.airroute.component.FloatStepAdjuster
import biz.selrevio.pilot.bu.flight.airroute.component.StepAdjuster
import biz.selrevio.pilot.bu.flight.airroute.domain.RouteDirectionType
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.EditableRangeSlider
import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.MissionFinishActionItem
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel
import com.reebot.unigcs.R
import units.MissionAreaUnit
import units.MissionSpeedUnit
import flightsetting.ui.ComposeTextUtils

/**
 * Root screen composable. Each collectAsState below subscribes for as long as this composable
 * stays in the composition, so every emission from a flow recomposes the parts that read it.
 */
@Composable
fun BevelSetting(viewModel: BevelRouteViewModel) {
    val rangDistance by viewModel.rangDistance.collectAsState()
    val subjectToObjectDistance by viewModel.subjectToObjectDistance.collectAsState()
    val routeTrackOffset by viewModel.routeTrackOffset.collectAsState()
    val routeToSubjectDistance by viewModel.routeToSubjectDistance.collectAsState()
    val safeTakeOffHeight by viewModel.safeTakeOffHeight.collectAsState()
    val routeSpeed by viewModel.routeSpeed.collectAsState()
    val upSpeed by viewModel.upSpeed.collectAsState()
    val downSpeed by viewModel.downSpeed.collectAsState()
    val routeDirection by viewModel.routeDirection.collectAsState()
    val finishAction by viewModel.finishAction.collectAsState()
    val distance by viewModel.distance.collectAsState()
    val expectTime by viewModel.expectTime.collectAsState()
    val pointCount by viewModel.pointCount.collectAsState()
    val photoCount by viewModel.photoCount.collectAsState()
    val surveyArea by viewModel.surveyArea.collectAsState()
    // The speed unit chooses the distance and speed units for every child, both for formatting and
    // for converting edits back, so a unit change reformats all fields at once.
    val speedUnit by viewModel.speedUnitFlow.collectAsState()
    val areaUnit by viewModel.areaUnitFlow.collectAsState()

    // True means the panel is hidden. It selects the toggle icon, the start anchor of the toggle
    // and the preview, and the panel's visibility. Because it uses remember and not
    // rememberSaveable, it resets to shown when the composable is recreated.
    var enableHide by remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize()) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
            // The toggle and the preview link to panel.end before the panel is declared.
            // ConstraintLayout resolves links across all its children, so declaration order does
            // not matter.
            val (panel, toggle, route) = createRefs()
            // Toggle that hides or shows the settings panel
            Icon(
                painter = painterResource(
                    if (enableHide) R.drawable.ic_indent_left else R.drawable.ic_indent_right
                ),
                contentDescription = "Toggle",
                modifier = Modifier
                    .constrainAs(toggle) {
                        top.linkTo(parent.top)
                        // The anchor switches as soon as the flag flips. When hiding starts, the
                        // toggle jumps to the parent's start instead of following the panel edge
                        // as it shrinks.
                        start.linkTo(if (enableHide) parent.start else panel.end)
                    }
                    .background(MaterialTheme.colorScheme.surfaceDim, MaterialTheme.shapes.extraSmall)
                    .padding(4.dp)
                    .clickable { enableHide = !enableHide },
            )
            // The summary bar is composed only while routeTrackOffset has at least one element.
            // With an empty value, none of the summary values are shown.
            if (routeTrackOffset.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .constrainAs(route) {
                            bottom.linkTo(parent.bottom)
                            // Uses the same start rule as the toggle, so the summary stays beside
                            // the panel's right edge at the bottom and moves to the left edge when
                            // the panel hides.
                            start.linkTo(if (enableHide) parent.start else panel.end)
                        },
                ) {
                    // The collected values are narrowed for display. toInt truncates, so an
                    // expected time of 125.9 is shown as 125 seconds.
                    RouteInfoPreview(
                        distance = distance.toFloat(),
                        expectTime = expectTime.toInt(),
                        pointCount = pointCount.toInt(),
                        photoCount = photoCount.toInt(),
                        surveyArea = surveyArea.toFloat(),
                        areaUnit = areaUnit,
                        speedUnit = speedUnit,
                    )
                }
            }
            // The panel is pinned top-left. expandHorizontally and shrinkHorizontally animate its
            // width, and the fades run alongside, so the sibling anchors linked to panel.end slide
            // with it.
            AnimatedVisibility(
                visible = !enableHide,
                modifier = Modifier
                    .constrainAs(panel) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                enter = fadeIn() + expandHorizontally(),
                exit = fadeOut() + shrinkHorizontally(),
            ) {
                // The route settings sit above the survey-area settings. Only RouteSetting scrolls
                // internally, so SurveyAreaSetting is placed after its full content.
                Column {
                    RouteSetting(
                        routeToSubjectDistance = routeToSubjectDistance.toFloat(),
                        onRouteToSubjectDistanceChange = {},
                        safeTakeOffHeight = safeTakeOffHeight.toFloat(),
                        onSafeTakeOffHeightChange = {},
                        routeSpeed = routeSpeed.toFloat(),
                        onRouteSpeedChange = {},
                        upSpeed = upSpeed.toFloat(),
                        onUpSpeedChange = {},
                        downSpeed = downSpeed.toFloat(),
                        onDownSpeedChange = {},
                        routeDirectionType = routeDirection,
                        onRouteDirectionChange = {},
                        finishAction = finishAction,
                        onFinishActionChange = {},
                        speedUnit = speedUnit,
                    )
                    // subjectToObjectDistance is passed on as a Double without conversion, unlike
                    // the other values, because SurveyAreaSetting takes that parameter as a
                    // Double.
                    SurveyAreaSetting(
                        rangDistance = rangDistance.toFloat(),
                        onRangDistanceChange = {},
                        subjectToObjectDistance = subjectToObjectDistance,
                        onObjectDistanceChange = {},
                        speedUnit = speedUnit,
                    )
                }
            }
        }
    }
}

/**
 * Translucent summary bar with five label-over-value columns separated by dividers. speedUnit
 * defaults to MissionSpeedUnit.MS when a caller omits it.
 */
@Composable
fun RouteInfoPreview(
    distance: Float,
    expectTime: Int,
    pointCount: Int,
    photoCount: Int,
    surveyArea: Float,
    areaUnit: MissionAreaUnit,
    speedUnit: MissionSpeedUnit = MissionSpeedUnit.MS,
) {
    // The surface colour at 60 percent opacity lets whatever is drawn behind the bar show through.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.6f)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only this first column has a fixed height of 40dp. The others size to their text, and
        // the Row centres all of them vertically.
        Column(
            modifier = Modifier
                .widthIn(min = 80.dp)
                .height(40.dp)
                .padding(vertical = 4.dp)
        ) {
            Text(text = stringResource(R.string.route_length), style = MaterialTheme.typography.labelMedium)
            // The distance text is formatted according to the speed unit, so the same setting
            // controls both the speed and the length units.
            Text(
                text = ComposeTextUtils.formatDistance(distance, speedUnit),
                style = MaterialTheme.typography.labelMedium
            )
        }
        VerticalDivider(modifier = Modifier.height(32.dp))
        Column(
            modifier = Modifier
                .widthIn(min = 80.dp)
                .padding(vertical = 4.dp)
        ) {
            Text(text = stringResource(R.string.expect_time), style = MaterialTheme.typography.labelMedium)
            // expectTime is split as seconds into minutes and remainder, for example 125 becomes
            // "2m5s". Seconds are not zero-padded and minutes never roll into hours, so 3725
            // becomes "62m5s".
            Text(text = "${expectTime / 60}m${expectTime % 60}s", style = MaterialTheme.typography.labelMedium)
        }
        VerticalDivider(modifier = Modifier.height(32.dp))
        // The two count columns have a fixed width of 80dp, while the other columns use widthIn
        // and can grow past 80dp for longer formatted values.
        Column(
            modifier = Modifier
                .width(80.dp)
                .padding(vertical = 4.dp)
        ) {
            Text(text = stringResource(R.string.waypoint_count), style = MaterialTheme.typography.labelMedium)
            Text(text = "$pointCount", style = MaterialTheme.typography.labelMedium)
        }
        VerticalDivider(modifier = Modifier.height(32.dp))
        Column(
            modifier = Modifier
                .width(80.dp)
                .padding(vertical = 4.dp)
        ) {
            Text(text = stringResource(R.string.photo_count), style = MaterialTheme.typography.labelMedium)
            Text(text = "$photoCount", style = MaterialTheme.typography.labelMedium)
        }
        VerticalDivider(modifier = Modifier.height(32.dp))
        Column(
            modifier = Modifier
                .widthIn(min = 80.dp)
                .padding(vertical = 4.dp)
        ) {
            Text(text = stringResource(R.string.survey_area), style = MaterialTheme.typography.labelMedium)
            // surveyArea is treated as square metres and converted to the selected areaUnit for
            // display.
            Text(
                text = ComposeTextUtils.formatArea(
                    surveyArea.toDouble(),
                    MissionAreaUnit.SQUARE_METER,
                    areaUnit
                ),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Parameter form that keeps no values of its own. It only remembers whether each of the two
 * dropdowns is open, and every displayed value comes from its parameters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RouteSetting(
    routeToSubjectDistance: Float,
    onRouteToSubjectDistanceChange: (Float) -> Unit,
    safeTakeOffHeight: Float,
    onSafeTakeOffHeightChange: (Float) -> Unit,
    routeSpeed: Float,
    onRouteSpeedChange: (Float) -> Unit,
    upSpeed: Float,
    onUpSpeedChange: (Float) -> Unit,
    downSpeed: Float,
    onDownSpeedChange: (Float) -> Unit,
    routeDirectionType: RouteDirectionType,
    onRouteDirectionChange: (RouteDirectionType) -> Unit,
    finishAction: MissionFinishAction,
    onFinishActionChange: (MissionFinishAction) -> Unit,
    speedUnit: MissionSpeedUnit,
) {
    var routeDirectionExpanded by remember { mutableStateOf(false) }
    var finishActionExpanded by remember { mutableStateOf(false) }

    // The option lists are rebuilt on each recomposition because stringResource can only be called
    // during composition, so the labels follow the current locale.
    val routeDirectionOptions = listOf(
        RouteDirection(stringResource(R.string.horizontal_direction), RouteDirectionType.HORIZONTAL),
        RouteDirection(stringResource(R.string.vertical_direction), RouteDirectionType.VERTICAL)
    )
    val finishActionOptions = listOf(
        MissionFinishActionItem(
            stringResource(R.string.mission_finish_action_rth),
            MissionFinishAction.RETURN_TO_HOME
        ),
        MissionFinishActionItem(
            stringResource(id = R.string.mission_finish_action_land),
            MissionFinishAction.LAND,
        ),
    )

    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.bevel_route),
            style = MaterialTheme.typography.titleMedium,
        )
        Divider()
        // The adjuster moves in steps of plus or minus 1, 5 or 10 and cannot be typed into. Its
        // bounds, 2 to 100, pass through intRange with the unit, and edits are converted back with
        // convertUnit before being reported.
        StepAdjuster(
            label = stringResource(R.string.flight_to_subject_distance, ComposeTextUtils.distanceUnit(speedUnit)),
            value = ComposeTextUtils.formatSteps(routeToSubjectDistance, speedUnit),
            range = ComposeTextUtils.intRange(2, 100, speedUnit),
            steps = listOf(-10, -5, -1, 1, 5, 10),
            editable = false,
            onValueChange = { onRouteToSubjectDistanceChange(ComposeTextUtils.convertUnit(it, speedUnit)) }
        )
        Divider()
        // No steps argument is given, so StepAdjuster's default steps apply. This field is
        // typed-editable, with bounds of 2 to 1500 handled the same way as above.
        StepAdjuster(
            label = stringResource(R.string.safe_takeoff_alt, ComposeTextUtils.distanceUnit(speedUnit)),
            value = ComposeTextUtils.formatSteps(safeTakeOffHeight, speedUnit),
            range = ComposeTextUtils.intRange(2, 1500, speedUnit),
            editable = true,
            onValueChange = { onSafeTakeOffHeightChange(ComposeTextUtils.convertUnit(it, speedUnit)) }
        )
        Divider()
        // The limits of 1 to 15 go through both speedRange and speedRangeText, so the slider
        // bounds and the displayed range text always agree. An edit is widened with floatToDouble,
        // converted back with convertSpeed, and then narrowed to Float.
        EditableRangeSlider(
            label = stringResource(R.string.level_speed, speedUnit.unit),
            value = ComposeTextUtils.speedValue(routeSpeed, speedUnit),
            range = ComposeTextUtils.speedRange(1f, 15f, speedUnit),
            dialogTitle = stringResource(R.string.level_speed, speedUnit.unit),
            editable = true,
            rangeText = ComposeTextUtils.speedRangeText(1f, 15f, speedUnit),
            onValueChange = {
                onRouteSpeedChange(
                    ComposeTextUtils.convertSpeed(ComposeTextUtils.floatToDouble(it), speedUnit).toFloat()
                )
            }
        )
        Divider()
        // Same pattern as the level speed, with limits of 1 to 10.
        EditableRangeSlider(
            label = stringResource(R.string.up_speed, speedUnit.unit),
            value = ComposeTextUtils.speedValue(upSpeed, speedUnit),
            range = ComposeTextUtils.speedRange(1f, 10f, speedUnit),
            dialogTitle = stringResource(R.string.up_speed, speedUnit.unit),
            editable = true,
            rangeText = ComposeTextUtils.speedRangeText(1f, 10f, speedUnit),
            onValueChange = {
                onUpSpeedChange(
                    ComposeTextUtils.convertSpeed(ComposeTextUtils.floatToDouble(it), speedUnit).toFloat()
                )
            }
        )
        Divider()
        // Same pattern again, with the tighter limits of 1 to 5.
        EditableRangeSlider(
            label = stringResource(R.string.down_speed, speedUnit.unit),
            value = ComposeTextUtils.speedValue(downSpeed, speedUnit),
            range = ComposeTextUtils.speedRange(1f, 5f, speedUnit),
            dialogTitle = stringResource(R.string.down_speed, speedUnit.unit),
            editable = true,
            rangeText = ComposeTextUtils.speedRangeText(1f, 5f, speedUnit),
            onValueChange = {
                onDownSpeedChange(
                    ComposeTextUtils.convertSpeed(ComposeTextUtils.floatToDouble(it), speedUnit).toFloat()
                )
            }
        )
        Divider()
        // When no option matches the current type, the field shows an empty string instead of
        // throwing an error.
        val selectedRouteDirection =
            routeDirectionOptions.firstOrNull { it.value == routeDirectionType }?.name ?: ""
        // onExpandedChange opens and closes the menu when the field is tapped. menuAnchor
        // positions the menu under the TextField, and readOnly means the text can change only
        // through a menu selection.
        ExposedDropdownMenuBox(
            expanded = routeDirectionExpanded,
            onExpandedChange = { routeDirectionExpanded = it }
        ) {
            TextField(
                value = selectedRouteDirection,
                onValueChange = {},
                readOnly = true,
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth(),
                label = { Text(stringResource(R.string.route_direction)) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = routeDirectionExpanded) },
                singleLine = true,
                colors = ExposedDropdownMenuDefaults.textFieldColors(),
            )
            DropdownMenu(
                expanded = routeDirectionExpanded,
                onDismissRequest = { routeDirectionExpanded = false }
            ) {
                // A click reports the chosen value and closes the menu. The field shows the new
                // name only after the caller passes the updated routeDirectionType back in.
                routeDirectionOptions.forEach { option ->
                    DropdownMenuItem(
                        text = {
                            Text(option.name)
                        },
                        onClick = {
                            onRouteDirectionChange(option.value)
                            routeDirectionExpanded = false
                        }
                    )
                }
            }
        }
        Divider()
        // The when covers every MissionFinishAction value. Each name is looked up from the same
        // string resources as the menu items, so the field text matches the item that was picked.
        val selectedFinishActionName = when (finishAction) {
            MissionFinishAction.RETURN_TO_HOME -> stringResource(id = R.string.mission_finish_action_rth)
            MissionFinishAction.LAND -> stringResource(id = R.string.mission_finish_action_land)
            MissionFinishAction.LOITER -> TODO()
        }
        ExposedDropdownMenuBox(
            expanded = finishActionExpanded,
            onExpandedChange = { finishActionExpanded = it },
        ) {
            TextField(
                value = selectedFinishActionName,
                onValueChange = { },
                readOnly = true,
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth(),
                label = { Text(stringResource(R.string.mission_finish_action)) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = finishActionExpanded) },
                singleLine = true,
                colors = ExposedDropdownMenuDefaults.textFieldColors(),
            )
            // The menu offers only the two entries in finishActionOptions, which are return to
            // home and land.
            DropdownMenu(
                expanded = finishActionExpanded,
                onDismissRequest = { finishActionExpanded = false }
            ) {
                // A click reports option.action and closes the menu. As with route direction, the
                // displayed name changes only when the caller updates finishAction.
                finishActionOptions.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option.name) },
                        onClick = {
                            onFinishActionChange(option.action)
                            finishActionExpanded = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Second panel section for the survey area. It holds one fractional-step distance adjuster and one
 * whole-step distance adjuster, neither of which can be typed into.
 */
@Composable
fun SurveyAreaSetting(
    rangDistance: Float,
    onRangDistanceChange: (Float) -> Unit,
    subjectToObjectDistance: Double,
    onObjectDistanceChange: (Double) -> Unit,
    speedUnit: MissionSpeedUnit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.adjust_survey_area),
            style = MaterialTheme.typography.titleMedium,
        )
        Divider()
        // This is the only adjuster with fractional steps, down to 0.1. Bounds of 5 to 800 go
        // through intRange with the unit, and edits are converted back with convertDistance
        // instead of convertUnit.
        FloatStepAdjuster(
            label = stringResource(R.string.range_distance, ComposeTextUtils.distanceUnit(speedUnit)),
            value = ComposeTextUtils.formatFloatSteps(rangDistance, speedUnit),
            range = ComposeTextUtils.intRange(5, 800, speedUnit),
            steps = listOf(-5.0f, -1.0f, -0.1f, 0.1f, 1.0f, 5.0f),
            editable = false,
            onValueChange = { onRangDistanceChange(ComposeTextUtils.convertDistance(it, speedUnit)) }
        )
        Divider()
        // The lower bound is 0 here, unlike the other distances. The Double is narrowed to Float
        // for display, and the converted edit is widened back to Double for the callback.
        StepAdjuster(
            label = stringResource(R.string.subject_to_object_distance, ComposeTextUtils.distanceUnit(speedUnit)),
            value = ComposeTextUtils.formatSteps(subjectToObjectDistance.toFloat(), speedUnit),
            range = ComposeTextUtils.intRange(0, 100, speedUnit),
            steps = listOf(-10, -5, -1, 1, 5, 10),
            editable = false,
            onValueChange = { onObjectDistanceChange(ComposeTextUtils.convertUnit(it, speedUnit).toDouble()) }
        )
    }
}
