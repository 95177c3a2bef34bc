/*
 * Builds the pre-flight settings card: an optional row with two self-check items and the mission
 * finish action, then a row with a throttle failsafe dropdown and a remote-controller stick mode
 * dropdown. SettingCheck lays these out from caller state, writes check results straight into the
 * two MutableState holders it is given, and forwards dropdown choices through callbacks.
 * getThrottlesMap picks a mode-to-label map by vehicle type; DropDownThrottleFailSafe renders that
 * map, while SetItem renders a plain string list and reports the picked index. Both dropdowns keep
 * only their own open/closed flag, so the text on each button changes only when the caller passes
 * a new value.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ThrottleFailSafeMode
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.ui.execute.FlySelfCheckItem

import com.reebot.unigcs.R

import device.isRcuStickModeSupport

import org.slf4j.helpers.DropdownLayout
import org.slf4j.helpers.DropdownMenuItem

import messages.VehicleType

/**
 * Shows a title and a pill-shaped button holding the caller's current text; tapping it opens a
 * menu listing every entry of selectors, and picking one reports its ThrottleFailSafeMode key and
 * closes the menu. The button text is not updated here, so the caller must recompose with the new
 * label in value for the choice to appear.
 */
@Composable
fun DropDownThrottleFailSafe(
    title: String,
    value: String,
    selectors: Map<ThrottleFailSafeMode, String>,
    onSelect: (ThrottleFailSafeMode) -> Unit,
) {
    // Open/closed flag for the menu; remember keeps it across recompositions of this call site,
    // and it starts closed again whenever the composable re-enters composition.
    var expanded by remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The title is capped at 110dp so a long label wraps instead of pushing the button out of
        // the row.
        Text(
            text = title,
            modifier = Modifier.widthIn(max = 110.dp),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.labelLarge
        )
        Column(
            Modifier.padding(start = 4.dp)
        ) {
            // clickable comes after background and before padding, so the whole pill, padding
            // included, is the tap target that opens the menu.
            Row(
                modifier = Modifier
                    .background(
                        shape = MaterialTheme.shapes.medium,
                        color = MaterialTheme.colorScheme.outline
                    )
                    .clickable { expanded = true }
                    .padding(10.dp, 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .background(
                            shape = RectangleShape,
                            color = MaterialTheme.colorScheme.outline
                        )
                        .heightIn(max = 40.dp),
                    text = value,
                    color = Color.White,
                    style = MaterialTheme.typography.labelLarge
                )
                // The arrow is decorative, so contentDescription is null and only the value text
                // carries meaning.
                Icon(
                    painter = painterResource(R.drawable.ic_flight_drop_down),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(7.dp, 6.dp),
                    tint = Color.White
                )
            }
            // The menu's visibility follows expanded alone; dismissing it only resets the flag and
            // reports no selection.
            DropdownLayout(
                expanded = expanded,
                onDismiss = { expanded = false },
                anchorPosition = AnchorPosition.BOTTOM_START,
                shape = MaterialTheme.shapes.extraSmall
            ) {
                // Entries are drawn in map iteration order; for maps from getThrottlesMap, built
                // with mutableMapOf, that is the order of the put calls.
                selectors.entries.forEachIndexed { index, item ->
                    Column(
                        modifier = Modifier.width(100.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        DropdownMenuItem(
                            modifier = Modifier.width(100.dp),
                            text = item.value
                        ) {
                            // The mode key, not its label, goes back to the caller, and the menu
                            // closes in the same click.
                            onSelect(item.key)
                            expanded = false
                        }
                        // Dividers go only between items: with 3 entries, indexes 0 and 1 get one
                        // and index 2 (size minus 1) does not. An empty map draws no items.
                        if (index != selectors.size.minus(1)) {
                            HorizontalDivider(
                                color = MaterialTheme.colorScheme.inverseSurface
                            )
                        }
                    }
                }
            }
        }
    }


}


/**
 * Same dropdown as DropDownThrottleFailSafe but for a plain list of labels; it reports the
 * position of the picked label, so the caller must map indexes back to meanings in the same order
 * as selectors.
 */
