/*
 * Draws a radio-controller stick-mode settings screen in Compose, plus a segmented progress bar. Z
 * reads the current mode from the view model's status flow and maps it to one of three tabs,
 * falling back to the first. A tab tap hands the chosen mode to a StickModeChangeHandler built
 * around the same view model. Below the tabs, Z passes the matching StickModeItem to a0. X lays
 * out two Y icons per stick according to that mode, and Y turns a StickAxis into a set of
 * drawables and a label.
 */
@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import biz.selrevio.pilot.ui.common.component.TabItem
import biz.selrevio.pilot.bu.rcu.ui.stickmode.StickAxis
import biz.selrevio.pilot.bu.rcu.ui.stickmode.StickModeItem
import biz.selrevio.pilot.bu.rcu.ui.stickmode.StickModeChangeHandler
import biz.selrevio.pilot.upgrade.rcu.viewmodel.StickModeViewModel
import biz.selrevio.protocol.bu.rcu.StickMode

import com.reebot.unigcs.R

import controls.ChannelSelector
import biz.selrevio.pilot.bu.rcu.ui.component.TitleBar

/**
 * Segmented bar with [count] dots, where the dots before [selected] and the links between them are highlighted.
 */
@Composable
fun W(
    selected: Int,
    count: Int,
    modifier: Modifier
) {
    Row(
        modifier = modifier.wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The range is inclusive, so count 0 or less draws nothing. For selected = 3 and count =
        // 5, dots 1 and 2 and the links after them use the primary color, while dots 3 to 5 and
        // the last two links do not.
        for (index in 1..count) {
            Surface(
                modifier = Modifier.size(8.dp),
                shape = CircleShape,
                color = if (index < selected) MaterialTheme.colorScheme.primary else Color.Unspecified,
            ) {}
            // A link follows every dot except the last, so count dots get count - 1 links, and
            // each link takes the color of the dot on its left.
            if (index != count) {
                Spacer(
                    modifier = Modifier.padding(horizontal = 1.dp).width(10.dp).height(2.dp).background(
                        color = if (index < selected) MaterialTheme.colorScheme.primary else Color.Unspecified,
                        shape = RectangleShape
                    )
                )
            }
        }
    }
}

/**
 * Section with the stick mode direction icons for the given [stickMode].
 */
