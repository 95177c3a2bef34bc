@file:JvmName("g_2")

package org.slf4j.helpers

import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.runtime.y4
import androidx.compose.ui.s_2
import androidx.compose.ui.text.style.i_2
import androidx.compose.ui.text.y1_2

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.bu.flight.airroute.component.ComponentsKt
import biz.selrevio.pilot.business.flight.flightsetting.ui.CancelCallbackLambda
import biz.selrevio.pilot.business.flight.flightsetting.ui.CollapseMenuAction4
import biz.selrevio.pilot.business.flight.flightsetting.ui.CollapseMenuAction5
import biz.selrevio.pilot.business.flight.flightsetting.ui.ConfirmClickLambda
import biz.selrevio.pilot.business.flight.flightsetting.ui.ConfirmDialogContent4
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownFieldContent2
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownItemsContent2
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownItemsMenu
import biz.selrevio.pilot.business.flight.flightsetting.ui.LogUiState
import biz.selrevio.pilot.business.flight.flightsetting.ui.SettingsComposables
import biz.selrevio.pilot.business.flight.flightsetting.ui.ValueDropdownField
import biz.selrevio.port.FileReader
import biz.selrevio.port.TcpPort

import callbacks.NoArgAction
import callbacks.TwoArgCallback
import callbacks.ValueCallback
import com.reebot.unigcs.R
import composition.ComposeErrors
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import kotlin.jvm.internal.k_2
import messages.EscNode
import state.StateFactory
import units.UnitFactory
import updaters.NodeUpdater

@JvmField
var a: f_2? = null

@JvmField
var b: Boolean = false

@JvmField
val c: Int = 9

@JvmField
var d: Boolean = false

@JvmField
var e: Method? = null

@JvmField
var f: Boolean = false

@JvmField
var g: Field? = null

@JvmField
var h: androidx.compose.ui.graphics.vector.g_2? = null

@JvmField
var i: androidx.compose.ui.graphics.vector.g_2? = null

/**
 * This renders one EscNode as a row of eight text cells: index, name, mode, health, duration,
 * version, status and count. The row is followed by a fixed-size box. A dropdown of dropItems is
 * attached to the row, and the chosen item is reported through actionBack.
 */
