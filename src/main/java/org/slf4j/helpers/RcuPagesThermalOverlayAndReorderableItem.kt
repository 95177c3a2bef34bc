/*
 * Gathers top-level Compose screens and helpers that join the multifile class g_2: a thermal
 * calibration overlay, an RC input settings grid, a remote-controller upgrade progress dialog, a
 * navigation host for the controller pages, a reorderable list item wrapper, a camera control bar
 * and a Bluetooth device picker. It also holds two plain functions, one writing a sine/cosine pair
 * for an angle into a vector and one printing an error to stderr. Several composables read flows
 * from a Hilt view model as Compose state and pass drawing or content to helpers that live
 * elsewhere. The functions share no state, and none needs to be called in any order.
 */
@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate.DrawCalibrationLines
import biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate.HighPointOffset
import biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate.LowPointOffset
import biz.selrevio.pilot.business.camera.ui.operation.thirdparty.ControlBarContent
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel
import biz.selrevio.pilot.ui.common.component.DeviceListContent
import biz.selrevio.pilot.ui.common.component.DismissAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.ModeOptionLists
import biz.selrevio.pilot.business.flight.flightsetting.ui.RcInOptionGridContent
import biz.selrevio.pilot.business.flight.flightsetting.ui.RcInSettingRefreshCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RcInSettingViewModel
import biz.selrevio.pilot.bu.rcu.RcuNavGraph
import biz.selrevio.pilot.bu.rcu.ui.deviceinfo.DismissRequestAction
import biz.selrevio.pilot.bu.rcu.ui.deviceinfo.TransferCompleteEffect
import biz.selrevio.pilot.bu.rcu.ui.deviceinfo.TransferProgressContainer
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import biz.selrevio.pilot.common.bluetooth.BluetoothDeviceInfo
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import app.camera.CameraStatus
import com.reebot.unigcs.R
import geometry.Vector2
import org.burnoutcrew.reorderable.ReorderableState
import messages.VehicleType
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcInData
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.withSign

@Composable
fun O(
    calibraOffsetList: List<Float>,
    thermalGearMode: CameraStatus,
    size: MutableState<IntSize>,
) {
    // Two dp converted to pixels at the current density, passed to the line drawer; at density 3
    // this is 6 px.
    val leadingDp = with(LocalDensity.current) { 2.dp.toPx() }

    // The offsets are fractions of the view size
    val gxlOffset = calibraOffsetList[0] * size.value.width
    // Even indices scale by width and odd ones by height, so the list needs at least eight
    // entries; 0.25 on a 400 px wide view gives 100 px.
    val gxmOffset = calibraOffsetList[1] * size.value.height
    val gylOffset = calibraOffsetList[2] * size.value.width
    val gymOffset = calibraOffsetList[3] * size.value.height
    val gthlOffset = calibraOffsetList[4] * size.value.width
    val gthmOffset = calibraOffsetList[5] * size.value.height
    val ghxlOffset = calibraOffsetList[6] * size.value.width
    val ghxmOffset = calibraOffsetList[7] * size.value.height

    // The remember keys keep the same draw lambda until an offset or the pixel gap changes, so an
    // unchanged overlay reuses it.
    Canvas(
        modifier = Modifier.fillMaxSize(),
        onDraw = remember(
            gxlOffset,
            gxmOffset,
            gylOffset,
            gymOffset,
            leadingDp,
            gthlOffset,
            gthmOffset,
            ghxlOffset,
            ghxmOffset
        ) {
            // Receives all eight pixel coordinates in list order plus the two-dp gap.
            DrawCalibrationLines(
                gxlOffset,
                gxmOffset,
                gylOffset,
                gymOffset,
                leadingDp,
                gthlOffset,
                gthmOffset,
                ghxlOffset,
                ghxmOffset
            )
        }
    )

    // Temperature labels of the low and high calibration points
    val lowParameters = if (thermalGearMode == CameraStatus.LOW) "40°C" else "300°C"
    // Placed at the point LowPointOffset derives from the first pair; any gear status other than
    // LOW shows the 300°C label.
    Text(
        text = lowParameters,
        modifier = Modifier.offset(
            remember(gxlOffset, gxmOffset) { LowPointOffset(gxlOffset, gxmOffset) }
        ),
        color = Color.Red,
        style = MaterialTheme.typography.labelMedium
    )

    // Same choice as the low label: only CameraStatus.LOW gives 110°C, and every other status
    // gives 550°C.
    val highParameters = if (thermalGearMode == CameraStatus.LOW) "110°C" else "550°C"
    Text(
        text = highParameters,
        modifier = Modifier.offset(
            remember(gthlOffset, gthmOffset) { HighPointOffset(gthlOffset, gthmOffset) }
        ),
        color = Color.Red,
        style = MaterialTheme.typography.labelMedium
    )
}