@Composable
fun X(
    modifier: Modifier,
    left: Boolean,
    stickMode: StickModeItem
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The heading text comes from the same left flag that chooses which pair of axes appears
        // below it.
        Text(
            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp),
            text = stringResource(id = if (left) R.string.rcu_left_stick else R.string.rcu_right_stick),
            style = MaterialTheme.typography.bodySmall
        )

        Row {
            // Each mode puts one vertical-motion axis and one sideways axis on each stick. USA
            // puts up/down and turn on the left stick, and CHINA puts that same pair on the right.
            // JAPAN pairs forward/backward with turn on the left and up/down with left/right on
            // the right. Any other StickModeItem leaves the row empty.
            when (stickMode) {
                StickModeItem.USA -> {
                    if (left) {
                        // The first icon asks for half the row width. The Row then offers the
                        // second icon only the width that is left, so its fillMaxWidth(1f) takes
                        // the remaining half.
                        Y(modifier = Modifier.fillMaxWidth(.5f), direction = StickAxis.UP_DOWN)
                        Y(modifier = Modifier.fillMaxWidth(1f), direction = StickAxis.TURN_LEFT_RIGHT)
                    } else {
                        Y(modifier = Modifier.fillMaxWidth(.5f), direction = StickAxis.FORWARD_BACKWARD)
                        Y(modifier = Modifier.fillMaxWidth(1f), direction = StickAxis.LEFT_RIGHT)
                    }
                }
                StickModeItem.CHINA -> {
                    if (left) {
                        Y(modifier = Modifier.fillMaxWidth(.5f), direction = StickAxis.FORWARD_BACKWARD)
                        Y(modifier = Modifier.fillMaxWidth(1f), direction = StickAxis.LEFT_RIGHT)
                    } else {
                        Y(modifier = Modifier.fillMaxWidth(.5f), direction = StickAxis.UP_DOWN)
                        Y(modifier = Modifier.fillMaxWidth(1f), direction = StickAxis.TURN_LEFT_RIGHT)
                    }
                }
                StickModeItem.JAPAN -> {
                    if (left) {
                        Y(modifier = Modifier.fillMaxWidth(.5f), direction = StickAxis.FORWARD_BACKWARD)
                        Y(modifier = Modifier.fillMaxWidth(1f), direction = StickAxis.TURN_LEFT_RIGHT)
                    } else {
                        Y(modifier = Modifier.fillMaxWidth(.5f), direction = StickAxis.UP_DOWN)
                        Y(modifier = Modifier.fillMaxWidth(1f), direction = StickAxis.LEFT_RIGHT)
                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * Icon for a stick [direction] with its line and label.
 */
@Composable
fun Y(
    modifier: Modifier,
    direction: StickAxis
) {
    val resId: Int
    val stickLineResId: Int
    val labelResId: Int
    // The when covers every StickAxis, so all three ids are assigned before use. Adding a
    // direction needs a new branch here.
    when (direction) {
        StickAxis.UP_DOWN -> {
            resId = R.drawable.ic_rcu_air_up_down
            labelResId = R.string.rcu_up_down
            stickLineResId = R.drawable.ic_rcu_up_down
        }
        StickAxis.FORWARD_BACKWARD -> {
            resId = R.drawable.ic_rcu_air_forward_backward
            labelResId = R.string.rcu_forward_backward
            // Forward/backward reuses the vertical stick-line drawable of up/down, so only the
            // large icon and the label tell the two apart.
            stickLineResId = R.drawable.ic_rcu_up_down
        }
        StickAxis.LEFT_RIGHT -> {
            resId = R.drawable.ic_rcu_air_left_right
            labelResId = R.string.rcu_left_right
            stickLineResId = R.drawable.ic_rcu_left_right
        }
        StickAxis.TURN_LEFT_RIGHT -> {
            resId = R.drawable.ic_rcu_air_turn_left_right
            labelResId = R.string.rcu_turn_left_right
            // Turning reuses the horizontal stick-line drawable of left/right, so each stick-line
            // drawable serves two axes.
            stickLineResId = R.drawable.ic_rcu_left_right
        }
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // All three images pass a null contentDescription, so accessibility services skip them and
        // only the Text label below is announced.
        Image(
            modifier = Modifier.height(75.dp),
            painter = painterResource(id = resId),
            contentDescription = null
        )

        // The thin 1 by 15 dp image is the same drawable for every direction and sits between the
        // large icon and the stick-line image.
        Image(
            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp).size(1.dp, 15.dp),
            painter = painterResource(id = R.drawable.ic_rcu_stick_mode_line),
            contentDescription = null
        )

        Image(
            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp).size(40.dp, 40.dp),
            painter = painterResource(id = stickLineResId),
            contentDescription = null
        )

        Text(
            text = stringResource(id = labelResId),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Stick mode screen with the mode list, the tip and the region panel.
 */
@Composable
fun Z(
    navController: NavHostController,
    model: StickModeViewModel = hiltViewModel()
) {
    // The tab list is rebuilt with localized titles on every recomposition. Its order must match
    // tabValues, because ChannelSelector is given a StickMode from tabValues as its selected
    // value.
    val items = listOf(
        TabItem(stringResource(id = R.string.rcu_stick_mode_usa), null, StickMode.USA, 2),
        TabItem(stringResource(id = R.string.rcu_stick_mode_china), null, StickMode.CHINA, 2),
        TabItem(stringResource(id = R.string.rcu_stick_mode_japan), null, StickMode.JAPAN, 2)
    )
    // This list sets the fallback mode and the set of values the screen accepts, and USA comes
    // first.
    val tabValues = listOf(StickMode.USA, StickMode.CHINA, StickMode.JAPAN)
    val status = model.statusFlow.collectAsState()
    // The selected tab follows the mode reported by the view model
    val selected = remember {
        // Because tabValues is the lookup list, selected always holds USA, CHINA or JAPAN. A
        // status value outside the list, or one not yet reported, shows USA. The state recomputes
        // only when status changes, and remember has no keys, so tabValues is captured from the
        // first composition.
        derivedStateOf { tabValues.firstOrNull { it == status.value } ?: tabValues.first() }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleBar(title = stringResource(R.string.rcu_stick_mode), onBack = { navController.popBackStack() })
        Text(
            stringResource(id = R.string.rcu_fly_stick_mode_tip),
            style = MaterialTheme.typography.labelSmall
        )
        // Tapping a tab does not set selected directly. The highlight changes only after the view
        // model's status flow emits a new mode that derivedStateOf picks up.
        ChannelSelector(
            modifier = Modifier.fillMaxWidth(.8f),
            tabItems = items,
            isPaddingLine = true,
            itemHeight = 40,
            selected = selected.value,
        ) { mode ->
            StickModeChangeHandler(model)(mode)
        }
        // The StickMode shown in the tabs is translated into the StickModeItem that a0 takes.
        // Since selected is always one of the three listed modes, one of the first three branches
        // runs.
        when (selected.value) {
            StickMode.USA -> a0(stickMode = StickModeItem.USA)
            StickMode.CHINA -> a0(stickMode = StickModeItem.CHINA)
            StickMode.JAPAN -> a0(stickMode = StickModeItem.JAPAN)
            else -> {}
        }
    }
}
