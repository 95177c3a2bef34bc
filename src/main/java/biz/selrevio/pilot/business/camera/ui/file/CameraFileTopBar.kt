package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.camera.model.CameraName

/**
 * Written for the rebuild (missing from the first commit): the camera file pages' top bar, worked out
 * from its caller CameraFileHeader (cameraName and onBack) and its neighbours (FileBackIcon,
 * BackClickHandler): the back button at the start, then the camera's name.
 */
@Composable
fun CameraFileTopBar(cameraName: CameraName, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = remember(onBack) { BackClickHandler(onBack) }, content = FileBackIcon)
        Text(cameraName.identifier, style = MaterialTheme.typography.titleSmall)
    }
}
