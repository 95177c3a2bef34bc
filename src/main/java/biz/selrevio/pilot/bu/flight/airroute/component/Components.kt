/*
 * Provides reusable Compose building blocks: a pill-shaped scrollable tab row whose tabs may open
 * a drop-down of child choices, integer and float step adjusters that clamp a value to an
 * IntRange, and a set of modal dialogs for confirming, entering text or showing progress. Each
 * composable keeps only short-lived UI state in remember, such as an adjuster's working value, the
 * follow-route checkbox, a menu's expanded flag, or a dialog's text and confirm-once flag. Results
 * leave only through callbacks. Callers own the lasting state: they must feed the new selected
 * index back into the tab row and must remove a dialog from composition themselves, while the
 * adjusters resync to any new value argument.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import biz.selrevio.pilot.ui.common.component.AnchorPosition
import org.slf4j.helpers.v as DropdownItem
import org.slf4j.helpers.w as DropdownLayout

import com.reebot.unigcs.R

import kotlin.math.round

/**
 * Draws a horizontally scrollable tab row with an empty indicator lambda, so a selected tab shows
 * only through its own background. selectedTabIndex is not stored here, so the caller must update
 * it from onClick. onClick receives (tab, null) when a tab without children is tapped and (tab,
 * child) when an entry of a tab's drop-down is picked. Tapping a tab that has children only opens
 * its menu and reports nothing.
 */
@Composable
fun ClipScrollTabSetting(
    modifier: Modifier = Modifier,
    tabList: List<DropDownClipScrollTabItemData>,
    onClickColor: Color = MaterialTheme.colorScheme.primaryContainer,
    alpha: Float = 1f,
    height: Dp = 40.dp,
    itemWidth: Dp? = null,
    selectedTabIndex:Int,
    onClick: (DropDownClipScrollTabItemData, ChildItem?) -> Unit
){
    // Clipping the outer Row to RoundedCornerShape(height / 2) keeps the scrolling tabs inside the
    // rounded border drawn below. With the default 40.dp height the corner radius is 20.dp, which
    // gives a full semicircle at each end.
    Row(modifier = modifier.height(height).clip(RoundedCornerShape(height / 2))){
        // edgePadding of 0.dp lets the first and last tabs sit flush against the rounded border
        // instead of the default inset.
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier
                .border(width = 1.dp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f), shape = RoundedCornerShape(height / 2))
                .fillMaxWidth(),
            edgePadding = 0.dp,
            indicator = {}
        ) {
            // Selection is derived by comparing each tab's position with selectedTabIndex, so only
            // the tab at that position gets the highlighted background.
            tabList.forEachIndexed { index, data ->
                DropDownClipScrollTabItem(
                    modifier = Modifier,
                    itemData = data,
                    selected = selectedTabIndex == index ,
                    alpha = alpha,
                    height = height,
                    itemWidth = itemWidth,
                    onClickColor = onClickColor,
                    itemClick = {
                        if (data.children.isEmpty()){ //只有无子项才立即更新
                            // DropDownClipScrollTabItem already calls itemClick only for tabs
                            // without children, so this check keeps the same rule at the caller's
                            // level.
                            onClick(data, null)
                        }
                    },
                    childOnClick = { item ->
                        onClick(data, item)
                    }
                )
            }

        }
    }
}

/**
 * Shows a labelled row of step buttons that add their step to a float value, clamp the sum to
 * range and pass the result to onValueChange after every tap. The current value, rounded to one
 * decimal place, is drawn just before the middle step button. When showFollowRoute is true a
 * checkbox appears. While it is checked the buttons turn grey and ignore taps, and each toggle is
 * reported through onFlowRouteChanged.
 */