/**
 * Prints the message, a fixed header and the stack trace to standard error; the throwable is not
 * rethrown.
 */
fun O0(message: String, throwable: Throwable) {
    System.err.println(message)
    System.err.println("Reported exception:")
    throwable.printStackTrace()
}

@Composable
fun P() {
    val viewModel = hiltViewModel<RcInSettingViewModel>()
    // Kept as a State object rather than unwrapped, because the grid content receives the state
    // itself.
    val items = viewModel.channelListFlow.collectAsState()
    val vehicleType by viewModel.vehicleTypeFlow.collectAsState()

    // The selectable options depend on the vehicle type
    val options = remember(vehicleType) {
        // FixedWing and VTOL share the third list, RoverBoat gets the first, and any other vehicle
        // type falls to the second.
        when (vehicleType) {
            VehicleType.FixedWing, VehicleType.VTOL -> ModeOptionLists.thirdOptions
            VehicleType.RoverBoat -> ModeOptionLists.firstOptions
            else -> ModeOptionLists.secondOptions
        }
    }

    // Recomputed whenever the options change, so labels and options stay in step
    val optionLabels = remember(options) {
        // The label array keeps the order of options, so label i names options[i].
        options.map { it.label }.toTypedArray()
    }
    // The Unit key starts the refresh coroutine once when P enters composition; Compose cancels it
    // when P leaves.
    LaunchedEffect(Unit) {
        RcInSettingRefreshCoroutine(viewModel)
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = RcInOptionGridContent(items as MutableState<List<RcInData>>, optionLabels, options, viewModel)
    )
}

fun P0(target: Vector2, angleDegrees: Double) {
    // Kotlin's % keeps the sign of the dividend, so -450 gives -90 and mod stays strictly between
    // -360 and 360.
    val mod = angleDegrees % 360.0

    /** [is13to_14] 对应于 "象限的偏移" */
    val is13to_14 = Math.round(mod / 90.0).toInt()

    // Subtracting the nearest multiple of 90 leaves a residual in [-45, 45] degrees; for 100,
    // round(1.11) is 1 and the residual is 10.
    val rad = Math.toRadians(mod - is13to_14 * 90)
    var sin = sin(rad)
    var cos = cos(rad)

    // 应用象限“反转”
    when (is13to_14 and 0b11) {
        // The and with 0b11 keeps the two low bits, so negative quarter counts wrap: -1 becomes 3
        // and -2 becomes 2.
        0 -> {
            // first quadrant: unchanged
        }

        // A 90° shift gives sin(a+90) = cos a and cos(a+90) = -sin a; the Pair holds the old
        // values because sin is overwritten first. For 100° this gives about 0.985 and -0.174.
        1 -> Pair(sin, cos).also {
            sin = it.second; cos = -it.first
        }

        // A 180° shift negates both values.
        2 -> {
            sin = -sin
            cos = -cos
        }

        else -> Pair(sin, cos).also {
            // A 270° shift gives sin(a+270) = -cos a and cos(a+270) = sin a; -90° has residual 0
            // and count -1, which wraps to 3, giving sin -1 and cos 0.
            sin = -it.second; cos = it.first
        }
    }

    // A zero sine takes the sign of the input; adding 0.0 turns -0.0 into 0.0
    target.x = if (sin == 0.0) sin.withSign(angleDegrees) else sin
    target.y = cos + 0.0
}

@Composable
fun Q(
    onDismiss: () -> Unit
) {
    val viewModel = hiltViewModel<DeviceInfoViewModel>()
    val progressState = viewModel.rcuProgressFlow.collectAsState()
    val context = LocalContext.current

    // Keyed on the progress value, so each new value cancels the running effect and starts it
    // again.
    LaunchedEffect(progressState.value) {
        TransferCompleteEffect(context, onDismiss, progressState)
    }

    // Detection for transfer failures
    // Run once when the failure is reported, not again on every recomposition.
    if (progressState.value.code == TransFileStatus.FAILED) LaunchedEffect(Unit) {
        // Stops polling, shows the toast, cancels jobs, requests a refresh with null, then
        // dismisses. If the status leaves FAILED and later returns to it, this branch re-enters
        // composition and the block runs again.
        viewModel.setPolling(false)
        Toast.makeText(context, context.getString(R.string.rcu_upgrade_firmware_failed), Toast.LENGTH_SHORT).show()
        viewModel.cancelJobs()
        viewModel.requestRefresh(null)
        onDismiss()
    }
    // With both flags false, back presses and outside taps do not call onDismissRequest, so the
    // dialog does not close by those gestures.
    Dialog(
        onDismissRequest = remember(onDismiss) { DismissRequestAction(onDismiss) },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // Receives the State itself so it can read each new progress value.
        TransferProgressContainer(progressState)
    }
}

