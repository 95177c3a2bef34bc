package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.camera.ZoomType
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel
import com.reebot.unigcs.R
import java.io.File

/**
 * Written for the rebuild (missing from the first commit), from its one caller, the hub's U(): the
 * third-party camera's control bar. It offers what the camera view model has calls for: local
 * recording (toggleLocalRecording) and zoom in/out while pressed (manualZoom, Stop on release, as
 * ZoomInHandler/ZoomOutHandler do). The view models have no plain take-photo call, so no shutter
 * button is drawn. The mount, stabilisation, option and cycle-priority flags are taken as the
 * caller passes them; only hasZoomSupport changes what is shown.
 */
@Composable
fun ControlBarContent(
    mavlinkControlViewModel: MavlinkCameraViewModel,
    controlViewModel: CameraViewModel,
    hasMountSupport: Boolean,
    hasZoomSupport: Boolean,
    isStabilized: Boolean,
    optionEnabled: Boolean,
    enableCyclePriority: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val recording by controlViewModel.isRecording.collectAsState()
    Column(
        modifier = modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Recordings go under the app's external files ("record"); the view model creates the folder.
        Image(
            painter = painterResource(if (recording) R.drawable.ic_recording else R.drawable.ic_record),
            contentDescription = stringResource(R.string.camera_record),
            modifier = Modifier
                .size(40.dp)
                .pointerInput(controlViewModel) {
                    detectTapGestures(onTap = {
                        val dir = File(context.getExternalFilesDir(null), "record").absolutePath
                        controlViewModel.toggleLocalRecording(dir, {}, {})
                    })
                },
        )
        if (hasZoomSupport) {
            ZoomButton(R.drawable.ic_zoom_in) { pressed -> controlViewModel.manualZoom(if (pressed) ZoomType.In else ZoomType.Stop) }
            ZoomButton(R.drawable.ic_zoom_out) { pressed -> controlViewModel.manualZoom(if (pressed) ZoomType.Out else ZoomType.Stop) }
        }
    }
}

/** A zoom button: true while pressed, false on release. */
@Composable
private fun ZoomButton(icon: Int, onPress: (Boolean) -> Unit) {
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier
            .size(36.dp)
            .pointerInput(icon) {
                detectTapGestures(onPress = {
                    onPress(true)
                    tryAwaitRelease()
                    onPress(false)
                })
            },
    )
}
