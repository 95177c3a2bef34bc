@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.runtime.y4
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.graphics.x0_2
import androidx.compose.ui.s_2
import androidx.compose.ui.text.style.i_2
import androidx.compose.ui.text.y1_2
import app.transfer.DefaultTransport
import app.transfer.TransFileConfig
import biz.selrevio.core.transmission.controller.manufacture.siyi.UdpFileTransferController
import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.ui.common.component.ClickableTextRestart
import biz.selrevio.pilot.ui.common.component.DismissRequestInvoker
import biz.selrevio.pilot.ui.common.component.DropdownContentWrapper
import biz.selrevio.pilot.ui.common.component.DropdownMenuContent
import biz.selrevio.pilot.ui.common.component.TextClickHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.CollapseMenuAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownFieldContent
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownMenuLayoutComposable
import biz.selrevio.pilot.business.flight.flightsetting.ui.ParamDataItemComposable
import biz.selrevio.port.TcpPort
import callbacks.Action
import callbacks.ContentBlock
import callbacks.ValueAction
import checks.ComposeChecks
import kotlin.jvm.internal.k_2
import manufacture.FileTransportTag
import nodes.NodeUpdater
import state.StateHelpers
import units.Offsets

var a: f_2? = null

fun u(
    modifier: s_2,
    title: String,
    value: String,
    dataMap: Map<*, *>,
    anchorWidth: Float,
    onClick: ValueAction,
    composer: p,
    changed: Int,
    defaults: Int,
) {
    var anchorWidth = anchorWidth
    val composerImpl = composer as w_2
    composerImpl.c0(123903297)
    // Bit 0x10 is the fifth parameter, anchorWidth. When it is set, any passed width is replaced
    // by 120.
    if ((defaults and 0x10) != 0) {
        anchorWidth = 120f
    }
    composerImpl.b0(-492369756)
    // The state is created only when the slot returned by Q() equals o_2.a. After that, the stored
    // instance is read back, so expanded starts as false once and is not reset on later calls.
    var expandedState = composerImpl.Q()
    val empty = o_2.a
    if (expandedState == empty) {
        expandedState = StateHelpers.createState(false, y4.a)
        composerImpl.n0(expandedState)
    }
    composerImpl.u(false)
    val expanded = expandedState as x1
    val startAlignment = androidx.compose.ui.b_2.m
    composerImpl.b0(-483455358)
    val topArrangement = m_2.c
    val columnPolicy = g0_2.a(topArrangement, startAlignment, composerImpl)
    composerImpl.b0(-1323940314)
    val columnKeyHash = composerImpl.P
    val columnLocals = composerImpl.q()
    val nodeConstructor = androidx.compose.ui.node.s_2.b
    val columnContent = androidx.compose.ui.layout.w_2.m(modifier)
    // This always evaluates to 6, because (changed and 0xe) ends up at bits 13 to 15 after the
    // shifts, which lies outside 0x1c00. So (columnChanged shr 3) and 0x70 below is always 0.
    val columnChanged = ((((((changed and 0xe) or 0x180) shl 3) and 0x70) shl 9) and 0x1c00) or 6
    // This is computed once and reused by the row and value-column checks below.
    val validApplier = composerImpl.a is androidx.compose.runtime.e_2
    if (!validApplier) {
        // The throw still ends composition if invalidApplier returns normally.
        ComposeChecks.invalidApplier()
        throw NullPointerException()
    }
    composerImpl.e0()
    if (composerImpl.O) {
        composerImpl.p(nodeConstructor)
    } else {
        composerImpl.q0()
    }
    val setMeasurePolicy = androidx.compose.ui.node.s_2.f
    NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
    val setCompositionLocals = androidx.compose.ui.node.s_2.e
    NodeUpdater.set(composerImpl, columnLocals, setCompositionLocals)
    val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
    // The key hash is written only when O is set or the stored value differs from P.
    if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
        androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
    }
    androidx.activity.b_2.v((columnChanged shr 3) and 0x70, columnContent, l3_2(composerImpl), composerImpl, 2058660585)
    val modifierCompanion = androidx.compose.ui.p.b
    val rowModifier = q3_2.f(modifierCompanion, 1.0f)
    val centerVertically = androidx.compose.ui.b_2.k
    val startArrangement = m_2.a
    composerImpl.b0(693286680)
    val rowPolicy = n3_2.a(startArrangement, centerVertically, composerImpl)
    composerImpl.b0(-1323940314)
    val rowKeyHash = composerImpl.P
    val rowLocals = composerImpl.q()
    val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
    if (!validApplier) {
        ComposeChecks.invalidApplier()
        throw NullPointerException()
    }
    composerImpl.e0()
    if (composerImpl.O) {
        composerImpl.p(nodeConstructor)
    } else {
        composerImpl.q0()
    }
    NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
    NodeUpdater.set(composerImpl, rowLocals, setCompositionLocals)
    if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
        androidx.activity.b_2.u(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
    }
    androidx.activity.b_2.v(0, rowContent, l3_2(composerImpl), composerImpl, 2058660585)
    val titleModifier = q3_2.w(modifierCompanion, 0.0f, 110f, 1)
    val titleStyle = z_2.L(composerImpl).o
    // This moves title's slot (bits 4-6 of changed) into el.b's first slot and fixes the second
    // slot at 0x30.
    el.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, i_2(5), 0L, 0, false, 0, 0, null, titleStyle,
        composerImpl, ((changed shr 3) and 0xe) or 0x30, 0, 65020)
    composerImpl.b0(-483455358)
    val valuePolicy = g0_2.a(topArrangement, startAlignment, composerImpl)
    composerImpl.b0(-1323940314)
    val valueKeyHash = composerImpl.P
    val valueLocals = composerImpl.q()
    val valueContent = androidx.compose.ui.layout.w_2.m(modifierCompanion)
    if (!validApplier) {
        ComposeChecks.invalidApplier()
        throw NullPointerException()
    }
    composerImpl.e0()
    if (composerImpl.O) {
        composerImpl.p(nodeConstructor)
    } else {
        composerImpl.q0()
    }
    NodeUpdater.set(composerImpl, valuePolicy, setMeasurePolicy)
    NodeUpdater.set(composerImpl, valueLocals, setCompositionLocals)
    if (composerImpl.O || composerImpl.Q() != valueKeyHash) {
        androidx.activity.b_2.u(valueKeyHash, composerImpl, valueKeyHash, setCompositeKeyHash)
    }
    androidx.activity.b_2.v(0, valueContent, l3_2(composerImpl), composerImpl, 2058660585)
    val valueShape = z_2.J(composerImpl).d
    z_2.c(androidx.compose.foundation.layout.a_2.x(modifierCompanion, 5f, 0.0f, 0.0f, 0.0f, 14), valueShape, null, null, null,
        k_2.s(composerImpl, -416303613, DropdownFieldContent(expanded, value, changed)), composerImpl, 196614, 28)
    val isExpanded = expanded.value as Boolean
    composerImpl.b0(1157296644)
    // CollapseMenuAction is rebuilt only when h(expanded) reports a change or the slot is still
    // empty, so w receives the same instance otherwise.
    val expandedChanged = composerImpl.h(expanded)
    var collapseAction = composerImpl.Q()
    if (expandedChanged || collapseAction == empty) {
        collapseAction = CollapseMenuAction(expanded)
        composerImpl.n0(collapseAction)
    }
    composerImpl.u(false)
    w(isExpanded, collapseAction as Action, AnchorPosition.BOTTOM_START, 0L, 0.0f, 0.0f, 0.0f, null, 0L,
        k_2.s(composerImpl, 1578292946, DropdownMenuLayoutComposable(dataMap, anchorWidth, onClick, expanded)),
        composerImpl, 805306752, 504)
    // These two calls close the value column and then the row. closeGroups on the next line closes
    // the outer column. They must stay in the reverse order of the three layout opens above.
    androidx.activity.b_2.z(composerImpl, false, true, false, false)
    androidx.activity.b_2.z(composerImpl, false, true, false, false)
    val scope = ViewModelUtilsKt.closeGroups(composerImpl, false, true, false, false)
    if (scope != null) {
        // Re-invokes this function with the same arguments on recomposition.
        scope.d = ParamDataItemComposable(modifier, title, value, dataMap, anchorWidth, onClick, changed, defaults)
    }
}

