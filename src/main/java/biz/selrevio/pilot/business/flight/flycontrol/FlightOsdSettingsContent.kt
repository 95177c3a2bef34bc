package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdItem

import com.godaddy.android.colorpicker.ClassicColorPicker
import com.godaddy.android.colorpicker.HsvColor

import com.reebot.unigcs.R

/**
 * Dialog body for OSD settings. It shows a title, then a row with the OSD item grid beside a
 * column holding the text colour picker and font size options, and below them the cancel and
 * confirm buttons.
 */
@OptIn(ExperimentalLayoutApi::class)
fun FlightOsdSettingsContent(
    flightOsdTypeItemList: List<OsdItem>,
    editSetting: MutableState<OsdInfoSetting>,
    fontSizeList: List<FontSize>,
    onDismiss: () -> Unit,
    dirty: Int,
    onConfirm: (OsdInfoSetting) -> Unit,
): @Composable () -> Unit = {
        val modifier = Modifier
        // 20 is reused for the outer column inset, the picker row's start offset and the gap
        // between the buttons. Change it in one place only if all three should move together.
        val largeSpacing = 20.dp
        val items = flightOsdTypeItemList
        val setting = editSetting
        val fontTypes: Iterable<FontSize> = fontSizeList
        val dismiss = onDismiss
        val confirm = onConfirm

        // Root column.
        Column(
            modifier.padding(largeSpacing).then(Modifier.fillMaxSize()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        // Title
        val smallSpacing = 10.dp
        // Only the fourth value is non-zero, giving 10 below the title and 0 on the other sides.
        Text(
            stringResource(R.string.flight_osd_select),
            modifier.padding(bottom = smallSpacing),
            style = MaterialTheme.typography.titleSmall,
        )
        // OSD item grid and settings column side by side
        // Children of this row are centred vertically. The picker and button rows below use top
        // instead.
        Row(
            modifier.weight(1f).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
        // The grid and the settings column pass the same 1f and true, so the two panes share the
        // row equally. Change both together.
        // The value 8 is used for the grid's content padding on all four sides and for both item
        // gaps.
        val gridSpacing = 8.dp
        // The grid content gets the same editSetting, so grid choices, colour and font edits all
        // end up in the one state that confirm hands on.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = modifier.weight(1f, true).fillMaxHeight(),
            contentPadding = PaddingValues(gridSpacing),
            verticalArrangement = Arrangement.spacedBy(gridSpacing),
            horizontalArrangement = Arrangement.spacedBy(gridSpacing),
            content = FlightOsdGridContent(items, setting),
        )
        // Settings column
        Column(
            modifier.weight(1f, true).fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        // Text colour row
        Row(modifier.weight(1f), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.flight_osd_text_color) + ':', style = MaterialTheme.typography.labelSmall)
        Row(modifier.padding(start = largeSpacing), verticalAlignment = Alignment.Top) {
        // The picker's size is fixed at 150 and does not follow the pane width.
        // The picker starts from the stored text colour converted to HSV, so reopening the dialog
        // shows the saved colour.
        // A new ColorPickedAction is built only when setting changes; otherwise the earlier
        // instance is passed again.
        ClassicColorPicker(
            modifier.size(150.dp),
            HsvColor.from(Color(setting.value.fontColorValue)),
            false,
            remember(setting) { ColorPickedAction(setting) },
        )
        }
        }
        Spacer(modifier.height(smallSpacing))
        // Font size options, wrapping over several lines
        // Int.MAX_VALUE leaves the number of items per line uncapped, so options wrap only when
        // the width runs out.
        FlowRow(
            modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(smallSpacing),
            verticalArrangement = Arrangement.Center,
            maxItemsInEachRow = Int.MAX_VALUE,
        ) {
        Text(stringResource(R.string.flight_osd_font_size) + ':', style = MaterialTheme.typography.labelSmall)
        // With an empty fontSizeList, only the label is shown and no option can be selected.
        for (fontType in fontTypes) {
            // This is an identity check (===). Only the exact FontSize instance held by the
            // setting is highlighted. An equal but distinct instance shows as unselected.
            val selected = fontType === setting.value.osdFontType
            // Each option gets a new callback if either the setting or its own fontType changes.
            FontSizeItem(fontType, selected, remember(setting, fontType) { SelectFontTypeAction(fontType, setting) }, 0.5f)
        }
        }
        }
        }
        HorizontalDivider()
        Spacer(modifier.height(smallSpacing))
        // Cancel and confirm buttons
        Row(modifier.fillMaxWidth().height(40.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        val buttonWidth = 100.dp
        // DismissAction is rebuilt only when dismiss changes or nothing is stored yet.
        Button(remember(dismiss) { DismissAction(dismiss) }, modifier.width(buttonWidth), content = CloseButtonContent)
        Spacer(modifier.width(largeSpacing))
        // The action is rebuilt if either the callback or the state holder changes.
        // This holds the state, not a snapshot of it, so edits made after this pass still
        // reach onConfirm.
        Button(remember(confirm, setting) { ConfirmAction(confirm, setting) }, modifier.width(buttonWidth), content = ConfirmButtonContent)
        }
        }
}