@Composable
fun SetItem(
    title: String,
    value: String,
    selectors: List<String>,
    onSelect: (Int) -> Unit,
) {
    // Each SetItem call site has its own flag, so opening this menu does not open the throttle
    // menu.
    var expanded by remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = title,
            modifier = Modifier.widthIn(max = 110.dp),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.labelLarge
        )
        Column(
            Modifier.padding(start = 4.dp)
        ) {

            Row(
                modifier = Modifier
                    .background(
                        shape = MaterialTheme.shapes.medium,
                        color = MaterialTheme.colorScheme.outline
                    )
                    .clickable { expanded = true }
                    .padding(10.dp, 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .background(
                            shape = RectangleShape,
                            color = MaterialTheme.colorScheme.outline
                        )
                        .heightIn(max = 40.dp),
                    text = value,
                    color = Color.White,
                    style = MaterialTheme.typography.labelLarge
                )
                Icon(
                    painter = painterResource(R.drawable.ic_flight_drop_down),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(7.dp, 6.dp),
                    tint = Color.White
                )
            }

            DropdownLayout(
                expanded = expanded,
                onDismiss = { expanded = false },
                anchorPosition = AnchorPosition.BOTTOM_START,
                shape = MaterialTheme.shapes.extraSmall
            ) {
                // onSelect receives the list index; for the stick mode list built in SettingCheck
                // that is 0, 1 or 2, in the order the three strings are listed.
                selectors.forEachIndexed { index, item ->
                    Column(
                        modifier = Modifier.width(100.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        DropdownMenuItem(
                            modifier = Modifier.width(100.dp),
                            text = item
                        ) {
                            onSelect(index)
                            expanded = false
                        }
                        // Same divider rule as the throttle menu: none after the last item.
                        if (index != selectors.size.minus(1)) {
                            HorizontalDivider(
                                color = MaterialTheme.colorScheme.inverseSurface
                            )
                        }
                    }
                }
            }
        }
    }


}


/**
 * Draws the check card at a fixed 80dp height. The two self-check items write their results into
 * armChecked and paddleChecked; stick mode and throttle failsafe choices are reported through
 * onStickModeChange and onThrottleFailSafeModeChange, and the shown values come back in through
 * stickModeText and throttleFailSafeMode.
 */
@Composable
fun SettingCheck(
    hasMission: Boolean,
    finishAction: Int?,
    armChecked: MutableState<Boolean>,
    paddleChecked: MutableState<Boolean>,
    stickModeText: String,
    onStickModeChange: (Int) -> Unit,
    mavType: VehicleType?,
    throttleFailSafeMode: ThrottleFailSafeMode?,
    onThrottleFailSafeModeChange: (ThrottleFailSafeMode) -> Unit
) {
    val context = LocalContext.current
    // finishAction is an int compared with MissionFinishAction ordinals, so it must follow the
    // enum's declaration order; passing MissionFinishAction.LOITER.ordinal picks the loiter
    // string, while null or any other number shows "--".
    val finishActionText =
        when (finishAction) {
            MissionFinishAction.LAND.ordinal -> context.getString(R.string.mission_finish_action_land)
            MissionFinishAction.RETURN_TO_HOME.ordinal -> context.getString(R.string.flight_return)
            MissionFinishAction.LOITER.ordinal -> context.getString(R.string.mission_finish_action_loiter)
            else -> "--"
        }
    Row(Modifier.height(80.dp).fillMaxWidth(1F)) {
        Card(
            modifier = Modifier
                .fillMaxSize(),
            shape = MaterialTheme.shapes.small,
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.background
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                if (hasMission) {
                    Row(
                        modifier = Modifier.let {
                            // weight(1f) shares the 80dp column among the rows present: about 40dp
                            // each when hasMission is true, the full height for the settings row
                            // alone otherwise.
                            Modifier.weight(1f).fillMaxWidth(1f)
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier.weight(1f, true),
                            contentAlignment = Alignment.Center
                        ) {
                            // The item's boolean is written straight into the caller's
                            // MutableState, so the caller sees the result without a separate
                            // callback.
                            FlySelfCheckItem(
                                Modifier,
                                stringResource(id = R.string.checking_arm_sleeve_locked)
                            ) { armChecked.value = it }
                        }
                        Box(
                            modifier = Modifier.weight(1f, true),
                            contentAlignment = Alignment.Center
                        ) {
                            FlySelfCheckItem(
                                Modifier,
                                stringResource(id = R.string.checking_paddle_normal)
                            ) { paddleChecked.value = it }
                        }
                        // Label and action text are joined as-is, so any separator between them
                        // must be part of the route_finish_action string.
                        Text(
                            modifier = Modifier.weight(1f, true),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelLarge,
                            text = context.getString(R.string.route_finish_action) + finishActionText
                        )
                    }
                }
                Row(
                    modifier = Modifier.let {
                        Modifier.weight(1f).fillMaxWidth(1f)
                    }.height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.weight(1f, true),
                        contentAlignment = Alignment.Center
                    ) {
                        // The map is rebuilt on each recomposition of this box, since
                        // getThrottlesMap reads string resources through composition.
                        val throttlesMap = getThrottlesMap(mavType = mavType)
                        val throttleText = throttlesMap[throttleFailSafeMode]
                        // The dropdown is hidden when the vehicle type offers no modes or the
                        // current mode is not among them: a null mode, a null vehicle type, or
                        // GLIDE on a MultiRotor all leave throttleText null and the box empty.
                        if (throttlesMap.isNotEmpty() && throttleText != null) {
                            DropDownThrottleFailSafe(
                                title = context.getString(R.string.flight_control_throttle_fail_safe),
                                value = throttleText,
                                selectors = throttlesMap,
                                onSelect = { mode -> onThrottleFailSafeModeChange(mode) },
                            )
                        }
                    }
                    Box(
                        modifier = Modifier.weight(1f, true),
                        contentAlignment = Alignment.Center
                    ) {
                        // The stick mode dropdown appears only when isRcuStickModeSupport()
                        // returns true; otherwise its third of the row stays blank.
                        if (isRcuStickModeSupport()) {
                            SetItem(
                                title = context.getString(R.string.rcu_stick_mode),
                                value = stickModeText,
                                selectors = listOf(
                                    context.getString(R.string.rcu_stick_mode_usa),
                                    context.getString(R.string.rcu_stick_mode_china),
                                    context.getString(R.string.rcu_stick_mode_japan)
                                ),
                                onSelect = { onStickModeChange(it) }
                            )
                        }
                    }
                    // A third weighted slot keeps each setting at one third of the width, in line
                    // with the three columns of the mission row above.
                    Spacer(modifier = Modifier.weight(1f, true))
                }
            }


        }
    }

}