@Composable
fun FloatStepAdjuster(
    name: String,
    value: Float,
    range: IntRange,
    stepArray: List<Float> = listOf(-10f, -1f, -0.1f, 0.1f, 1f, 10f),
    showRange: Boolean = true,
    rangeUnit: String? = "m",
    onValueChange: (Float) -> Unit,
    showFollowRoute: Boolean = false,
    followRoute: Boolean = true,
    height: Dp = 40.dp,
    btnHeight: Dp = height * 4 / 5,
    onFlowRouteChanged: (Boolean) -> Unit = {}
) {
    // Working copy that taps modify directly, so the shown value updates at once, before the
    // caller recomposes with a new value.
    val adjusterValue = remember { mutableFloatStateOf(value) }
    // Starts checked only when the checkbox is shown and followRoute is true. Only that checkbox
    // changes it, and because remember has no key, later changes to followRoute or showFollowRoute
    // do not reset it.
    var followRouteChecked by remember { mutableStateOf(showFollowRoute && followRoute) }
    // Shared by every step button and the value cell. The grey background while following the
    // route marks the buttons as disabled, matching clickable(followRouteChecked.not()) below.
    // With the default 40.dp height each button is 32.dp square.
    val btnModifier = Modifier
        .size(btnHeight)
        .background(if (followRouteChecked) Color.Gray else MaterialTheme.colorScheme.surface, MaterialTheme.shapes.large)
        .clip(RoundedCornerShape(32.dp))
    // Re-syncs the working copy whenever the caller passes a different value, so an outside change
    // overrides local taps. If the caller echoes back the same number from onValueChange, the
    // effect is not relaunched.
    LaunchedEffect(value) { adjusterValue.floatValue = value }
    // For the default six steps this is 3, so the value cell sits between -0.1 and 0.1. With an
    // odd count such as five it is 2, and the cell lands before the third button.
    val middleIndex = stepArray.size / 2
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            Text(text = name)
            if (showFollowRoute){
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = followRouteChecked,
                        onCheckedChange = {
                            followRouteChecked = it
                            onFlowRouteChanged(it)
                        },
                        modifier = Modifier.scale(0.6f)
                    )
                    Text(text = stringResource(id = R.string.follow_the_route), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
        Row(modifier = Modifier
            .padding(vertical = btnHeight / 5)
            .fillMaxWidth()
            .height(height)
            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ){
            // The value cell is emitted inside this loop just before the button at middleIndex, so
            // it takes the centre slot of the SpaceEvenly row.
            stepArray.forEachIndexed { index, i ->
                if (middleIndex == index){
                    // Rounds to one decimal with kotlin.math.round, for example 3.14159 becomes
                    // 31.4159, then 31, then 3.1. Only the display is rounded; the float passed to
                    // onValueChange keeps all its digits.
                    val currentValueFormat = (round(adjusterValue.floatValue * 10) / 10).toString()
                    Text(text = currentValueFormat, modifier = btnModifier
                        .background(MaterialTheme.colorScheme.primaryContainer)
                        .wrapContentHeight()
                        ,textAlign = TextAlign.Center
                        ,style = MaterialTheme.typography.labelSmall
                    )
                }
                // Labels use the step's own toString, so -0.1f shows as -0.1 and 10f shows as
                // 10.0.
                Text(text = stepArray[index].toString(), modifier = btnModifier
                    .clickable(followRouteChecked.not()) {
                        // Negative steps are clamped at range.first and positive ones at
                        // range.last. With range 0..100 and value 5.5, tapping -10 would give
                        // -4.5, so the value is set to 0. With value 95, tapping 10 would give
                        // 105, so it is set to 100. A zero step takes the positive branch and
                        // leaves the value as it is.
                        if (i < 0){
                            if (adjusterValue.floatValue + i < range.first){
                                adjusterValue.floatValue = range.first.toFloat()
                            }else{
                                adjusterValue.floatValue += i
                            }
                        }else{
                            if (adjusterValue.floatValue + i > range.last){
                                adjusterValue.floatValue = range.last.toFloat()
                            }else{
                                adjusterValue.floatValue += i
                            }
                        }
                        // Called after every enabled tap, even when clamping leaves the value
                        // unchanged, so at a range edge the caller may receive the same number
                        // repeatedly.
                        onValueChange(adjusterValue.floatValue)
                    }
                    .wrapContentHeight()
                    ,textAlign = TextAlign.Center
                    ,style = MaterialTheme.typography.labelSmall)
            }

        }
        // The hint shows both bounds and the unit, for example (0 ~ 100m) with the default unit; a
        // null rangeUnit drops the unit.
        if (showRange){
            Text(text = "(${range.first} ~ ${range.last}${rangeUnit ?: ""})", style = MaterialTheme.typography.labelSmall)
        }
    }

}

