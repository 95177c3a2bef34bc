package org.slf4j.helpers

import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.text.m1_2
import androidx.compose.material3.bb_2
import androidx.compose.material3.el
import androidx.compose.material3.jg
import androidx.compose.material3.qf
import androidx.compose.material3.z_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w3_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.runtime.y4
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.text.style.i_2
import androidx.lifecycle.r

import biz.selrevio.pilot.app.viewmodels.resolveStringResource
import biz.selrevio.pilot.app.viewmodels.updateFlagsAndGet
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcInData
import biz.selrevio.pilot.business.flight.flightsetting.ui.RcInOptionListContent
import biz.selrevio.pilot.bu.rcu.model.DeviceType
import biz.selrevio.pilot.bu.rcu.ui.keysetting.DialListBuilder
import biz.selrevio.pilot.bu.rcu.ui.keysetting.KeySettingScreenContent2
import biz.selrevio.pilot.bu.rcu.ui.keysetting.ModeLabelContent
import biz.selrevio.pilot.bu.rcu.ui.keysetting.ModeToggleAction
import biz.selrevio.pilot.bu.rcu.ui.keysetting.SliderPositionUpdater
import biz.selrevio.pilot.bu.rcu.ui.keysetting.SpeedChangeAction
import biz.selrevio.pilot.bu.rcu.ui.keysetting.SpeedSettingContent
import biz.selrevio.pilot.bu.rcu.ui.keysetting.SpeedValueContent
import biz.selrevio.pilot.bu.rcu.ui.transmit.CollapseDropdownOnDismiss
import biz.selrevio.pilot.bu.rcu.ui.transmit.ConnectTypeDropdownContent
import biz.selrevio.pilot.bu.rcu.ui.transmit.ConnectTypeSection
import biz.selrevio.pilot.bu.rcu.ui.transmit.ExpandDropdownOnClick
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DataTransfer
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.TransmitViewModel
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import com.reebot.unigcs.R
import kotlin.jvm.internal.k_2
import app.ui.screens.h0_2

@JvmField
var sharedState: ColorStateHolder? = null