@Composable
fun R() {
    // The controller is remembered across recompositions; the start route must match a destination
    // that RcuNavGraph registers.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "page_rcu_main",
        builder = RcuNavGraph(navController)
    )
}

/**
 * Forwards to T and supplies animateItemPlacement from the item scope, which T applies only to
 * items that are neither dragged nor returning.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.S(
    reorderableState: ReorderableState<*>,
    key: Any?,
    modifier: Modifier = Modifier,
    index: Int? = null,
    enabled: Boolean = true,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit
) = T(
    state = reorderableState,
    key = key,
    modifier = modifier,
    animateItemModifier = Modifier.animateItemPlacement(),
    enabled = enabled,
    index = index,
    content = content
)

@Composable
fun T(
    state: ReorderableState<*>,
    key: Any?,
    modifier: Modifier = Modifier,
    animateItemModifier: Modifier = Modifier,
    enabled: Boolean = true,
    index: Int? = null,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    // The item is matched by index when one is given, else by key
    val inDragging = if (index != null) {
        index == state.draggingItemIndex
    } else {
        key == state.draggingItemKey
    }
    // The dragged item is raised with zIndex 1 and moved. When enabled, it moves only along the
    // scroll axis: a vertical list gets translationX 0 and translationY draggingItemTop. When
    // disabled, it moves on both axes.
    val dragPresentation = if (inDragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer { translationX = if (!enabled || !state.isVerticalScroll) state.draggingItemLeft else 0f; translationY = if (!enabled || state.isVerticalScroll) state.draggingItemTop else 0f }
    } else {
        // An item whose drag was cancelled still stays on top while it moves back
        val cancelling = if (index != null) {
            // With no cancel animation, position is null, so the comparison with a given index is
            // false.
            index == state.dragCancelledAnimation.position?.index
        } else {
            key == state.dragCancelledAnimation.position?.key
        }
        if (cancelling) {
            Modifier
                .zIndex(1f)
                .graphicsLayer { translationX = if (!enabled || !state.isVerticalScroll) state.dragCancelledAnimation.offset.x else 0f; translationY = if (!enabled || state.isVerticalScroll) state.dragCancelledAnimation.offset.y else 0f }
        } else {
            // Items at rest get only animateItemModifier, so a direct call to T with the default
            // gets no placement animation.
            animateItemModifier
        }
    }
    // The caller's modifier comes first and the drag presentation is chained after it.
    Box(modifier.then(dragPresentation)) {
        // isDragging is true only for the item being dragged, not for one animating back after a
        // cancel.
        content(inDragging)
    }
}

@Composable
fun U(
    mavlinkControlViewModel: MavlinkCameraViewModel,
    controlViewModel: CameraViewModel
) {
    // Mount and zoom support and cycle priority are switched on, while stabilisation and options
    // are switched off.
    ControlBarContent(
        mavlinkControlViewModel = mavlinkControlViewModel,
        controlViewModel = controlViewModel,
        hasMountSupport = true,
        hasZoomSupport = true,
        isStabilized = false,
        optionEnabled = false,
        enableCyclePriority = true
    )
}

@Composable
fun V(
    modifier: Modifier = Modifier,
    deviceList: List<BluetoothDeviceInfo>,
    dismissCallback: () -> Unit,
    selectCallback: (BluetoothDeviceInfo) -> Unit
) {
    // usePlatformDefaultWidth false lets the content choose its own width, and
    // decorFitsSystemWindows false lets the dialog extend under the system bars.
    Dialog(
        onDismissRequest = remember(dismissCallback) { DismissAction(dismissCallback) },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // The same dismissCallback serves both the dialog's dismiss request and the list content.
        DeviceListContent(
            modifier = modifier,
            deviceList = deviceList,
            selectCallback = selectCallback,
            dismissCallback = dismissCallback
        )
    }
}
