/*
 * Shows a bevel route preview window over the screen: a box at a quarter of the display size (or
 * the full size when expanded) holds the route image, with the survey polygon, the route track
 * with start and end markers, and the drone position drawn on top. BevelScreenPreview collects the
 * view model's flows and measures the window into smallSize. mapPointToSmallWindow then scales
 * each full-screen point by the ratio of window size to screen size. When the window is expanded,
 * BevelRouteOperationMenu picks an action from the mission state and can raise the
 * displayFlightCheck flag that FlightCheck reads. Clearing a mission resets the route, sets the
 * stage back to CREATE and collapses the window.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.Toast

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import biz.selrevio.pilot.app.compose.fpv.ZIndexLevel
import biz.selrevio.pilot.camera.ui.operation.siyi.itemSize
import biz.selrevio.pilot.bu.flight.airroute.component.ConfirmDialog
import biz.selrevio.pilot.bu.flight.airroute.map.createMarkerBitmap
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteStage
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.divpundir.mavlink.definitions.common.MissionState
import com.reebot.unigcs.R

import components.ButtonComponents

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.LogUtil

// 将全屏坐标按比例映射到小窗口坐标
fun mapPointToSmallWindow(
    svW: Int,
    svH: Int,
    sWW: Int,
    sWH: Int,
    offset: Offset,
): Offset =
    Offset(offset.x * (sWW.toFloat() / svW), offset.y * (sWH.toFloat() / svH))

/**
 * Side menu of the expanded preview, laid out top to bottom as camera view, execute or pause,
 * remove and replan. The execute button's label, icon and click action all depend on the latest
 * mission-current value. A null value means no mission report has arrived yet.
 */
