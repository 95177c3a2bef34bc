package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.foundation.layout.e1_2
import androidx.compose.foundation.layout.f3_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.material3.el
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.g2_2
import androidx.compose.runtime.l3_2
import androidx.compose.ui.layout.u0_2
import androidx.compose.ui.node.n0_2

import biz.selrevio.pilot.app.viewmodels.appendResourceString
import biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdItem

import colorsupport.ColorConversions
import runtimesupport.ComposeChecks
import uisupport.ComposeSupport
import widgets.FlightWidgets

import com.reebot.unigcs.R

/**
 * Dialog body for OSD settings. It shows a title, then a row with the OSD item grid beside a
 * column holding the text colour picker, font size options and the cancel and confirm buttons.
 */
class FlightOsdSettingsContent(
    private val flightOsdTypeItemList: List<OsdItem>,
    private val editSetting: MutableState<OsdInfoSetting>,
    private val fontSizeList: List<FontSize>,
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val onConfirm: (OsdInfoSetting) -> Unit,
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        // Only when the changed bits match this mask and H() holds does V() run, and the body
        // returns without emitting anything.
        if ((changed and 0xb) == 2) {
            val skipComposer = composer as androidx.compose.runtime.w_2
            if (skipComposer.H()) {
                skipComposer.V()
                return
            }
        }
        val modifier = androidx.compose.ui.p.b
        // 20 is reused for the outer column inset, the picker row's start offset and the gap
        // between the buttons. Change it in one place only if all three should move together.
        val largeSpacing = 20f
        val columnModifier = androidx.compose.foundation.layout.a_2.t(modifier, largeSpacing).j(q3_2.c)
        val centerHorizontally = androidx.compose.ui.b_2.n
        val items = flightOsdTypeItemList
        val setting = editSetting
        val fontTypes: Iterable<FontSize> = fontSizeList
        val dismiss = onDismiss
        val confirm = onConfirm
        val scope = composer as androidx.compose.runtime.w_2

        // Root column. Each layout below is set up inline: create or reuse the node,
        // then apply its measure policy, composition locals and key hash.
        scope.b0(-483455358)
        val columnArrangement = androidx.compose.foundation.layout.m_2.c
        val columnPolicy: u0_2 = androidx.compose.foundation.layout.g0_2.a(columnArrangement, centerHorizontally, scope)
        scope.b0(-1323940314)
        val columnHash = scope.P
        val columnLocals: g2_2 = scope.q()
        val nodeFactory: n0_2 = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
        // Computed once and rechecked before every nested layout. When it is false, invalidApplier
        // runs and a NullPointerException is thrown, so nothing after it is emitted.
        val hasApplier = scope.a is androidx.compose.runtime.e_2
        if (!hasApplier) {
            ComposeChecks.invalidApplier()
            throw NullPointerException()
        }
        scope.e0()
        // Every nested layout repeats this branch. O chooses between p(nodeFactory) and q0().
        if (scope.O) {
            scope.p(nodeFactory)
        } else {
            scope.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        ComposeSupport.setComposerValue(scope, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.s_2.e
        ComposeSupport.setComposerValue(scope, columnLocals, setLocals)
        val setHash = androidx.compose.ui.node.s_2.i
        // The hash is written only when O is set or Q() differs from columnHash, so an unchanged
        // hash costs no write.
        if (scope.O || scope.Q() != columnHash) {
            androidx.activity.b_2.u(columnHash, scope, columnHash, setHash)
        }
        androidx.activity.b_2.v(0, columnContent, l3_2(scope), scope, 2058660585)

        // Title
        val smallSpacing = 10f
        // Only the fourth value is non-zero, giving 10 below the title and 0 on the other sides.
        val titleModifier = androidx.compose.foundation.layout.a_2.x(modifier, 0f, 0f, 0f, smallSpacing, 7)
        el.b(
            androidx.work.impl.model.f_2.v0(R.string.flight_osd_select, scope),
            titleModifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            androidx.compose.material3.z_2.L(scope).i,
            scope,
            48,
            0,
            65532
        )

        // OSD item grid and settings column side by side
        val rowModifier = q3_2.f(androidx.compose.foundation.layout.h0_2.a(modifier, 1f), 1f)
        val centerVertically = androidx.compose.ui.b_2.k
        scope.b0(693286680)
        val rowArrangement = androidx.compose.foundation.layout.m_2.a
        // Children of this row are centred vertically. The picker and button rows below use top
        // instead.
        val rowPolicy: u0_2 = n3_2.a(rowArrangement, centerVertically, scope)
        scope.b0(-1323940314)
        val rowHash = scope.P
        val rowLocals: g2_2 = scope.q()
        val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
        if (!hasApplier) {
            ComposeChecks.invalidApplier()
            throw NullPointerException()
        }
        scope.e0()
        if (scope.O) {
            scope.p(nodeFactory)
        } else {
            scope.q0()
        }
        ComposeSupport.setComposerValue(scope, rowPolicy, setMeasurePolicy)
        ComposeSupport.setComposerValue(scope, rowLocals, setLocals)
        if (scope.O || scope.Q() != rowHash) {
            androidx.activity.b_2.u(rowHash, scope, rowHash, setHash)
        }
        androidx.activity.b_2.v(0, rowContent, l3_2(scope), scope, 2058660585)
        val rowScope = p3_2.a
        // The grid and the settings column pass the same 1f and true, so the two panes share the
        // row equally. Change both together.
        val gridModifier = q3_2.c(rowScope.a(modifier, 1f, true), 1f)
        val gridCells = androidx.compose.foundation.lazy.grid.a_2(3)
        // The value 8 is used for the grid's content padding on all four sides and for both item
        // gaps.
        val gridSpacing = 8f
        // The grid content gets the same editSetting, so grid choices, colour and font edits all
        // end up in the one state that confirm hands on.
        ComposeSupport.LazyGridSection(
            gridCells,
            gridModifier,
            null,
            f3_2(gridSpacing, gridSpacing, gridSpacing, gridSpacing),
            false,
            androidx.compose.foundation.layout.m_2.j(gridSpacing),
            androidx.compose.foundation.layout.m_2.j(gridSpacing),
            null,
            false,
            OsdTypeGridContent(items, setting),
            scope,
            1772544,
            404
        )

        // Settings column
        val settingsModifier = q3_2.c(rowScope.a(modifier, 1f, true), 1f)
        scope.b0(-483455358)
        val settingsPolicy: u0_2 = androidx.compose.foundation.layout.g0_2.a(columnArrangement, centerHorizontally, scope)
        scope.b0(-1323940314)
        val settingsHash = scope.P
        val settingsLocals: g2_2 = scope.q()
        val settingsContent = androidx.compose.ui.layout.w_2.m(settingsModifier)
        if (!hasApplier) {
            ComposeChecks.invalidApplier()
            throw NullPointerException()
        }
        scope.e0()
        if (scope.O) {
            scope.p(nodeFactory)
        } else {
            scope.q0()
        }
        ComposeSupport.setComposerValue(scope, settingsPolicy, setMeasurePolicy)
        ComposeSupport.setComposerValue(scope, settingsLocals, setLocals)
        if (scope.O || scope.Q() != settingsHash) {
            androidx.activity.b_2.u(settingsHash, scope, settingsHash, setHash)
        }
        androidx.activity.b_2.v(0, settingsContent, l3_2(scope), scope, 2058660585)

        // Text colour row
        val colorRowModifier = androidx.compose.foundation.layout.h0_2.a(modifier, 1f)
        val spaceBetween = androidx.compose.foundation.layout.m_2.e
        scope.b0(693286680)
        val colorRowPolicy: u0_2 = n3_2.a(spaceBetween, centerVertically, scope)
        scope.b0(-1323940314)
        val colorRowHash = scope.P
        val colorRowLocals: g2_2 = scope.q()
        val colorRowContent = androidx.compose.ui.layout.w_2.m(colorRowModifier)
        if (!hasApplier) {
            ComposeChecks.invalidApplier()
            throw NullPointerException()
        }
        scope.e0()
        if (scope.O) {
            scope.p(nodeFactory)
        } else {
            scope.q0()
        }
        ComposeSupport.setComposerValue(scope, colorRowPolicy, setMeasurePolicy)
        ComposeSupport.setComposerValue(scope, colorRowLocals, setLocals)
        if (scope.O || scope.Q() != colorRowHash) {
            androidx.activity.b_2.u(colorRowHash, scope, colorRowHash, setHash)
        }
        colorRowContent.invoke(l3_2(scope), scope, 0)
        scope.b0(2058660585)
        el.b(
            appendResourceString(
                R.string.flight_osd_text_color,
                scope,
                StringBuilder(),
                ':'
            ),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            androidx.compose.material3.z_2.L(scope).o,
            scope,
            0,
            0,
            65534
        )
        val pickerRowModifier = androidx.compose.foundation.layout.a_2.x(modifier, largeSpacing, 0f, 0f, 0f, 14)
        scope.b0(693286680)
        val top = androidx.compose.ui.b_2.j
        val pickerRowPolicy: u0_2 = n3_2.a(rowArrangement, top, scope)
        scope.b0(-1323940314)
        val pickerRowHash = scope.P
        val pickerRowLocals: g2_2 = scope.q()
        val pickerRowContent = androidx.compose.ui.layout.w_2.m(pickerRowModifier)
        if (!hasApplier) {
            ComposeChecks.invalidApplier()
            throw NullPointerException()
        }
        scope.e0()
        if (scope.O) {
            scope.p(nodeFactory)
        } else {
            scope.q0()
        }
        ComposeSupport.setComposerValue(scope, pickerRowPolicy, setMeasurePolicy)
        ComposeSupport.setComposerValue(scope, pickerRowLocals, setLocals)
        if (scope.O || scope.Q() != pickerRowHash) {
            androidx.activity.b_2.u(pickerRowHash, scope, pickerRowHash, setHash)
        }
        androidx.activity.b_2.v(0, pickerRowContent, l3_2(scope), scope, 2058660585)
        // The picker's size is fixed at 150 and does not follow the pane width.
        val pickerModifier = q3_2.p(modifier, 150f)
        val colorSaver: androidx.compose.runtime.saveable.y_2 = com.godaddy.android.colorpicker.n_2.e
        // The picker starts from the stored text colour converted to HSV, so reopening the dialog
        // shows the saved colour.
        val pickerColor: com.godaddy.android.colorpicker.n_2 =
            ColorConversions.toHsvColor(setting.value.textColor.value.a)
        scope.b0(1157296644)
        // A new ColorPickedAction is built only when h(setting) reports a change or Q() returns
        // the empty marker. Otherwise the earlier instance is passed again.
        val settingChanged = scope.h(setting)
        var colorAction = scope.Q()
        val empty = androidx.compose.runtime.o_2.a
        if (settingChanged || colorAction === empty) {
            colorAction = ColorPickedAction(setting)
            scope.n0(colorAction)
        }
        scope.u(false)
        @Suppress("UNCHECKED_CAST")
        ComposeSupport.ColorPickerPanel(
            pickerModifier,
            pickerColor,
            false,
            colorAction as (com.godaddy.android.colorpicker.n_2) -> Unit,
            scope,
            390,
            0
        )
        // Two closing calls here and three after the font loop. Their count follows the layouts
        // opened since the last close, so keep them in step when adding or removing a layout.
        androidx.activity.b_2.z(scope, false, true, false, false)
        androidx.activity.b_2.z(scope, false, true, false, false)
        androidx.compose.foundation.layout.a_2.d(q3_2.h(modifier, smallSpacing), scope)

        // Font size options, wrapping over several lines
        val fontRowModifier = q3_2.f(modifier, 1f)
        val fontRowSpacing = androidx.compose.foundation.layout.m_2.j(smallSpacing)
        scope.b0(1098475987)
        // Int.MAX_VALUE leaves the number of items per line uncapped, so options wrap only when
        // the width runs out.
        val fontRowPolicy: e1_2 = v0_2.c(fontRowSpacing, spaceBetween, Int.MAX_VALUE, scope)
        scope.b0(-1323940314)
        val fontRowHash = scope.P
        val fontRowLocals: g2_2 = scope.q()
        val fontRowContent = androidx.compose.ui.layout.w_2.m(fontRowModifier)
        if (!hasApplier) {
            ComposeChecks.invalidApplier()
            throw NullPointerException()
        }
        scope.e0()
        if (scope.O) {
            scope.p(nodeFactory)
        } else {
            scope.q0()
        }
        ComposeSupport.setComposerValue(scope, fontRowPolicy, setMeasurePolicy)
        ComposeSupport.setComposerValue(scope, fontRowLocals, setLocals)
        if (scope.O || scope.Q() != fontRowHash) {
            androidx.activity.b_2.u(fontRowHash, scope, fontRowHash, setHash)
        }
        fontRowContent.invoke(l3_2(scope), scope, 0)
        scope.b0(2058660585)
        el.b(
            appendResourceString(
                R.string.flight_osd_font_size,
                scope,
                StringBuilder(),
                ':'
            ),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            androidx.compose.material3.z_2.L(scope).o,
            scope,
            0,
            0,
            65534
        )
        scope.b0(1868684087)
        // With an empty fontSizeList, only the label is shown and no option can be selected.
        for (fontType in fontTypes) {
            // This is an identity check (===). Only the exact FontSize instance held by the
            // setting is highlighted. An equal but distinct instance shows as unselected.
            val selected = fontType === setting.value.fontType
            scope.b0(511388516)
            // The non-short-circuit or always runs both h calls, so the number of calls stays the
            // same on every pass. Each option gets a new callback if either the setting or its own
            // fontType changes.
            val fontChanged = scope.h(setting) or scope.h(fontType)
            var fontAction = scope.Q()
            if (fontChanged || fontAction === empty) {
                fontAction = SelectFontTypeAction(fontType, setting)
                scope.n0(fontAction)
            }
            scope.u(false)
            @Suppress("UNCHECKED_CAST")
            FlightWidgets.FontTypeOption(
                fontType,
                selected,
                fontAction as () -> Unit,
                0.5f,
                false,
                scope,
                3072,
                16
            )
        }
        androidx.activity.b_2.z(scope, false, false, true, false)
        androidx.activity.b_2.z(scope, false, false, true, false)
        androidx.activity.b_2.z(scope, false, false, true, false)
        scope.u(false)
        androidx.compose.material3.z_2.h(null, 0f, 0L, scope, 0, 7)
        androidx.compose.foundation.layout.a_2.d(q3_2.h(modifier, smallSpacing), scope)

        // Cancel and confirm buttons
        val buttonRowModifier = q3_2.h(q3_2.f(modifier, 1f), 40f)
        val buttonArrangement = androidx.compose.foundation.layout.m_2.e
        scope.b0(693286680)
        val buttonRowPolicy: u0_2 = n3_2.a(buttonArrangement, top, scope)
        scope.b0(-1323940314)
        val buttonRowHash = scope.P
        val buttonRowLocals: g2_2 = scope.q()
        val buttonNodeFactory: n0_2 = androidx.compose.ui.node.s_2.b
        val buttonRowContent = androidx.compose.ui.layout.w_2.m(buttonRowModifier)
        if (!hasApplier) {
            ComposeChecks.invalidApplier()
            throw NullPointerException()
        }
        scope.e0()
        if (scope.O) {
            scope.p(buttonNodeFactory)
        } else {
            scope.q0()
        }
        ComposeSupport.setComposerValue(scope, buttonRowPolicy, androidx.compose.ui.node.s_2.f)
        ComposeSupport.setComposerValue(scope, buttonRowLocals, androidx.compose.ui.node.s_2.e)
        val setButtonRowHash = androidx.compose.ui.node.s_2.i
        if (scope.O || scope.Q() != buttonRowHash) {
            androidx.activity.b_2.u(buttonRowHash, scope, buttonRowHash, setButtonRowHash)
        }
        androidx.activity.b_2.v(0, buttonRowContent, l3_2(scope), scope, 2058660585)
        val buttonWidth = 100f
        val dismissModifier = q3_2.u(modifier, buttonWidth)
        scope.b0(1157296644)
        // DismissAction is rebuilt only when dismiss changes or nothing is stored yet.
        val dismissChanged = scope.h(dismiss)
        var dismissAction = scope.Q()
        if (dismissChanged || dismissAction === empty) {
            dismissAction = DismissAction(dismiss)
            scope.n0(dismissAction)
        }
        scope.u(false)
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.z_2.b(
            dismissAction as () -> Unit,
            dismissModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            FlightOsdComposableSingletons.dismissButtonContent,
            scope,
            805306416,
            508
        )
        androidx.compose.foundation.layout.a_2.d(q3_2.u(modifier, largeSpacing), scope)
        val confirmModifier = q3_2.u(modifier, buttonWidth)
        scope.b0(511388516)
        // As with the font options, or keeps both h calls running every pass. The action is
        // rebuilt if either the callback or the state holder changes.
        val confirmChanged = scope.h(confirm) or scope.h(setting)
        var confirmAction = scope.Q()
        if (confirmChanged || confirmAction === empty) {
            // This holds the state, not a snapshot of it, so edits made after this pass still
            // reach onConfirm.
            confirmAction = ConfirmAction(confirm, setting)
            scope.n0(confirmAction)
        }
        scope.u(false)
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.z_2.b(
            confirmAction as () -> Unit,
            confirmModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            FlightOsdComposableSingletons.confirmButtonContent,
            scope,
            805306416,
            508
        )
        androidx.activity.b_2.z(scope, false, true, false, false)
        androidx.activity.b_2.z(scope, false, true, false, false)
    }
}