fun A(item: EscNode, dropItems: Array<String>, actionBack: ValueCallback, composer: p?, changed: Int) {
    val impl = composer as w_2
    var remembered = androidx.activity.b_2.D(impl, -1537932572, -492369756)
    val empty = o_2.a
    // The expanded flag is created only on the first composition. Later passes get the same state
    // object back, so the open or closed menu survives recomposition.
    if (remembered === empty) {
        remembered = StateFactory.mutableState(false, y4.a)
        impl.n0(remembered)
    }
    impl.u(false)
    val expanded = remembered as x1
    val isExpanded = expanded.value as Boolean
    impl.b0(1157296644)
    val stateChanged = impl.h(expanded)
    var dismissAction = impl.Q()
    // The dismiss action is rebuilt only when the expanded state object differs from the last
    // pass. Otherwise the stored instance is reused, so the dropdown does not see a new callback
    // on every pass.
    if (stateChanged || dismissAction === empty) {
        dismissAction = CollapseMenuAction4(expanded)
        impl.n0(dismissAction)
    }
    impl.u(false)
    // Dropdown with the selectable actions for this row
    w(isExpanded, dismissAction as NoArgAction, AnchorPosition.TOP_END, UnitFactory.packedOffset(1f, 32f), 0.0f, 0.0f, 0.0f,
            null, 0L, k_2.s(impl, -1146318107, DropdownItemsContent2(dropItems, expanded, actionBack, changed)), impl,
            805309824, 496)
    val base = androidx.compose.ui.p.b
    val rowModifier = q3_2.h(base, 40f)
    val centerVertically = androidx.compose.ui.b_2.k
    impl.b0(693286680)
    val rowPolicy = n3_2.a(m_2.a, centerVertically, impl)
    impl.b0(-1323940314)
    val rowHash = impl.P
    val rowLocals = impl.q()
    val constructor = androidx.compose.ui.node.s_2.b
    val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
    // The check runs before any node is emitted. A composer whose field a is not an e_2 fails here
    // instead of producing a half-built row.
    if (impl.a !is androidx.compose.runtime.e_2) {
        ComposeErrors.throwInvalidApplier()
        throw NullPointerException()
    }
    impl.e0()
    if (impl.O) {
        impl.p(constructor)
    } else {
        impl.q0()
    }
    NodeUpdater.updateNode(impl, rowPolicy, androidx.compose.ui.node.s_2.f)
    NodeUpdater.updateNode(impl, rowLocals, androidx.compose.ui.node.s_2.e)
    val setHash = androidx.compose.ui.node.s_2.i
    // The hash is written on the first branch or when the stored value differs. An unchanged hash
    // is not written again.
    if (impl.O || impl.Q() != rowHash) {
        androidx.activity.b_2.u(rowHash, impl, rowHash, setHash)
    }
    androidx.activity.b_2.v(0, rowContent, l3_2(impl), impl, 2058660585)
    val rowScope = p3_2.a
    val indexBase = z_2.L(impl).o
    val indexStyle = y1_2.a(0, 16777213, 0L, UnitFactory.textUnit(10), 0L, 0L, null, null, indexBase, null, null, null)
    val indexModifier = rowScope.a(base, 1.0f, true)
    el.b(item.index.toString(), indexModifier, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0, null,
            indexStyle, impl, 0, 0, 65020)
    val nameBase = z_2.L(impl).o
    val nameStyle = y1_2.a(0, 16777213, 0L, UnitFactory.textUnit(10), 0L, 0L, null, null, nameBase, null, null, null)
    val nameModifier = rowScope.a(base, 1.5f, true)
    el.b(item.name, nameModifier, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0, null, nameStyle, impl,
            0, 0, 65020)
    val modeBase = z_2.L(impl).o
    val modeStyle = y1_2.a(0, 16777213, 0L, UnitFactory.textUnit(10), 0L, 0L, null, null, modeBase, null, null, null)
    val modeModifier = rowScope.a(base, 1.5f, true)
    // A null mode shows an empty cell, so the column still keeps its place in the row. Health and
    // count are handled the same way below.
    val modeText = item.mode?.name ?: ""
    el.b(modeText, modeModifier, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0, null, modeStyle, impl,
            0, 0, 65020)
    val healthBase = z_2.L(impl).o
    val healthStyle = y1_2.a(0, 16777213, 0L, UnitFactory.textUnit(10), 0L, 0L, null, null, healthBase, null, null, null)
    val healthModifier = rowScope.a(base, 1.0f, true)
    val healthText = item.health?.name ?: ""
    el.b(healthText, healthModifier, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0, null, healthStyle,
            impl, 0, 0, 65020)
    val durationBase = z_2.L(impl).o
    val durationStyle = y1_2.a(0, 16777213, 0L, UnitFactory.textUnit(10), 0L, 0L, null, null, durationBase, null, null,
            null)
    val durationModifier = rowScope.a(base, 1.0f, true)
    // Duration in seconds shown as hh:mm:ss
    val seconds = item.durationSeconds
    val secondsPerHour = 3600L
    val hours = seconds / secondsPerHour
    val hourRemainder = seconds % secondsPerHour
    val secondsPerMinute = 60L
    val minutes = hourRemainder / secondsPerMinute
    // Taking seconds % 60 gives the same result as hourRemainder % 60 because 3600 is a multiple
    // of 60. For example, 3725 gives 1 hour, a remainder of 125, then 2 minutes and 5 seconds,
    // shown as "01:02:05". Hours have no cap, so 360000 shows as "100:00:00".
    val restSeconds = seconds % secondsPerMinute
    val durationText = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, restSeconds)
    el.b(durationText, durationModifier, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0, null,
            durationStyle, impl, 0, 0, 65020)
    val versionBase = z_2.L(impl).o
    val versionStyle = y1_2.a(0, 16777213, 0L, UnitFactory.textUnit(10), 0L, 0L, null, null, versionBase, null, null,
            null)
    val versionModifier = rowScope.a(base, 1.0f, true)
    el.b(item.version, versionModifier, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0, null,
            versionStyle, impl, 0, 0, 65020)
    val statusBase = z_2.L(impl).o
    val statusStyle = y1_2.a(0, 16777213, 0L, UnitFactory.textUnit(10), 0L, 0L, null, null, statusBase, null, null, null)
    val statusModifier = rowScope.a(base, 1.0f, true)
    el.b(item.status, statusModifier, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0, null, statusStyle,
            impl, 0, 0, 65020)
    val countBase = z_2.L(impl).o
    val countStyle = y1_2.a(0, 16777213, 0L, UnitFactory.textUnit(10), 0L, 0L, null, null, countBase, null, null, null)
    val countModifier = rowScope.a(base, 1.0f, true)
    val countText = item.count?.toString() ?: ""
    el.b(countText, countModifier, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0, null, countStyle,
            impl, 0, 0, 65020)
    androidx.compose.foundation.layout.a_2.d(q3_2.h(q3_2.u(base, 30f), 20f), impl)
    impl.u(false)
    impl.u(true)
    impl.u(false)
    impl.u(false)
    val scope = impl.y()
    if (scope != null) {
        scope.d = LogUiState(item, dropItems, actionBack, changed)
    }
}