/**
 * The range is half-open and may be empty, so (2, 2, 4) passes. Bounds are tested before order:
 * (-1, -2, 4) throws IndexOutOfBoundsException, while (3, 1, 4) throws IllegalArgumentException. A
 * fromIndex above size always fails the second test, since toIndex is at most size.
 */
fun u0(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

fun v(
    modifier: s_2?,
    style: y1_2?,
    text: String,
    color: Long,
    onClick: Action,
    composer: p,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as w_2
    composerImpl.c0(-1396468854)
    // Each parameter owns 3 bits after bit 0: modifier uses 0xe, style 0x70, text 0x380, color
    // 0x1c00 and onClick 0xe000. A slot already nonzero in changed is kept. Otherwise it gets the
    // higher value (for example 4 for modifier) when the check reports a difference, and the lower
    // one (2) when it does not.
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier: s_2?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.h(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    var currentStyle: y1_2?
    if ((changed and 0x70) == 0) {
        // A defaulted style always takes 16 without calling h, because its value is only chosen
        // later from z_2.L.
        val styleBits: Int
        if ((defaults and 2) == 0) {
            currentStyle = style
            if (composerImpl.h(style)) {
                styleBits = 32
            } else {
                styleBits = 16
            }
        } else {
            currentStyle = style
            styleBits = 16
        }
        dirty = dirty or styleBits
    } else {
        currentStyle = style
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.h(text)) 256 else 128)
    }
    val colorDefault = defaults and 8
    var currentColor = color
    if (colorDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(color)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.j(onClick)) 16384 else 8192)
    }
    // 9362 is 2 + 16 + 128 + 1024 + 8192, the pattern 2 in each of the five 3-bit slots. The body
    // is skipped only when every slot matches, bit 0 is clear and H() is true.
    if ((0xb6db and dirty) == 9362 && composerImpl.H()) {
        composerImpl.V()
    } else {
        composerImpl.X()
        // When bit 0 of changed is set and F() is false, the passed values are kept and no
        // defaults are applied. Only the style slot is cleared again.
        if ((changed and 1) != 0 && !composerImpl.F()) {
            composerImpl.V()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.p.b
            }
            // The default style comes from z_2.L rather than from the caller, so its slot in dirty
            // is reset to zero.
            if ((defaults and 2) != 0) {
                currentStyle = z_2.L(composerImpl).i
                dirty = dirty and 0x70.inv()
            }
            if (colorDefault != 0) {
                currentColor = u_2.l
            }
        }
        composerImpl.v()
        val sizedModifier = q3_2.j(currentModifier, 32f, 0.0f, 2)
        composerImpl.b0(1157296644)
        val onClickChanged = composerImpl.h(onClick)
        var clickAction = composerImpl.Q()
        if (onClickChanged || clickAction == o_2.a) {
            clickAction = TextClickHandler(onClick)
            composerImpl.n0(clickAction)
        }
        composerImpl.u(false)
        el.b(text, q3_2.y(androidx.compose.foundation.s_2.l(sizedModifier, false, clickAction as Action, 7), null, 3),
            currentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, currentStyle, composerImpl,
            ((dirty shr 6) and 0xe) or ((dirty shr 3) and 0x380), (dirty shl 15) and 0x380000, 65528)
    }
    val scope = composerImpl.y()
    if (scope != null) {
        // The restart captures the resolved values but the original defaults. A restart therefore
        // applies the defaults again instead of treating them as caller-supplied.
        scope.d = ClickableTextRestart(currentModifier, currentStyle, text, currentColor, onClick, changed, defaults)
    }
}

