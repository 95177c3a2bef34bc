package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraFileButtonContent
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraFileCallbackInvoker
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * Written for the rebuild (missing from the first commit): the camera view's right-hand column of
 * setting shortcuts that the hub's camera screens place beside their action column
 * (KeySettingListAndGimbalControl.kt j, and as CameraControls.SettingShortcuts in CameraControlOverlays.kt k and l).
 * Of its content the first commit holds the file button's pieces (CameraFileButtonContent, CameraFileCallbackInvoker):
 * it is shown when [props] carry a file action. The settings dropdown it opens in the app
 * (DropdownMenuContent and the pages it shows) is not in the first commit's start closure.
 */
@Composable
fun CameraSettingPanel(controlViewModel: CameraViewModel, props: CameraSettingProps) {
    Column(horizontalAlignment = Alignment.End) {
        val onCameraFileClick = props.onCameraFileClick
        if (onCameraFileClick != null) {
            @Suppress("UNCHECKED_CAST")
            val onClick = remember(onCameraFileClick) { CameraFileCallbackInvoker(onCameraFileClick as () -> Unit) }
            Button(onClick = onClick, content = CameraFileButtonContent)
        }
    }
}
