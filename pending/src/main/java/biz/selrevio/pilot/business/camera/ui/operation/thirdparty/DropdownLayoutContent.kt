/*
 * Builds a dropdown's body as a ColumnScope lambda. The lambda holds a padded column with a
 * display-mode selector and a camera-line selector. Each selector gets its state's current value
 * and a handler built around the one shared CameraControlViewModel.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.camera.ui.VideoDisplayMode
import biz.selrevio.pilot.camera.ui.operation.CameraLineOption
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import shared.DisplayModeSelector
import widgets.CameraLineSelector

fun DropdownLayoutContent(
    cameraLineType: MutableState<CameraLineOption>,
    videoDisplayMode: MutableState<VideoDisplayMode>,
    controlViewModel: CameraControlViewModel
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
    ) {
        // Values are read inside the lambda, so Compose recomposes it when either state changes.
        DisplayModeSelector(videoDisplayMode.value, ControlEventDispatcher(controlViewModel))
        CameraLineSelector(cameraLineType.value, ControlActionForwarder(controlViewModel))
    }
}