@Composable
fun getThrottlesMap(
    mavType: VehicleType?,
): MutableMap<ThrottleFailSafeMode, String> {
    // A null vehicle type or any type not listed here falls to the else branch and gets an empty
    // map, which SettingCheck treats as no throttle dropdown.
    return when (mavType) {


        // Fixed-wing and VTOL share one list of six modes.
        VehicleType.FixedWing, VehicleType.VTOL -> {
            mutableMapOf<ThrottleFailSafeMode, String>().apply {
                put(
                    ThrottleFailSafeMode.CONTINUE,
                    stringResource(R.string.flight_continue)
                )
                put(
                    ThrottleFailSafeMode.RTL,
                    stringResource(R.string.flight_return)
                )
                put(
                    ThrottleFailSafeMode.GLIDE,
                    stringResource(R.string.flight_glide)
                )
                put(
                    ThrottleFailSafeMode.DEPLOY_PARACHUTE,
                    stringResource(R.string.flight_deploy_parachute)
                )
                put(
                    ThrottleFailSafeMode.AUTO,
                    stringResource(R.string.flight_auto)
                )
                put(
                    ThrottleFailSafeMode.AUTO_LAND,
                    stringResource(R.string.flight_auto_land)
                )
            }
        }

        // The multirotor list has eight modes; RTL is the only mode it shares with the fixed-wing
        // list, and both use the flight_return label.
        VehicleType.MultiRotor -> {
            mutableMapOf<ThrottleFailSafeMode, String>().apply {
                put(
                    ThrottleFailSafeMode.DISABLE,
                    stringResource(R.string.flight_disable)
                )
                put(
                    ThrottleFailSafeMode.RTL,
                    stringResource(R.string.flight_return)
                )
                put(
                    ThrottleFailSafeMode.CONTINUE_AUTO,
                    stringResource(R.string.throttle_failsafe_mode_continue_auto)
                )
                put(
                    ThrottleFailSafeMode.LAND,
                    stringResource(R.string.flight_land)
                )
                put(
                    ThrottleFailSafeMode.SMART_RTL,
                    stringResource(R.string.throttle_failsafe_mode_smart_rtl)
                )
                put(
                    ThrottleFailSafeMode.SMART_LAND,
                    stringResource(R.string.throttle_failsafe_mode_smart_land)
                )
                put(
                    ThrottleFailSafeMode.AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL,
                    stringResource(R.string.flight_auto_land_start_do_return_path_start_or_rtl)
                )
                put(
                    ThrottleFailSafeMode.BRAKE_OR_LAND,
                    stringResource(R.string.flight_brake_or_land)
                )


            }

        }

        // Rover and boat get three modes; CONTINUE_AUTO here uses flight_continue_auto, a
        // different label resource from the multirotor entry for the same mode.
        VehicleType.RoverBoat -> {
            mutableMapOf<ThrottleFailSafeMode, String>().apply {
                put(
                    ThrottleFailSafeMode.DISABLE,
                    stringResource(R.string.flight_disable)
                )
                put(
                    ThrottleFailSafeMode.ENABLE,
                    stringResource(R.string.flight_enable)
                )
                put(
                    ThrottleFailSafeMode.CONTINUE_AUTO,
                    stringResource(R.string.flight_continue_auto)
                )

            }

        }

        else ->
            mutableMapOf()
    }

}