/**
 * Integer counterpart of FloatStepAdjuster, with the same clamping, follow-route locking, middle
 * value cell and resync on a new value, plus an optional tip drawn after the name. Because the
 * arithmetic is on Int, the shown value is exact and needs no rounding.
 */
@Composable
fun StepAdjuster(
    name: String,
    value: Int,
    range: IntRange,
    stepArray: List<Int> = listOf(-100,-10,-1,1,10,100),
    showRange: Boolean = true,
    rangeUnit: String? = "m",
    onValueChange: (Int) -> Unit,
    showFollowRoute:Boolean = false,
    followRoute:Boolean = true,
    height: Dp = 40.dp,
    btnHeight: Dp = height * 4 / 5,
    tip: String? = null,
    onFlowRouteChanged: (Boolean) -> Unit = {}
) {
    val adjusterValue = remember { mutableIntStateOf(value) }
    var followRouteChecked by remember { mutableStateOf(showFollowRoute && followRoute) }
    val btnModifier = Modifier
        .size(btnHeight)
        .background(if (followRouteChecked) Color.Gray else MaterialTheme.colorScheme.surface, MaterialTheme.shapes.large)
        .clip(RoundedCornerShape(32.dp))
    LaunchedEffect(value) { adjusterValue.intValue = value }
    val middleIndex = stepArray.size / 2
    Column {
        Row(modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            // weight(1f, fill = false) lets the name and tip shrink to leave room for the
            // follow-route checkbox, without forcing them to stretch when space is left over.
            Row(modifier = Modifier.weight(1f, fill = false),
                verticalAlignment = Alignment.Bottom
            ){
                Text(name)
                Spacer(modifier = Modifier.width(4.dp))
                // The tip is drawn only when non-null, but the 4.dp spacer before it is always
                // added.
                tip?.let {
                    Text(tip, style = MaterialTheme.typography.labelSmall)
                }
            }
            if (showFollowRoute){
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = followRouteChecked,
                        onCheckedChange = {
                            followRouteChecked = it
                            onFlowRouteChanged(it)
                        },
                        modifier = Modifier.scale(0.6f)
                    )
                    Text(text = stringResource(id = R.string.follow_the_route), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
        Row(modifier = Modifier
            .padding(vertical = btnHeight / 5)
            .fillMaxWidth()
            .height(height)
            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ){
            // With the default steps -100, -10, -1, 1, 10, 100 the middle index is 3, so the value
            // cell appears between -1 and 1.
            stepArray.forEachIndexed { index, i ->
                if (middleIndex == index){
                    Text(text = adjusterValue.intValue.toString(), modifier = btnModifier
                        .background(MaterialTheme.colorScheme.primaryContainer)
                        .wrapContentHeight()
                        ,textAlign = TextAlign.Center
                        ,style = MaterialTheme.typography.labelSmall
                    )
                }
                Text(text = stepArray[index].toString(), modifier = btnModifier
                    .clickable(followRouteChecked.not()) {
                        // Worked case with range 0..500. At 480, tapping 100 gives 580, which is
                        // above 500, so the value becomes 500. At 480, tapping -1 gives 479, which
                        // is kept as is.
                        if (i < 0){
                            if (adjusterValue.intValue + i < range.first){
                                adjusterValue.intValue = range.first
                            }else{
                                adjusterValue.intValue += i
                            }
                        }else{
                            if (adjusterValue.intValue + i > range.last){
                                adjusterValue.intValue = range.last
                            }else{
                                adjusterValue.intValue += i
                            }
                        }
                        onValueChange(adjusterValue.intValue)
                    }
                    .wrapContentHeight(),textAlign = TextAlign.Center,style = MaterialTheme.typography.labelSmall)
                }
            }
        if (showRange){
            Text(text = "(${range.first} ~ ${range.last}${rangeUnit ?: ""})", style = MaterialTheme.typography.labelSmall)
        }
    }
}

/**
 * One tab of ClipScrollTabSetting. A tab without children calls itemClick when tapped. A tab with
 * children opens a drop-down of them instead, and picking one calls childOnClick and then closes
 * the menu. expanded is local to each tab, so one tab's menu does not affect the others.
 */
@Composable
fun DropDownClipScrollTabItem(
    modifier: Modifier,
    itemData: DropDownClipScrollTabItemData,
    selected: Boolean,
    alpha: Float = 1f,
    height: Dp = 40.dp,
    itemWidth: Dp? = null,
    onClickColor: Color = MaterialTheme.colorScheme.primaryContainer,
    width: Dp = 120.dp,
    itemClick:() -> Unit,
    childOnClick:(ChildItem) -> Unit
){
    // Open state of this tab's drop-down. Picking a child or calling the dismiss lambda given to
    // DropdownLayout sets it back to false.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier){
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ){
            Column {
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The height is fixed, and a width is applied only when itemWidth is given;
                    // otherwise the tab sizes to its title.
                    val itemModifier = Modifier.height(height)
                        .then(itemWidth?.let { Modifier.width(it) } ?: Modifier)
                    // The height / 10 padding is applied before clipping, so the highlight pill is
                    // inset. With height 40.dp that is 4.dp on each side, with a 20.dp corner
                    // radius. The background is drawn only when selected, using onClickColor with
                    // alpha applied.
                    Tab(
                        selected = selected,
                        onClick = {
                            if (itemData.children.isNotEmpty()){
                                expanded = true
                            }else{
                                expanded = false
                                itemClick()
                            }
                        },
                        modifier = itemModifier
                            .padding(height / 10)
                            .clip(RoundedCornerShape(height / 2))
                            .background(if (selected) onClickColor.copy(alpha = alpha) else Color.Transparent)
                            .border(0.dp, Color.Transparent, RoundedCornerShape(height / 2)),
                        text = {
                            Text(text = itemData.title, style = MaterialTheme.typography.titleSmall)
                        }
                    )
                }
                // DropdownLayout receives the open flag, a lambda that closes it, and
                // AnchorPosition.BOTTOM_START, with the children laid out in list order. An empty
                // children list never sets expanded to true, so no empty menu is requested.
                DropdownLayout(expanded, { expanded = false }, AnchorPosition.BOTTOM_START) {
                    itemData.children.forEachIndexed { index, item ->
                        Column(
                            modifier = Modifier.width(width),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            DropdownItem(
                                modifier = Modifier.width(width),
                                text = item.title,
                                onClick = {
                                    childOnClick(item)
                                    expanded = false
                                }
                            )

                            // Dividers go only between entries: three children get two dividers,
                            // and none follows the last.
                            if (index != itemData.children.size - 1){
                                HorizontalDivider(color = MaterialTheme.colorScheme.outline)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Modal confirm/cancel dialog with an optional icon, title and message. A back press or a tap
 * outside calls onCancel, the same as the cancel button. The dialog never closes itself, so the
 * caller must stop showing it after either callback.
 */
@Composable
fun ConfirmDialog(
    modifier: Modifier = Modifier.size(300.dp, 200.dp),
    icon: (@Composable () -> Unit)? = null,
    title: String?,
    message: String? = null,
    confirmOneClick: Boolean = false,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
){
    // Remembered only while this dialog stays in composition. A dialog shown again after leaving
    // composition starts with the flag cleared, so confirmOneClick applies once per showing.
    var isConfirmClicked by remember { mutableStateOf(false) }
    Dialog(onDismissRequest = { onCancel() }) {
        // The default 300.dp by 200.dp modifier fixes the card size. SpaceBetween pins the header
        // to the top and the buttons to the bottom, with the message between them.
        Card(modifier = modifier, shape = MaterialTheme.shapes.small) {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    icon?.invoke()
                    title?.let { Text(text = it, style = MaterialTheme.typography.titleSmall) }
                }
                message?.let { Text(text = it) }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // Cancel is not guarded by isConfirmClicked, so it still reaches onCancel
                    // after a confirm.
                    TextButton(onClick = onCancel) {
                        Text(text = stringResource(id = android.R.string.cancel))
                    }
                    TextButton(
                        onClick = {
                            // with confirmOneClick only the first click is passed on
                            if (!confirmOneClick || !isConfirmClicked) {
                                isConfirmClicked = true
                                onConfirm()
                            }
                        }
                    ) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
                }
            }
        }
    }
}


/**
 * Text entry dialog that starts empty and shows message as a placeholder. Confirm passes the
 * current text to onConfirm, then calls onDismiss, then clears the field. The callback therefore
 * gets the typed text, and a dialog that stays in composition opens blank the next time.
 */
@SuppressLint("AuthLeak")
@Composable
fun InputDialog(title: String, message: String, onDismiss: () -> Unit, onConfirm: (editValue: String) -> Unit) {
    var text by remember { mutableStateOf("") }

    val context = LocalContext.current

    Dialog(onDismissRequest = { onDismiss() }) {
        Card(shape = MaterialTheme.shapes.small) {
            Column(
                Modifier.fillMaxWidth().padding(20.dp, 20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(text = title, style = MaterialTheme.typography.titleSmall)
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    placeholder = { Text(text = message) },
                    singleLine = true
                )
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) {
                        Text(text = stringResource(id = android.R.string.cancel))
                    }
                    TextButton(onClick = {
                        onConfirm(text)
                        onDismiss()
                        text = ""
                    }) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
                }
            }
        }
    }

}

/**
 * Renders SingleFieldDialog with an empty starting value and no-op callbacks for the design
 * preview.
 */
@Preview(name = "InputDialog Preview")
@Composable
fun InputDialogPreview(){
    SingleFieldDialog(title = "Title", value = "", onDismiss = {}) { }
}

//记录断点设置
@Composable
fun SaveBreakPointDialog(
    modifier: Modifier = Modifier.size(300.dp, 200.dp),
    icon: (@Composable () -> Unit)? = null,
    title: String?,
    message: String? = null,
    confirmOneClick: Boolean = false,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
){
    var isConfirmClicked by remember { mutableStateOf(false) }
    // Same layout and confirm-once handling as ConfirmDialog, but the dismiss request is an empty
    // lambda. Back presses and outside taps do nothing, so the user must pick one of the two
    // buttons.
    Dialog(onDismissRequest = {}) {
        Card(modifier = modifier, shape = MaterialTheme.shapes.small) {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    icon?.invoke()
                    title?.let { Text(text = it, style = MaterialTheme.typography.titleSmall) }
                }
                message?.let { Text(text = it) }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onCancel) {
                        Text(text = stringResource(id = android.R.string.cancel))
                    }
                    TextButton(
                        onClick = {
                            // with confirmOneClick only the first click is passed on
                            if (!confirmOneClick || !isConfirmClicked) {
                                isConfirmClicked = true
                                onConfirm()
                            }
                        }
                    ) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
                }
            }
        }
    }
}