@Composable
fun BevelRouteOperationMenu(
    showFillMaxImg: MutableState<Boolean>,
    bevelRouteViewModel: BevelRouteViewModel,
    modifier: Modifier = Modifier,
    displayExecuteMission: MutableState<Boolean>,
    onBevelEditClick: () -> Unit,
    onFpvClick: () -> Unit,
) {
    // collectAsState recomposes the menu on every new mission-current emission, so the label and
    // icon follow the vehicle's reported state.
    val missionCurrentState = bevelRouteViewModel.getMissionCurrent().collectAsState()
    // Local flag for the clear-mission dialog, kept across recompositions by remember and dropped
    // when the menu leaves composition.
    val displayClearMissionConfirm = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    LogUtil.logV("missionCurrentState: ${missionCurrentState.value}", "BevelRouteViewModel")

    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .width(itemSize)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
        ) {
            // The camera view button only calls onFpvClick; BevelScreenPreview passes a lambda
            // that collapses the expanded window.
            ButtonComponents.MenuButton(
                Modifier.size(itemSize),
                onFpvClick,
                stringResource(id = R.string.camera_view)
            ) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
        }
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .width(itemSize)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
        ) {
            // Only ACTIVE gives the pause label. PAUSED and every other or missing state give the
            // start label.
            val currentState = missionCurrentState.value?.missionState?.value
            val executeText = if (currentState == MissionState.ACTIVE.value) {
                stringResource(id = R.string.txt_route_pause)
            } else if (currentState == MissionState.PAUSED.value) {
                stringResource(id = R.string.txt_route_start)
            } else {
                stringResource(id = R.string.txt_route_start)
            }
            ButtonComponents.MenuButton(
                Modifier.size(itemSize),
                {
                    // The handler reads missionCurrentState.value when clicked, so it acts on the
                    // newest state, not the one seen during composition.
                    LogUtil.logV("missionCurrentState: ${missionCurrentState.value}", "BevelRouteViewModel")
                    // 如果任务当前任务已存在
                    if (missionCurrentState.value != null) {
                        val state = missionCurrentState.value!!.missionState.value
                        // ACTIVE pauses and PAUSED resumes. Both calls suspend, so they run in the
                        // remembered scope, which is cancelled if the menu leaves composition.
                        if (state == MissionState.ACTIVE.value) {
                            coroutineScope.launch {
                                bevelRouteViewModel.pauseMission()
                            }
                        } else if (state == MissionState.PAUSED.value) {
                            coroutineScope.launch {
                                bevelRouteViewModel.resumeMission()
                            }
                        } else if (state == MissionState.COMPLETE.value || state == MissionState.NOT_STARTED.value) {
                            // For COMPLETE or NOT_STARTED, a mission held in the view model opens
                            // the flight check. Without one, the mission already on the vehicle is
                            // restarted, but only when the vehicle is armed; otherwise a toast
                            // asks the user to arm.
                            if (bevelRouteViewModel.getMission() != null) {
                                displayExecuteMission.value = true
                            } else {
                                if (bevelRouteViewModel.isArmed()) {
                                    coroutineScope.launch {
                                        bevelRouteViewModel.restartMission()
                                    }
                                } else {
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.arm_to_resume_mission),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        } else if (state == MissionState.UNKNOWN.value) {
                            // For UNKNOWN, the view model is asked for the mission item count. A
                            // count above zero (unsigned compare with 0u) is restarted if armed,
                            // and a count of zero opens the flight check instead.
                            coroutineScope.launch {
                                val missionCount = bevelRouteViewModel.getMissionCount()
                                if (missionCount > 0u) {
                                    if (!bevelRouteViewModel.isArmed()) {
                                        Toast.makeText(
                                            context,
                                            context.getString(R.string.arm_to_resume_mission),
                                            Toast.LENGTH_SHORT
                                        ).show()

                                    } else {
                                        coroutineScope.launch {
                                            bevelRouteViewModel.restartMission()
                                        }
                                    }
                                } else {
                                    displayExecuteMission.value = true
                                }
                            }
                        } else {
                            // Any state not matched above, such as NO_MISSION, goes to the flight
                            // check.
                            displayExecuteMission.value = true
                        }
                    } else {     // 如果当前任务未知执行飞行前检查流程
                        // No mission-current report at all also goes to the flight check.
                        displayExecuteMission.value = true
                    }
                },
                executeText,
            ) {
                // The icon follows the same rule as the label: pause only for ACTIVE, the execute
                // icon otherwise.
                val iconState = missionCurrentState.value?.missionState?.value
                val painter = if (iconState == MissionState.ACTIVE.value) {
                    painterResource(R.drawable.ic_mission_pause)
                } else if (iconState == MissionState.PAUSED.value) {
                    painterResource(R.drawable.ic_route_execute)
                } else {
                    painterResource(R.drawable.ic_route_execute)
                }
                Icon(painter, "execute")
            }

            // hasMission is false both before any report arrives and when the vehicle reports
            // NO_MISSION; it is passed to the remove button.
            val hasMission = missionCurrentState.value != null &&
                    missionCurrentState.value?.missionState?.value != MissionState.NO_MISSION.value
            ButtonComponents.MenuButton(
                Modifier.size(itemSize),
                { displayClearMissionConfirm.value = true },
                stringResource(id = R.string.txt_route_remove),
                hasMission
            ) {
                Icon(Icons.Default.Delete, contentDescription = null)
            }

            // Replan reuses the same onBevelEditClick callback the preview image uses outside the
            // CONFIRM stage.
            ButtonComponents.MenuButton(
                Modifier.size(itemSize),
                onBevelEditClick,
                stringResource(id = R.string.re_planner)
            ) {
                Icon(Icons.Default.Edit, contentDescription = null)
            }
        }
    }
    // The dialog sits outside the Column, so the menu's item width does not constrain it.
    if (displayClearMissionConfirm.value)
        ConfirmDialog(
            body = context.getString(R.string.clear_exit_route_mission),
            title = context.getString(R.string.title_exit_clear_mission),
            onConfirm = {
                coroutineScope.launch {
                    // The flag is cleared before the suspending call, so the dialog closes at
                    // once, whatever the result.
                    displayClearMissionConfirm.value = false
                    // A false result shows a toast and leaves the route and stage unchanged. A
                    // true result clears the local route, sets the stage to CREATE and collapses
                    // the window, which also hides this menu.
                    if (!bevelRouteViewModel.exitAndClearMission()) {
                        Toast.makeText(
                            context,
                            R.string.exit_clear_mission_fail,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        bevelRouteViewModel.clearRoute()
                        bevelRouteViewModel.updateBevelRouteStage(BevelRouteStage.CREATE)
                        showFillMaxImg.value = false
                    }
                }
            },
            onDismiss = {
                displayClearMissionConfirm.value = false
            }
        )
}

/**
 * Full-screen overlay holding the preview window, with the flight check composed next to the
 * window. The window size is derived from the real display size and the expanded flag, and every
 * overlay point is scaled into it.
 */