fun A0(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * This shows a confirm dialog for upgrading with fileName. onConfirm and onCancel are wrapped in
 * cached actions before being handed to ConfirmDialog.
 */
fun B(title: String?, fileName: String?, onConfirm: NoArgAction?, onCancel: NoArgAction?, composer: p?, changed: Int,
        defaults: Int) {
    val impl = composer as w_2
    impl.c0(1730264685)
    val titleDefault = defaults and 1
    var dirty: Int
    var currentTitle: String?
    if (titleDefault != 0) {
        // A defaulted title is marked as static (6), so it never forces the body to run. The empty
        // string fallback is only applied at 237, when the body actually runs.
        dirty = changed or 6
        currentTitle = title
    } else if ((changed and 0xe) == 0) {
        currentTitle = title
        dirty = (if (impl.h(title)) 4 else 2) or changed
    } else {
        currentTitle = title
        dirty = changed
    }
    // Default bits follow parameter order: 1 for title, 2 for fileName, 4 for onConfirm and 8 for
    // onCancel.
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.h(fileName)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.j(onConfirm)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.j(onCancel)) 2048 else 1024)
    }
    // Each parameter has a three-bit slot in dirty, and a slot holds 2 when the parameter is
    // unchanged and 4 when it changed. The mask 0x16db keeps those four slots, and 1170 (0x492) is
    // 2 in every slot. So the body is skipped only when all four inputs are unchanged and H()
    // allows it.
    if ((dirty and 0x16db) == 1170 && impl.H()) {
        impl.V()
    } else {
        if (titleDefault != 0) {
            // Only the title has a fallback. fileName, onConfirm and onCancel are used exactly as
            // passed even when their default bits are set.
            currentTitle = ""
        }
        // The file name sits between two localized strings, followed by an ideographic full stop
        // and a newline. A null fileName is appended as the text "null" by Kotlin string
        // concatenation.
        val message = androidx.work.impl.model.f_2.v0(R.string.flight_current_upgrade_file, impl) + fileName +
                " \u3002\n " + androidx.work.impl.model.f_2.v0(R.string.flight_firmware_upgrade_wait_tip, impl)
        val icon = SettingsComposables.confirmIcon
        impl.b0(1157296644)
        val confirmChanged = impl.h(onConfirm)
        var confirm = impl.Q()
        val empty = o_2.a
        // The confirm wrapper is cached against onConfirm and replaced only when that callback
        // changes. Cancel follows the same rule below.
        if (confirmChanged || confirm === empty) {
            confirm = ConfirmClickLambda(onConfirm)
            impl.n0(confirm)
        }
        impl.u(false)
        val confirmAction = confirm as NoArgAction
        impl.b0(1157296644)
        val cancelChanged = impl.h(onCancel)
        var cancel = impl.Q()
        if (cancelChanged || cancel === empty) {
            cancel = CancelCallbackLambda(onCancel)
            impl.n0(cancel)
        }
        impl.u(false)
        ComponentsKt.ConfirmDialog(null, icon, currentTitle, message, false, confirmAction, cancel as NoArgAction, impl,
                ((dirty shl 6) and 0x380) or 0x30, 17)
    }
    val scope = impl.y()
    if (scope != null) {
        scope.d = ConfirmDialogContent4(currentTitle, fileName, onConfirm, onCancel, changed, defaults)
    }
}