/**
 * Text entry dialog prefilled with defaultValue as text; 12.5f appears as 12.5 and 30f as 30.0.
 * The text is remembered without a key, so a later defaultValue does not replace it. Confirm
 * passes the raw string to onConfirm without parsing it or closing the dialog, so the caller
 * converts it and decides when to dismiss.
 */
@SuppressLint("AuthLeak")
@Composable
fun FlyHereDialog(title: String, defaultValue: Float, placeholder: String = "", onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    var value by remember { mutableStateOf(defaultValue.toString()) }
    val context = LocalContext.current

    Dialog(onDismissRequest = { onDismiss() }) {
        Card(shape = MaterialTheme.shapes.small) {
            Column(
                Modifier.fillMaxWidth().padding(20.dp, 20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(text = title, style = MaterialTheme.typography.titleSmall)
                OutlinedTextField(
                    value = value,
                    onValueChange = { value = it },
                    placeholder = { Text(text = placeholder) },
                    singleLine = true
                )
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) {
                        Text(text = stringResource(id = android.R.string.cancel))
                    }
                    TextButton(onClick = { onConfirm(value) }) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
                }
            }
        }
    }
}

/**
 * Single text field dialog prefilled with value. Like FlyHereDialog, it remembers only the first
 * value, and confirm passes the edited string without closing. The modifier is applied to the
 * inner column, not to the card.
 */
