package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.Composable
import app.camera.AlignMode

/**
 * Written for the rebuild (missing from the first commit): the action bar at the top of the camera
 * view's left-hand column (CameraControlOverlays.kt l). Like the column of the other camera screen
 * (KeySettingListAndGimbalControl.kt j), whose first item is the gimbal turn picker, it offers the gimbal turns
 * ([GimbalDirectionPicker] with its default directions); the chosen one goes to [onAction].
 */
object ActionBars {

    @Composable
    fun ActionBar(onAction: (AlignMode) -> Unit) {
        GimbalDirectionPicker(onChange = onAction)
    }
}