fun TransmitScreen(
    transferType: DataTransferType,
    connectType: ConnectType,
    composer: p,
    changed: Int
) {
    val composerImpl: w_2 = composer as w_2
    composerImpl.c0(-314618604)
    // dirty keeps three bits per parameter: bits 1 to 3 for transferType (mask 0xE) and bits 4 to
    // 6 for connectType (mask 0x70). When the caller left a slot at zero, it is filled with 4 if h
    // reports the argument as changed, else 2.
    var dirty: Int = if ((changed and 0xE) == 0) {
        (if (composerImpl.h(transferType)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(connectType)) 32 else 16)
    }
    // 0x5B keeps bit 0 and the two low bits of each slot. It equals 18 (0b10010) only when both
    // slots hold 2 and bit 0 is clear. Only then, and when H() also holds, does the body give way
    // to V().
    if ((dirty and 0x5B) != 18 || !composerImpl.H()) {
        composerImpl.b0(1890788296)
        val viewModelStoreOwner = h2.b_2.a(composerImpl)
        // Throws IllegalStateException with this message when no owner is found, before any view
        // model is looked up.
        checkNotNull(viewModelStoreOwner) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString()
        }
        val viewModelFactory = ub.b_2.t1(viewModelStoreOwner, composerImpl)
        composerImpl.b0(1729797275)
        val creationExtras = if (viewModelStoreOwner is r) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            g2.a_2.b
        }
        val transmitViewModel = g1.b_2.E(
            TransmitViewModel::class.java,
            viewModelStoreOwner,
            null,
            viewModelFactory,
            creationExtras,
            composerImpl
        ) as TransmitViewModel
        composerImpl.u(false)
        composerImpl.u(false)
        composerImpl.b0(-492369756)
        // A new holder starting at false is built only when the read slot equals empty. Later
        // passes reuse the stored holder, so the open or closed state survives recomposition.
        var rememberedExpanded = composerImpl.Q()
        val empty = o_2.a
        if (rememberedExpanded == empty) {
            rememberedExpanded = m9.x_2.t1(false, y4.a)
            composerImpl.n0(rememberedExpanded)
        }
        composerImpl.u(false)
        val expandedState = rememberedExpanded as x1
        val sourceState = h0_2.d3(transmitViewModel.sourceState, composerImpl)
        val deviceTypeState = h0_2.d3(transmitViewModel.deviceTypeState, composerImpl)
        // For a CAN_DATA_TRANSFER the CAN title is used and no number is added. Otherwise, on
        // UNIRC7 or UNIRC10, a transfer type with ordinal 1 gets "2" appended. Other devices get
        // the bare text. The casts throw if deviceTypeState holds null.
        val title = if (transferType == DataTransferType.CAN_DATA_TRANSFER) {
            resolveStringResource(composerImpl, 898724372, R.string.rcu_can_connect, composerImpl, false)
        } else {
            composerImpl.b0(898724418)
            // Only the UNIRC7 and UNIRC10 remotes number their transmit channels
            val text = androidx.work.impl.model.f_2.v0(R.string.rcu_transmit_connect, composerImpl) +
                if ((deviceTypeState.value as DeviceType) != DeviceType.UNIRC7 &&
                    (deviceTypeState.value as DeviceType) != DeviceType.UNIRC10
                ) {
                    ""
                } else {
                    (transferType.ordinal + 1).toString()
                }
            composerImpl.u(false)
            text
        }
        composerImpl.b0(-483455358)
        val modifier = androidx.compose.ui.p.b
        val columnMeasurePolicy = g0_2.a(m_2.c, androidx.compose.ui.b_2.m, composerImpl)
        composerImpl.b0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.q()
        val constructor = androidx.compose.ui.node.s_2.b
        val materializer = androidx.compose.ui.layout.w_2.m(modifier)
        val validApplier = composerImpl.a is androidx.compose.runtime.e_2
        if (!validApplier) {
            o7.b_2.i0()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(constructor)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        h0_2.u4(composerImpl, columnMeasurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.s_2.e
        h0_2.u4(composerImpl, localMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, materializer, l3_2(composerImpl), composerImpl, 2058660585)
        val rowModifier = q3_2.h(q3_2.f(modifier, 1.0f), 50f)
        composerImpl.b0(1157296644)
        val expandChanged = composerImpl.h(expandedState)
        var onRowClick = composerImpl.Q()
        // The click callback is rebuilt when h reports expandedState as changed or the slot is
        // still empty, so it always holds the current holder.
        if (expandChanged || onRowClick == empty) {
            onRowClick = ExpandDropdownOnClick(expandedState)
            composerImpl.n0(onRowClick)
        }
        composerImpl.u(false)
        val clickableModifier = androidx.compose.foundation.s_2.l(
            rowModifier,
            false,
            onRowClick as g9.a_2,
            7
        )
        val centerVertically = androidx.compose.ui.b_2.k
        composerImpl.b0(693286680)
        val rowMeasurePolicy = n3_2.a(m_2.a, centerVertically, composerImpl)
        composerImpl.b0(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.q()
        val rowMaterializer = androidx.compose.ui.layout.w_2.m(clickableModifier)
        if (!validApplier) {
            o7.b_2.i0()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(constructor)
        } else {
            composerImpl.q0()
        }
        h0_2.u4(composerImpl, rowMeasurePolicy, setMeasurePolicy)
        h0_2.u4(composerImpl, rowLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
            androidx.activity.b_2.u(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, rowMaterializer, l3_2(composerImpl), composerImpl, 2058660585)
        val rowScope = p3_2.a
        el.b(
            title,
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
            z_2.L(composerImpl).i,
            composerImpl,
            0,
            0,
            65534
        )
        val weightModifier = rowScope.a(modifier, 1.0f, true)
        var match: Any? = null
        // Takes the first entry whose type equals connectType. An empty list or no match leaves
        // match null and shows "-". An entry that is not a DataTransfer makes the cast throw
        // ClassCastException.
        for (entry in sourceState.value as Iterable<*>) {
            if ((entry as DataTransfer).type == connectType) {
                match = entry
                break
            }
        }
        val dataTransfer = match as DataTransfer?
        val connectName = dataTransfer?.name ?: "-"
        val textStyle = z_2.L(composerImpl).i
        el.b(
            connectName,
            weightModifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            i_2(6),
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composerImpl,
            0,
            0,
            65020
        )
        bb_2.a(
            h0_2.g4(R.drawable.ic_rcu_right_arrow, composerImpl),
            null,
            q3_2.r(
                androidx.compose.foundation.layout.a_2.v(modifier, 15f, 0.0f, 2),
                8f,
                13f
            ),
            0L,
            composerImpl,
            440,
            8
        )
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
        z_2.h(
            null,
            0.0f,
            z_2.G(composerImpl).A,
            composerImpl,
            0,
            3
        )
        val isExpanded = expandedState.value as Boolean
        composerImpl.b0(1157296644)
        val dismissChanged = composerImpl.h(expandedState)
        var onDismiss = composerImpl.Q()
        // Rebuilt on the same terms as the click callback, so opening and closing work on one
        // holder.
        if (dismissChanged || onDismiss == empty) {
            onDismiss = CollapseDropdownOnDismiss(expandedState)
            composerImpl.n0(onDismiss)
        }
        composerImpl.u(false)
        // The dialog content gets the same expandedState, so a choice made inside it can act on
        // the flag that shows the dialog.
        ContentDialog(
            isExpanded,
            onDismiss as g9.a_2,
            AnchorPosition.TOP_END,
            0L,
            0.0f,
            0.0f,
            0.0f,
            null,
            0L,
            k_2.s(
                composerImpl,
                -1043407989,
                ConnectTypeDropdownContent(sourceState, transmitViewModel, transferType, expandedState)
            ),
            composerImpl,
            805306752,
            504
        )
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    } else {
        composerImpl.V()
    }
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = ConnectTypeSection(transferType, connectType, changed)
    }
}

fun DialOptionRow(
    item: RcInData,
    array: Array<String>,
    selectCallback: g9.c_2,
    composer: p,
    changed: Int
) {
    val composerImpl: w_2 = composer as w_2
    composerImpl.c0(1495756970)
    val centerVertically = androidx.compose.ui.b_2.k
    composerImpl.b0(693286680)
    val modifier = androidx.compose.ui.p.b
    val rowMeasurePolicy = n3_2.a(m_2.a, centerVertically, composerImpl)
    composerImpl.b0(-1323940314)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.q()
    val constructor = androidx.compose.ui.node.s_2.b
    val materializer = androidx.compose.ui.layout.w_2.m(modifier)
    if (composerImpl.a !is androidx.compose.runtime.e_2) {
        o7.b_2.i0()
    }
    composerImpl.e0()
    if (composerImpl.O) {
        composerImpl.p(constructor)
    } else {
        composerImpl.q0()
    }
    h0_2.u4(composerImpl, rowMeasurePolicy, androidx.compose.ui.node.s_2.f)
    h0_2.u4(composerImpl, localMap, androidx.compose.ui.node.s_2.e)
    val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
    if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
        androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    materializer.invoke(l3_2(composerImpl), composerImpl, 0)
    composerImpl.b0(2058660585)
    // The label is built from "RC", item.channel and "_OPTION".
    el.b(
        m1_2.m(StringBuilder("RC"), item.channel, "_OPTION"),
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
        z_2.L(composerImpl).o,
        composerImpl,
        0,
        0,
        65534
    )
    // The same 8 sets the gap and is passed to SelectRow's modifier, so the two stay equal.
    val spacing = 8f
    androidx.compose.foundation.layout.a_2.d(
        q3_2.p(modifier, spacing),
        composerImpl
    )
    // selectCallback sits in DialOptionRow's third slot (bits 7 to 9, mask 0x380). Shifting left
    // by 3 moves it to bits 10 to 12 (0x1C00), the fourth slot of SelectRow. The 0x206 fixes the
    // bits of the first three arguments.
    SelectRow(
        androidx.compose.foundation.layout.a_2.t(
            q3_2.f(modifier, 1.0f),
            spacing
        ),
        item.option.value,
        array,
        selectCallback,
        composerImpl,
        0x206 or (changed shl 3 and 0x1C00)
    )
    val scope = updateFlagsAndGet(
        composerImpl,
        false,
        true,
        false,
        false
    )
    if (scope != null) {
        scope.d = RcInOptionListContent(item, array, selectCallback, changed)
    }
}

fun SpeedModePanel(
    title: String,
    modeEnabled: Boolean,
    speed: Int,
    modeClick: g9.c_2,
    speedChange: g9.c_2,
    composer: p,
    changed: Int
) {
    val composerImpl: w_2 = composer as w_2
    composerImpl.c0(-374604528)
    // Five parameters, three bits each: title 0xE, modeEnabled 0x70, speed 0x380, modeClick
    // 0x1C00, speedChange 0xE000. An empty slot is filled with the higher value (4, 32, 256, 2048,
    // 16384) when the argument is reported changed, else with the lower one.
    var dirty: Int = if ((changed and 0xE) == 0) {
        (if (composerImpl.h(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.i(modeEnabled)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(speed)) 256 else 128)
    }
    if ((changed and 0x1C00) == 0) {
        dirty = dirty or (if (composerImpl.j(modeClick)) 2048 else 1024)
    }
    if ((changed and 0xE000) == 0) {
        dirty = dirty or (if (composerImpl.j(speedChange)) 16384 else 8192)
    }
    // 9362 is 0x2492, the value 2 in every one of the five slots with bit 0 clear. Any other
    // combination runs the body.
    if ((dirty and 0xB6DB) != 9362 || !composerImpl.H()) {
        composerImpl.b0(-492369756)
        // The slider state is seeded from speed only when the slot is empty. A later, different
        // speed argument does not overwrite the position held here.
        var rememberedSpeed = composerImpl.Q()
        val empty = o_2.a
        if (rememberedSpeed == empty) {
            rememberedSpeed = k_2.A(speed)
            composerImpl.n0(rememberedSpeed)
        }
        composerImpl.u(false)
        val speedState = rememberedSpeed as androidx.compose.runtime.u1_2
        val modifier = androidx.compose.ui.p.b
        val rowModifier = q3_2.h(modifier, 60f)
        val centerVertically = androidx.compose.ui.b_2.k
        composerImpl.b0(693286680)
        val rowMeasurePolicy = n3_2.a(m_2.a, centerVertically, composerImpl)
        composerImpl.b0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.q()
        val constructor = androidx.compose.ui.node.s_2.b
        val materializer = androidx.compose.ui.layout.w_2.m(rowModifier)
        if (composerImpl.a !is androidx.compose.runtime.e_2) {
            o7.b_2.i0()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(constructor)
        } else {
            composerImpl.q0()
        }
        h0_2.u4(composerImpl, rowMeasurePolicy, androidx.compose.ui.node.s_2.f)
        h0_2.u4(composerImpl, localMap, androidx.compose.ui.node.s_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, materializer, l3_2(composerImpl), composerImpl, 2058660585)
        val rowScope = p3_2.a
        // Passes title's slot from dirty (dirty and 0xE) and adds 0x30 for the modifier slot.
        el.b(
            title,
            androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, 0.0f, 8f, 0.0f, 11),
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
            z_2.L(composerImpl).i,
            composerImpl,
            dirty and 0xE or 0x30,
            0,
            65532
        )
        composerImpl.b0(511388516)
        val modeClickChanged = composerImpl.h(modeClick)
        // The toggle callback is rebuilt when either modeClick or modeEnabled changes, so it never
        // acts on a stale modeEnabled.
        val modeChanged = composerImpl.h(modeEnabled) or modeClickChanged
        var onModeClick = composerImpl.Q()
        if (modeChanged || onModeClick == empty) {
            onModeClick = ModeToggleAction(modeClick, modeEnabled)
            composerImpl.n0(onModeClick)
        }
        composerImpl.u(false)
        z_2.d(
            onModeClick as g9.a_2,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            k_2.s(composerImpl, -576977687, ModeLabelContent(modeEnabled)),
            composerImpl,
            100663296,
            254
        )
        val sliderModifier = androidx.compose.foundation.layout.a_2.v(
            rowScope.a(modifier, 1.0f, true),
            15f,
            0.0f,
            2
        )
        val sliderValue = (speedState as w3_2).j()
        // The slider runs from 0 to 100, and the 0 after the range passes no steps.
        val valueRange = l9.e_2(0.0f, 100.0f)
        val defaultColors = qf.c(composerImpl)
        val transparent = u_2.e
        val thumbColor = defaultColors.a
        val activeTrackColor = defaultColors.b
        val activeTickColor = defaultColors.c
        // The slider is only usable while the mode is off
        val sliderEnabled = !modeEnabled
        // Only the fourth colour, defaultColors.d, is replaced with transparent. Every other
        // colour keeps its default.
        val sliderColors = defaultColors.a(
            thumbColor,
            activeTrackColor,
            activeTickColor,
            transparent,
            defaultColors.e,
            defaultColors.f,
            defaultColors.g,
            defaultColors.h,
            defaultColors.i,
            defaultColors.j
        )
        composerImpl.b0(1157296644)
        val speedStateChanged = composerImpl.h(speedState)
        var onValueChange = composerImpl.Q()
        // The per-move callback receives only speedState, so dragging changes the local position
        // and does not call speedChange.
        if (speedStateChanged || onValueChange == empty) {
            onValueChange = SliderPositionUpdater(speedState)
            composerImpl.n0(onValueChange)
        }
        composerImpl.u(false)
        val valueChangeCallback = onValueChange as g9.c_2
        composerImpl.b0(511388516)
        val finishedChanged = composerImpl.h(speedChange) or composerImpl.h(speedState)
        var onValueChangeFinished = composerImpl.Q()
        // speedChange is reached only through this finish callback. It is rebuilt when either
        // speedChange or speedState changes.
        if (finishedChanged || onValueChangeFinished == empty) {
            onValueChangeFinished = SpeedChangeAction(speedChange, speedState)
            composerImpl.n0(onValueChangeFinished)
        }
        composerImpl.u(false)
        jg.b(
            sliderValue,
            valueChangeCallback,
            sliderModifier,
            sliderEnabled,
            valueRange,
            0,
            onValueChangeFinished as g9.a_2,
            sliderColors,
            null,
            composerImpl,
            0,
            288
        )
        z_2.c(
            null,
            null,
            null,
            null,
            null,
            k_2.s(composerImpl, 1661145245, SpeedValueContent(speedState)),
            composerImpl,
            196608,
            31
        )
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    } else {
        composerImpl.V()
    }
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = SpeedSettingContent(title, modeEnabled, speed, modeClick, speedChange, changed)
    }
}