@Composable
fun SingleFieldDialog(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    var inputValue by remember { mutableStateOf(value) }
    Dialog(onDismissRequest = { onDismiss() }){
        Card(shape = MaterialTheme.shapes.small) {
            Column(
                modifier.fillMaxWidth().padding(20.dp, 20.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp)
            ){
                Text(text = title, style = MaterialTheme.typography.titleSmall)
                OutlinedTextField(
                    value = inputValue,
                    onValueChange = { inputValue = it },
                    singleLine = true
                )
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) {
                        Text(text = stringResource(id = android.R.string.cancel))
                    }
                    TextButton(onClick = { onConfirm(inputValue) }) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
                }
            }
        }
    }
}

/**
 * Notice dialog with a single OK button. Its dismiss request does nothing, so back presses and
 * outside taps are ignored and onConfirm is the only way out. The caller must stop showing the
 * dialog there.
 */
@Composable
fun SingleBtnDialog(
    modifier: Modifier = Modifier.size(300.dp, 200.dp),
    title: String,
    message: String,
    onConfirm: () -> Unit,
){

    Dialog(onDismissRequest = {}) {
        Card(modifier = modifier, shape = MaterialTheme.shapes.small) {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = title, style = MaterialTheme.typography.titleSmall)
                Text(text = message)
                TextButton(onClick = onConfirm, modifier = Modifier.align(Alignment.End)) {
                    Text(text = stringResource(id = android.R.string.ok))
                }
            }
        }
    }
}