@Composable
fun BevelScreenPreview(
    onBevelEditClick: () -> Unit,
    exitClick: () -> Unit,
    viewModel: BevelRouteViewModel
) {
    val showFillMaxImg = remember { mutableStateOf(false) }
    // Each collected flow recomposes the preview when it emits. Image path, polygon, track, drone
    // position, stage and toast all come from the view model.
    val imgPath by viewModel.getImgPath().collectAsState()
    val surveyCameraParameter by viewModel.getSurveyCamera().collectAsState()
    val polygonOffset by viewModel.getPolygonOffset().collectAsState()
    val routeTrackOffset by viewModel.getRouteTrackOffset().collectAsState()
    val droneOffset by viewModel.getDroneCurrentOffset().collectAsState()
    val routeStage by viewModel.getBevelRouteStage().collectAsState()
    val toastMessage by viewModel.getToastMessage().collectAsState()
    var imgTopLeftOffset by remember { mutableStateOf(Offset.Zero) }
    // smallSize stays 0 by 0 until the first layout pass. Until then the mapping factor is zero,
    // so every drawn point collapses to the window's top-left corner.
    var smallSize by remember { mutableStateOf(IntSize(0, 0)) }
    val density = LocalDensity.current
    val context = LocalContext.current
    // getRealSize reports the whole display in pixels, including system bars, which is the
    // coordinate space the polygon and track offsets are scaled from.
    val displayMetrics = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    @Suppress("DEPRECATION")
    val deviceDisplay = displayMetrics.defaultDisplay
    val point = Point().apply {
        deviceDisplay.getRealSize(this)

    }
    val screenWidthPx = point.x
    val screenHeightPx = point.y
    // Small mode divides by 4, expanded mode by 1. For example, a 2400 by 1080 px display gives a
    // 600 by 270 px window, or the full 2400 by 1080 when expanded.
    val sWW = screenWidthPx / (if (showFillMaxImg.value) 1f else 4f)
    val sWH = screenHeightPx / (if (showFillMaxImg.value) 1f else 4f)
    // Converting the pixel sizes to dp makes the width and height modifiers yield about the same
    // pixel count, so the measured smallSize matches sWW by sWH.
    val smallWDP = with(density) { sWW.toDp() }
    val smallHDP = with(density) { sWH.toDp() }
    // The drone icon's 16 dp size in pixels, used to centre the icon on the mapped point.
    val droneSizePx = with(density) { 16.dp.toPx() }
    val displayFlightCheck = remember {
        mutableStateOf(false)
    }
    // Start and end marker bitmaps 20 dp tall, created on every recomposition because the calls
    // are not wrapped in remember.
    val startBitmap =
        createMarkerBitmap(markText = "S", height = with(density) { 20.dp.toPx() }.toInt())
    val endBitmap =
        createMarkerBitmap(markText = "E", height = with(density) { 20.dp.toPx() }.toInt())
    val scope = rememberCoroutineScope()

    // Runs once on entry with the stage seen at first composition; if the route is already at
    // CONFIRM, the preview opens expanded.
    LaunchedEffect(Unit) {
        if (routeStage == BevelRouteStage.CONFIRM) {
            showFillMaxImg.value = true
        }
    }

    // Runs again whenever the message changes. After showing a non-empty message, it clears it
    // through the view model, so the next identical message is again a change and shows again.
    LaunchedEffect(toastMessage) {
        if (toastMessage.isNotEmpty()) {
            scope.launch(Dispatchers.Main) {
                Toast.makeText(
                    context,
                    toastMessage,
                    Toast.LENGTH_LONG
                ).show()
                viewModel.clearToastMessage()
            }
        }
    }

    var selectedPair by remember { mutableStateOf<Pair<Offset, Offset>?>(null) }

    // The outer box fills the screen at the topmost z level, so the window and the flight check
    // draw over other layers.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(ZIndexLevel.TOPMOST.value)
    ) {
        // The window is anchored bottom-start, with a 70 dp left inset only in small mode. Because
        // onGloballyPositioned comes after the padding and size modifiers, it reports the inner
        // size, which the canvas also fills.
        Box(
            modifier = Modifier
                .padding(start = if (showFillMaxImg.value) 0.dp else 70.dp)
                .width(smallWDP)
                .height(smallHDP)
                .background(MaterialTheme.colorScheme.surfaceContainer)
                .align(Alignment.BottomStart)
                .onGloballyPositioned { coordinates ->
                    val topLeft = coordinates.localToWindow(Offset.Zero)
                    // 将左上角位置及尺寸存储到状态变量中
                    imgTopLeftOffset = topLeft
                    // This measured size, not sWW or sWH, is what every mapPointToSmallWindow call
                    // uses as the target size.
                    val size = coordinates.size
                    smallSize = size
                }
        ) {
            // The image path serves as both disk and memory cache key, and FillWidth scales the
            // image to the window width.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imgPath)
                    .crossfade(true)
                    .diskCacheKey(imgPath)
                    .memoryCacheKey(imgPath)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        enabled = (routeStage == BevelRouteStage.CREATE && surveyCameraParameter != null) ||
                                (routeStage == BevelRouteStage.CONFIRM && !showFillMaxImg.value) ||
                                routeStage == BevelRouteStage.DRAWING
                    ) {
                        // Clicks are enabled only in CREATE with camera parameters, in CONFIRM
                        // while small, or in DRAWING. In CONFIRM the click expands the window; in
                        // the other two stages it goes to editing.
                        if (routeStage == BevelRouteStage.CONFIRM) {
                            showFillMaxImg.value = true
                        } else {
                            onBevelEditClick()
                        }
                    },
                placeholder = painterResource(R.drawable.ic_camera_file_default),
                contentScale = ContentScale.FillWidth
            )

            // The expanded view adds the title badge and the operation menu on top of the image.
            if (showFillMaxImg.value) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 16.dp)
                        .border(1.dp, Color(0xFF16F795), MaterialTheme.shapes.small)
                ) {
                    Text(
                        text = stringResource(id = R.string.overview_map),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        color = Color(0xFF16F795),
                        style = MaterialTheme.typography.titleMedium
                    )
                }

                // displayFlightCheck is shared with the FlightCheck call below, so the menu opens
                // the check by setting it to true.
                BevelRouteOperationMenu(
                    showFillMaxImg,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 14.dp, top = 32.dp),
                    onBevelEditClick = onBevelEditClick,
                    onFpvClick = {
                        showFillMaxImg.value = false
                    },
                    displayExecuteMission = displayFlightCheck,
                    bevelRouteViewModel = viewModel,
                )
            }

            // The canvas is declared after the image, so the polygon and track draw over it.
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
            ) {

                // Needs more than two points to fill a closed shape; mapped points are joined in
                // order and the path is closed back to the first one.
                if (polygonOffset.size > 2) {  // 绘制多边形
                    val smallWindowPath =
                        polygonOffset.map { mapPointToSmallWindow(screenWidthPx, screenHeightPx, smallSize.width, smallSize.height, it) }
                    val path = Path()
                    path.moveTo(smallWindowPath[0].x, smallWindowPath[0].y)
                    for (i in 1 until smallWindowPath.size) {
                        path.lineTo(smallWindowPath[i].x, smallWindowPath[i].y)
                    }
                    path.close()
                    drawPath(
                        path,
                        color = Color(0xFF45D7FF).copy(alpha = 0.4f),
                    )
                }


                // The track is an open polyline stroked 2 dp wide. With one point, only moveTo
                // runs and the start and end markers overlap.
                if (routeTrackOffset.isNotEmpty()) {
                    val smallWindowPath = routeTrackOffset.map { mapPointToSmallWindow(screenWidthPx, screenHeightPx, smallSize.width, smallSize.height, it) }
                    // 绘制航线轨迹
                    val path = Path()
                    path.moveTo(smallWindowPath[0].x, smallWindowPath[0].y)
                    for (i in 1 until smallWindowPath.size) {
                        path.lineTo(smallWindowPath[i].x, smallWindowPath[i].y)
                    }
                    drawPath(
                        path,
                        color = Color(0xFF16F795),
                        style = Stroke(width = 2.dp.toPx())
                    )

                    // 绘制标记
                    drawImage(
                        startBitmap.asImageBitmap(),
                        Offset(
                            smallWindowPath.first().x - startBitmap.width / 2f,
                            smallWindowPath.first().y - startBitmap.height / 2f
                        )
                    )
                    drawImage(
                        endBitmap.asImageBitmap(),
                        Offset(
                            smallWindowPath.last().x - endBitmap.width / 2f,
                            smallWindowPath.last().y - endBitmap.height / 2f
                        )
                    )
                }
            }

            // The drone icon is drawn after the canvas, so it sits above the track. For example,
            // (1200, 540) on a 2400 by 1080 display with a 600 by 270 window maps to (300, 135),
            // and the icon is then shifted up and left by half of droneSizePx.
            droneOffset?.let { offset ->
                val drone = mapPointToSmallWindow(screenWidthPx, screenHeightPx, smallSize.width, smallSize.height, offset)
                Icon(
                    painter = painterResource(R.drawable.ic_drone),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .offset {
                            // 以图标中心对准无人机位置
                            IntOffset(
                                (drone.x - droneSizePx / 2).toInt(),
                                (drone.y - droneSizePx / 2).toInt()
                            )
                        },
                )
            }

            // The close button shows only in small mode. It calls exitClick and then
            // exitBevelRoute on the view model.
            if (!showFillMaxImg.value) {
                IconButton(
                    onClick = {
                        exitClick()
                        viewModel.exitBevelRoute()
                    },
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.TopStart)
                        .padding(horizontal = 2.dp, vertical = 2.dp)
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }

        // FlightCheck sits in the full-screen outer box, not inside the window, so its size does
        // not depend on the preview size.
        FlightCheck(displayFlightCheck, viewModel)
    }
}
