/*
 * Gathers unrelated top-level helpers: a labeled dropdown row, a popup wrapper, a clickable text,
 * a range check, a nine-float packer and a transport factory. The dropdown row u keeps one
 * expanded flag. It passes that flag to the field content inside a Card and to the popup w, whose
 * dismiss callback sets it to false. w composes its body and enables back handling only while
 * visible. The remaining functions share no state.
 */
@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.transfer.DefaultTransport
import app.transfer.TransferSession
import app.transfer.TransportType
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode
import biz.selrevio.core.transmission.controller.manufacture.siyi.UdpFileTransferController
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownFieldContent2
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownMenuLayoutComposable
import vendor.Manufacturer

/**
 * Places the title, capped at 110 dp, beside the dropdown field. The popup w is anchored at its
 * bottom start and hosts DropdownMenuLayoutComposable, which receives dataMap, anchorWidth,
 * onClick and the same expanded state.
 */
@Composable
fun u(
    modifier: Modifier,
    title: String,
    value: String,
    dataMap: Map<ControlMode, String>,
    anchorWidth: Float = 120f,
    onClick: (ControlMode) -> Unit,
) {
    // The state is created only on the first composition; later calls read back the stored
    // instance, so expanded starts as false once and is not reset on later calls.
    val expanded = remember { mutableStateOf(false) }
    Column(modifier) {
        Row(Modifier.fillMaxWidth(1.0f), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.widthIn(max = 110.dp), textAlign = TextAlign.Start, style = MaterialTheme.typography.labelSmall)
            Column {
                Card(Modifier.padding(start = 5.dp), shape = MaterialTheme.shapes.large) {
                    DropdownFieldContent2(expanded, value)
                }
                // The dismiss callback only clears expanded, so on the next recomposition w stops
                // composing the menu and disables its back handler.
                w(expanded.value, { expanded.value = false }, AnchorPosition.BOTTOM_START) {
                    DropdownMenuLayoutComposable(dataMap, anchorWidth, onClick, expanded)
                }
            }
        }
    }
}

/**
 * Checks a range against size, with bounds tested before order. With size 10, fromIndex 5 and
 * toIndex 2 throws IllegalArgumentException, toIndex 11 throws IndexOutOfBoundsException, and an
 * empty range such as 3 to 3 passes.
 */
fun u0(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

@Composable
fun v(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.titleSmall,
    text: String,
    color: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, then a 32 dp minimum height, so the click area is at
    // least that tall. wrapContentHeight then centers the text vertically within it.
    Text(text, modifier.heightIn(min = 32.dp).clickable { onClick() }.wrapContentHeight(), color = color, style = style)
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
    // Returns a new nine-element array in argument order, so first is at index 0 and ninth at
    // index 8.
    return floatArrayOf(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth)
}

@Composable
fun w(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    anchorPosition: AnchorPosition = AnchorPosition.TOP_START,
    offset: DpOffset = DpOffset.Zero,
    cornerRadius: Dp = 8.dp,
    elevation: Dp = 2.dp,
    spacing: Dp = 4.dp,
    shape: Shape = MaterialTheme.shapes.small,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    content: @Composable ColumnScope.() -> Unit,
) {
    // x runs only while visible.
    if (visible) {
        x(onDismissRequest, anchorPosition, offset, cornerRadius, elevation, spacing, shape, containerColor, content)
    }
    // The handler is registered whether or not the menu is visible, and is enabled while it is.
    BackHandler(visible) { onDismissRequest() }
}

/**
 * Only a UDP session is accepted, and any other transport type throws
 * NoWhenBranchMatchedException.
 */
fun w0(config: TransferSession): DefaultTransport {
    when (config.type) {
        TransportType.UDP -> {
            val host = config.name
            val port = config.index
            val timeout = config.offset
            val retryCount = config.attempts
            val options = config.config
            val manufacture = config.manufacture
            val transport = DefaultTransport()
            // For SIYI, the session's name, index, offset, attempts and config become the
            // controller's host, port, timeout, retry count and options. Any other manufacturer
            // returns the DefaultTransport without assigning its transport.
            when (manufacture) {
                Manufacturer.SIYI -> transport.transport =
                    UdpFileTransferController(host, port, timeout, retryCount, options)
                else -> {}
            }
            return transport
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