@Composable
fun SelectRouteTypeDialog(
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
) {
    Dialog(onDismissRequest = { onDismiss() }) {
        Card(shape = MaterialTheme.shapes.extraSmall) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp, 20.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp)
            ) {

            }
        }
    }
}

/**
 * Progress dialog that back presses and outside taps cannot dismiss; only the cancel button
 * reports, through onCancel. The indicator is chosen in order. A spinner is shown when isCircular
 * is true, whatever progress holds. Otherwise a filling bar is shown when progress is given, and
 * otherwise an endless animated bar.
 */
@Composable
fun ProgressDialog(
    modifier: Modifier = Modifier,
    progress: Float? = null,
    title: String? = null,
    message: String? = null,
    isCircular: Boolean = false,
    onCancel: () -> Unit,
) {
    Dialog(
        onDismissRequest = {}
    ){
        // modifier.padding(16.dp) adds space outside the card, and the column adds another 16.dp
        // inside it.
        Card(
            modifier = modifier.padding(16.dp),
            shape = MaterialTheme.shapes.small
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                title?.let { Text(text = it, style = MaterialTheme.typography.titleSmall) }
                if (isCircular) {
                    CircularProgressIndicator()
                } else if (progress != null) {
                    // progress is given in percent
                    LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth())
                } else {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
                message?.let { Text(text = it) }
                TextButton(onClick = onCancel, modifier = Modifier.align(Alignment.End)) {
                    Text(text = stringResource(id = android.R.string.cancel))
                }
            }
        }
    }
}

@Preview(name = "ProgressDialog Preview")
@Composable
fun ProgressDialogPreview(){
    // A progress of 95.50 percent draws a bar filled to 0.955 of its width.
    ProgressDialog(Modifier.width(320.dp).height(240.dp), progress = 95.50f, title = "download", message = "downloading...", onCancel = {})
}