fun B0(filePath: String): FileReader {
    return FileReader(filePath)
}

/**
 * This shows a title next to a field displaying value. Opening the field shows a dropdown built
 * from dataMap, menuWidth wide, and the chosen entry is reported through onClick.
 */
fun C(modifier: s_2, title: String, value: String, dataMap: Map<*, *>, dropDownWidth: Float, onClick: ValueCallback,
        composer: p?, changed: Int, defaults: Int) {
    val impl = composer as w_2
    impl.c0(-1411872492)
    var menuWidth = dropDownWidth
    // Bit 0x10 of defaults belongs to the fifth parameter, so an omitted dropDownWidth becomes 70.
    if ((defaults and 0x10) != 0) {
        menuWidth = 70f
    }
    impl.b0(-492369756)
    var remembered = impl.Q()
    val empty = o_2.a
    if (remembered === empty) {
        remembered = StateFactory.mutableState(false, y4.a)
        impl.n0(remembered)
    }
    impl.u(false)
    val expanded = remembered as x1
    val start = androidx.compose.ui.b_2.m
    impl.b0(-483455358)
    val top = m_2.c
    val columnPolicy = g0_2.a(top, start, impl)
    impl.b0(-1323940314)
    val columnHash = impl.P
    val columnLocals = impl.q()
    val constructor = androidx.compose.ui.node.s_2.b
    val columnContent = androidx.compose.ui.layout.w_2.m(modifier)
    // The shifts and masks always reduce this to 6. The bits of changed and 0xe end up above the
    // 0x1c00 mask, so at 319 the value passed is (6 shr 3) and 0x70 = 0.
    val columnFlags = (((((((changed and 0xe) or 0x180) shl 3) and 0x70) shl 9) and 0x1c00) or 6)
    // The result is computed once and reused for the outer column, the row and the inner column.
    // All three are emitted through the same composer.
    val validApplier = impl.a is androidx.compose.runtime.e_2
    if (!validApplier) {
        ComposeErrors.throwInvalidApplier()
        throw NullPointerException()
    }
    impl.e0()
    if (impl.O) {
        impl.p(constructor)
    } else {
        impl.q0()
    }
    val setPolicy = androidx.compose.ui.node.s_2.f
    NodeUpdater.updateNode(impl, columnPolicy, setPolicy)
    val setLocals = androidx.compose.ui.node.s_2.e
    NodeUpdater.updateNode(impl, columnLocals, setLocals)
    val setHash = androidx.compose.ui.node.s_2.i
    if (impl.O || impl.Q() != columnHash) {
        androidx.activity.b_2.u(columnHash, impl, columnHash, setHash)
    }
    androidx.activity.b_2.v((columnFlags shr 3) and 0x70, columnContent, l3_2(impl), impl, 2058660585)
    val base = androidx.compose.ui.p.b
    val rowModifier = q3_2.f(base, 1.0f)
    val centerVertically = androidx.compose.ui.b_2.k
    val rowArrangement = m_2.a
    impl.b0(693286680)
    val rowPolicy = n3_2.a(rowArrangement, centerVertically, impl)
    impl.b0(-1323940314)
    val rowHash = impl.P
    val rowLocals = impl.q()
    val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
    if (!validApplier) {
        ComposeErrors.throwInvalidApplier()
        throw NullPointerException()
    }
    impl.e0()
    if (impl.O) {
        impl.p(constructor)
    } else {
        impl.q0()
    }
    NodeUpdater.updateNode(impl, rowPolicy, setPolicy)
    NodeUpdater.updateNode(impl, rowLocals, setLocals)
    if (impl.O || impl.Q() != rowHash) {
        androidx.activity.b_2.u(rowHash, impl, rowHash, setHash)
    }
    androidx.activity.b_2.v(0, rowContent, l3_2(impl), impl, 2058660585)
    val titleModifier = q3_2.w(base, 0.0f, 110f, 1)
    val titleStyle = z_2.L(impl).o
    el.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, i_2(5), 0L, 0, false, 0, 0, null, titleStyle, impl,
            ((changed shr 3) and 0xe) or 0x30, 0, 65020)
    impl.b0(-483455358)
    val innerPolicy = g0_2.a(top, start, impl)
    impl.b0(-1323940314)
    val innerHash = impl.P
    val innerLocals = impl.q()
    val innerContent = androidx.compose.ui.layout.w_2.m(base)
    if (!validApplier) {
        ComposeErrors.throwInvalidApplier()
        throw NullPointerException()
    }
    impl.e0()
    if (impl.O) {
        impl.p(constructor)
    } else {
        impl.q0()
    }
    NodeUpdater.updateNode(impl, innerPolicy, setPolicy)
    NodeUpdater.updateNode(impl, innerLocals, setLocals)
    if (impl.O || impl.Q() != innerHash) {
        androidx.activity.b_2.u(innerHash, impl, innerHash, setHash)
    }
    androidx.activity.b_2.v(0, innerContent, l3_2(impl), impl, 2058660585)
    val shape = z_2.J(impl).d
    // Field showing the current value; opens the dropdown
    z_2.c(androidx.compose.foundation.layout.a_2.x(base, 5f, 0.0f, 0.0f, 0.0f, 14), shape, null, null, null,
            k_2.s(impl, 1199713810, DropdownFieldContent2(expanded, value, changed)), impl, 196614, 28)
    val isExpanded = expanded.value as Boolean
    impl.b0(1157296644)
    val stateChanged = impl.h(expanded)
    var dismissAction = impl.Q()
    // This follows the same rule as the row's dismiss action: a new CollapseMenuAction5 is created
    // only for a different expanded state object.
    if (stateChanged || dismissAction === empty) {
        dismissAction = CollapseMenuAction5(expanded)
        impl.n0(dismissAction)
    }
    impl.u(false)
    w(isExpanded, dismissAction as NoArgAction, AnchorPosition.BOTTOM_START, 0L, 0.0f, 0.0f, 0.0f, null, 0L,
            k_2.s(impl, -1253894045, DropdownItemsMenu(dataMap, menuWidth, onClick, expanded)), impl, 805306752, 504)
    // There are three closes, innermost first. They match the three nested layouts opened above:
    // the column, the row and the inner column.
    androidx.activity.b_2.z(impl, false, true, false, false)
    androidx.activity.b_2.z(impl, false, true, false, false)
    val scope = ViewModelUtilsKt.endGroups(impl, false, true, false, false)
    if (scope != null) {
        scope.d = ValueDropdownField(modifier, title, value, dataMap, menuWidth, onClick, changed, defaults)
    }
}

fun C0(host: String, port: Int, callback: TwoArgCallback?): TcpPort {
    return TcpPort(host, port, callback)
}