/** Reads a little-endian 32-bit int starting at [offset]. */
fun readIntLittleEndian(offset: Int, bytes: ByteArray): Int {
    // `and 0xFF` stops sign extension. Without it, byte 0x80 would read as -128 and set every
    // higher bit. The caller must guarantee offset + 3 < bytes.size, or
    // ArrayIndexOutOfBoundsException is thrown.
    val upper = ((bytes[offset + 3].toInt() and 0xFF) shl 24) or
        ((bytes[offset + 2].toInt() and 0xFF) shl 16) or
        ((bytes[offset + 1].toInt() and 0xFF) shl 8)
    // For bytes 78 56 34 12 at offset the result is 0x12345678. Bytes FF FF FF FF give -1, because
    // bit 31 becomes the sign.
    return (bytes[offset].toInt() and 0xFF) or upper
}

fun KeySettingScreenContent(
    viewModel: KeySettingViewModel,
    composer: p,
    changed: Int
) {
    val composerImpl: w_2 = composer as w_2
    composerImpl.c0(-1422549861)
    val dialItems = h0_2.d3(viewModel.dialSettingsState, composerImpl)
    // The cast throws if deviceTypeState holds null.
    val deviceType = h0_2.d3(viewModel.deviceTypeState, composerImpl).value as DeviceType
    // Each remote model labels its dials differently
    val dialNames: Array<String>
    // MK32 and UNIRC10 have their own name arrays. Every other device, UNIRC7 included, falls back
    // to rcu_dial_names.
    when (deviceType) {
        DeviceType.MK32 -> {
            composerImpl.b0(-2003371216)
            dialNames = androidx.work.impl.model.f_2.u0(R.array.rcu_dial_names_mk32, composerImpl)
            composerImpl.u(false)
        }
        DeviceType.UNIRC10 -> {
            composerImpl.b0(-2003371128)
            dialNames = androidx.work.impl.model.f_2.u0(R.array.rcu_dial_names_unirc10, composerImpl)
            composerImpl.u(false)
        }
        else -> {
            composerImpl.b0(-2003371024)
            dialNames = androidx.work.impl.model.f_2.u0(R.array.rcu_dial_names, composerImpl)
            composerImpl.u(false)
        }
    }
    androidx.compose.foundation.lazy.p.a(
        androidx.compose.foundation.layout.a_2.x(androidx.compose.ui.p.b, 0.0f, 20f, 0.0f, 0.0f, 13),
        null,
        null,
        false,
        null,
        null,
        null,
        false,
        DialListBuilder(dialItems, dialNames, viewModel),
        composerImpl,
        6,
        254
    )
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = KeySettingScreenContent2(viewModel, changed)
    }
}

/** Reads a little-endian 32-bit int starting at [offset]. */
fun getIntLittleEndian(offset: Int, bytes: ByteArray): Int {
    // `and 0xFF` keeps each byte in 0..255 before shifting, so a negative byte cannot fill the
    // higher bits. The caller must guarantee offset + 3 < bytes.size, or
    // ArrayIndexOutOfBoundsException is thrown.
    val upper = ((bytes[offset + 3].toInt() and 0xFF) shl 24) or
        ((bytes[offset + 2].toInt() and 0xFF) shl 16) or
        ((bytes[offset + 1].toInt() and 0xFF) shl 8)
    // For bytes 01 00 00 80 at offset the result is 0x80000001, which reads as -2147483647.
    return (bytes[offset].toInt() and 0xFF) or upper
}
