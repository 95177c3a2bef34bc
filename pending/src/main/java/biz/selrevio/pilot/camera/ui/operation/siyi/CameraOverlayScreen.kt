/*
 * Draws the camera operation overlay: a live view chosen by the current frame type, a row of
 * control panels, and a center cross with an optional range readout. Four flows collected from the
 * view model (frame type, measure flag, measure info, zoom ratio) recompose the screen, and user
 * input goes back to it as calls such as trackPoint, stopTracking, setEnabled and toggleMeasure.
 * One remembered pixel size, set when the outer Box is measured, is shared by every view's width
 * and height and by the Size sent with each tap. Taps are therefore reported in the same pixel
 * space the view was sized from.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.camera.ui.operation.component.CameraFrameData
import biz.selrevio.pilot.business.camera.ui.operation.component.ControlProtectScreen
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import com.reebot.unigcs.R
import app.camera.CameraFrameType
import app.camera.StreamType

/**
 * The frame choices handed to StreamFrameTabs, each pairing a CameraFrameType with its icon;
 * ZoomThermal has no entry here, though the overlay below can still show it.
 */
val streamFrames = listOf(
    CameraFrameData(CameraFrameType.Zoom, R.drawable.ic_frame_zoom),
    CameraFrameData(CameraFrameType.Wide, R.drawable.ic_frame_wide),
    CameraFrameData(CameraFrameType.ZoomWide, R.drawable.ic_frame_zoom_wide),
)

@Composable
fun CameraOverlay(
    modifier: Modifier,
    controlViewModel: CameraViewModel,
    streamType: StreamType,
    onCameraFileClick: () -> Unit,
) {
    // Starts at IntSize.Zero, so before the first layout pass the views get 0dp sides and a tap
    // would report Size(0, 0); onSizeChanged on the outer Box fills it in.
    val size = remember { mutableStateOf(IntSize.Zero) }
    // Remembered without keys, so it is built on first composition only and keeps the first
    // onCameraFileClick for as long as this overlay stays composed.
    val settings = remember {
        CameraSettingProps(true, onDownloadClick = onCameraFileClick)
    }
    // Each of these values recomposes the overlay when its flow emits; currentFrame picks the view
    // below, gates the fly-follow toggle and is passed to the settings tabs.
    val currentFrame by controlViewModel.frameType().collectAsState()
    val measureEnabled by controlViewModel.measureEnabled.collectAsState()
    val measureInfo by controlViewModel.measureInfo().collectAsState()
    val zoomRatio by controlViewModel.zoomRatio().collectAsState()

    // Keyed on Unit, so run() is launched once when the overlay enters composition, is not
    // restarted on recomposition, and its coroutine is cancelled when the overlay leaves.
    LaunchedEffect(Unit) { controlViewModel.run() }

    // Stores the Box's measured pixel size; writing the state recomposes its readers, which
    // convert it to dp with LocalDensity for the views.
    Box(modifier = modifier.onSizeChanged { size.value = it }) {
        when (currentFrame) {
            // A tap's offset is truncated with toInt and sent with the Box's pixel size; a tap at
            // (540.7, 300.2) on a 1080x600 Box gives trackPoint(540, 300, Size(1080, 600)).
            CameraFrameType.Zoom -> {
                ZoomCameraView(
                    width = with(LocalDensity.current) { size.value.width.toDp() },
                    height = with(LocalDensity.current) { size.value.height.toDp() },
                    zoomRatio = zoomRatio,
                    onTap = { offset ->
                        controlViewModel.trackPoint(
                            offset.x.toInt(),
                            offset.y.toInt(),
                            Size(size.value.width, size.value.height)
                        )
                    },
                    onDoubleClick = { controlViewModel.stopTracking() }
                )
            }

            // Both dual frame types share one view with the same gestures as Zoom: a single tap
            // tracks a point and a double tap stops tracking.
            CameraFrameType.ZoomThermal, CameraFrameType.ZoomWide -> {
                DualCameraViewWidePlaceholder(
                    width = with(LocalDensity.current) { size.value.width.toDp() },
                    height = with(LocalDensity.current) { size.value.height.toDp() },
                    zoomRatio = zoomRatio,
                    onTap = { offset ->
                        controlViewModel.trackPoint(
                            offset.x.toInt(),
                            offset.y.toInt(),
                            Size(size.value.width, size.value.height)
                        )
                    },
                    onDoubleClick = { controlViewModel.stopTracking() }
                )
            }

            else -> {
                // Every other frame type, Wide included, gets a labeled placeholder with no tap
                // handler, so a double tap to stop tracking is its only gesture.
                CameraViewWidePlaceholder(
                    text = stringResource(R.string.stream_type_wide),
                    width = with(LocalDensity.current) { size.value.width.toDp() },
                    height = with(LocalDensity.current) { size.value.height.toDp() },
                    onDoubleClick = { controlViewModel.stopTracking() }
                )
            }
        }

        // The 88dp vertical padding keeps the panels clear of the top and bottom edges;
        // SpaceBetween spreads the left column, the settings tabs and the file tabs across the
        // width.
        Row(
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(horizontal = 16.dp, vertical = 88.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The left column's controls sit on a 40% opaque backdrop so they stay readable over
            // the video.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.J.copy(alpha = 0.4f), MaterialTheme.shapes.a)
            ) {
                // A click here only stops tracking.
                ControlProtectScreen(onClick = { controlViewModel.stopTracking() })
                // Tab clicks go straight to setEnabled through a method reference, with no local
                // state in between.
                StreamFrameTabs(streamFrames, onFrameClick = controlViewModel::setEnabled)
                // Checked on every recomposition, so the toggle appears or disappears as soon as
                // currentFrame changes.
                if (supportsFlyFollow(currentFrame)) {
                    FlyFollowToggle(onClick = controlViewModel::setFlyFollow)
                }
                AnimatedLaserMeasure(
                    modifier = Modifier.size(measureButtonSize),
                    label = stringResource(R.string.txt_measure),
                    onClick = { controlViewModel.toggleMeasure() }
                ) {
                    // With onCheckedChange null the Switch only displays state; the toggle goes
                    // through toggleMeasure, and the switch moves once measureEnabled emits the
                    // new value.
                    Switch(checked = measureEnabled, onCheckedChange = null)
                }
            }
            // The settings tabs and the file tabs share the one remembered settings instance.
            CameraSettingsTabs(streamType = currentFrame, props = settings)
            CameraFileTabs(controlViewModel, settings)
        }

        // Centered on the outer Box, so the cross marks the middle of the video area.
        Box(
            modifier = Modifier.align(Alignment.Center),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_center_cross),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.a
            )
            // Shown only while measuring; measureInfo is collected either way.
            if (measureEnabled) {
                // Range readout placed beside the center cross
                Column(
                    modifier = Modifier.offset(34.dp, 34.dp)
                ) {
                    // The distance is printed as-is with an "m" suffix, e.g. 125.4 shows as
                    // "RNG:125.4m"; this code does no rounding.
                    Text(
                        text = "RNG:${measureInfo.distance}m",
                        style = MaterialTheme.typography.o
                    )
                    // Latitude and longitude are printed raw inside parentheses, separated by a
                    // comma.
                    Text(
                        text = "(${measureInfo.latitude}, ${measureInfo.longitude})",
                        style = MaterialTheme.typography.o
                    )
                }
            }
        }
    }
}