fun v0(
    first: Float,
    second: Float,
    third: Float,
    fourth: Float,
    fifth: Float,
    sixth: Float,
    seventh: Float,
    eighth: Float,
    ninth: Float,
): FloatArray {
    // The result always has length 9, with the arguments in the order given.
    return floatArrayOf(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth)
}

fun w(
    visible: Boolean,
    onDismissRequest: Action,
    anchorPosition: AnchorPosition?,
    offset: Long,
    cornerRadius: Float,
    elevation: Float,
    spacing: Float,
    shape: x0_2?,
    containerColor: Long,
    content: ContentBlock,
    composer: p,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as w_2
    composerImpl.c0(-2133741479)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.i(visible)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.j(onDismissRequest)) 32 else 16)
    }
    // When their default bit is set, the defaults are anchor TOP_START, offset Offsets.zero,
    // corner radius 8, elevation 2, spacing 4, shape from z_2.J and container color from z_2.G.
    val anchorDefault = defaults and 4
    var currentAnchor: AnchorPosition?
    if (anchorDefault != 0) {
        dirty = dirty or 0x180
        currentAnchor = anchorPosition
    } else if ((changed and 0x380) == 0) {
        currentAnchor = anchorPosition
        dirty = dirty or (if (composerImpl.h(anchorPosition)) 256 else 128)
    } else {
        currentAnchor = anchorPosition
    }
    var currentOffset = offset
    if ((changed and 0x1c00) == 0) {
        val offsetBits: Int
        // A defaulted offset always takes 1024 without calling g, because its value is chosen
        // after the skip test.
        if ((defaults and 8) == 0 && composerImpl.g(offset)) {
            offsetBits = 2048
        } else {
            offsetBits = 1024
        }
        dirty = dirty or offsetBits
    }
    val cornerRadiusDefault = defaults and 0x10
    var currentCornerRadius = cornerRadius
    if (cornerRadiusDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.e(cornerRadius)) 16384 else 8192)
    }
    val elevationDefault = defaults and 0x20
    var currentElevation = elevation
    if (elevationDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.e(elevation)) 131072 else 65536)
    }
    val spacingDefault = defaults and 0x40
    var currentSpacing = spacing
    if (spacingDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.e(spacing)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.h(shape)) 8388608 else 4194304)
    }
    var currentContainerColor = containerColor
    if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if ((defaults and 0x100) == 0 && composerImpl.g(containerColor)) 67108864 else 33554432)
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 805306368
    } else if ((0x70000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.j(content)) 536870912 else 268435456)
    }
    val currentShape: x0_2?
    if ((0x5b6db6db and dirty) == 306783378 && composerImpl.H()) {
        composerImpl.V()
        currentShape = shape
    } else {
        composerImpl.X()
        // On this path the values passed in are kept. Slots whose defaults are resolved later
        // (offset, shape, container color) are cleared so they do not claim a comparison that
        // never ran.
        if ((changed and 1) != 0 && !composerImpl.F()) {
            composerImpl.V()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty and 0xe000000.inv()
            }
            currentShape = shape
        } else {
            if (anchorDefault != 0) {
                currentAnchor = AnchorPosition.TOP_START
            }
            if ((defaults and 8) != 0) {
                currentOffset = Offsets.zero
                dirty = dirty and 0x1c00.inv()
            }
            currentCornerRadius = if (cornerRadiusDefault != 0) 8f else currentCornerRadius
            currentElevation = if (elevationDefault != 0) 2f else currentElevation
            currentSpacing = if (spacingDefault != 0) 4f else currentSpacing
            if ((defaults and 0x80) != 0) {
                currentShape = z_2.J(composerImpl).b
                dirty = dirty and 0x1c00000.inv()
            } else {
                currentShape = shape
            }
            if ((defaults and 0x100) != 0) {
                currentContainerColor = z_2.G(composerImpl).p
                dirty = dirty and 0xe000000.inv()
            }
        }
        composerImpl.v()
        composerImpl.b0(-366008467)
        // x runs only while visible. The surrounding b0/u(false) group is opened either way, so
        // the group structure is the same in both states.
        if (visible) {
            val menuContent = k_2.s(composerImpl, 504756305, DropdownContentWrapper(content, dirty))
            // Shifting by 3 moves each slot down by one, from onDismissRequest onward, so x gets
            // its own parameter order without the visible slot. The menuContent slot is fixed at
            // 0x6000000 rather than taken from dirty.
            val shifted = dirty shr 3
            x(onDismissRequest, currentAnchor, currentOffset, currentCornerRadius, currentElevation, currentSpacing,
                currentShape, currentContainerColor, menuContent, composerImpl,
                (shifted and 0xe) or 0x6000000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                    (0xe000 and shifted) or (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1c00000),
                0)
        }
        composerImpl.u(false)
        composerImpl.b0(1157296644)
        val dismissChanged = composerImpl.h(onDismissRequest)
        var dismissAction = composerImpl.Q()
        if (dismissChanged || dismissAction == o_2.a) {
            dismissAction = DismissRequestInvoker(onDismissRequest)
            composerImpl.n0(dismissAction)
        }
        composerImpl.u(false)
        // The handler is registered whether or not the menu is visible, and receives visible
        // together with its slot from dirty (0xe).
        StateHelpers.backHandler(dirty and 0xe, 0, composerImpl, dismissAction as Action, visible)
    }
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = DropdownMenuContent(visible, onDismissRequest, currentAnchor, currentOffset, currentCornerRadius,
            currentElevation, currentSpacing, currentShape, currentContainerColor, content, changed, defaults)
    }
}

fun w0(config: TransFileConfig): DefaultTransport {
    // Only UDP is accepted. Any other port type throws NoWhenBranchMatchedException.
    when (config.portType) {
        TcpPort.UDP -> {
            val host = config.host
            val port = config.port
            val timeout = config.timeout
            val retryCount = config.retryCount
            val options = config.options
            val manufacture = config.manufacture
            val transport = DefaultTransport()
            when (manufacture) {
                FileTransportTag.SIYI -> transport.controller =
                    UdpFileTransferController(host, port, timeout, retryCount, options)
                else -> {}
            }
            return transport
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
