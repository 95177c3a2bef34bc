/*
 * Draws the capture button's icon from four state holders. Each State's value is read inside
 * invoke, so the button recomposes when any of them changes. A missing SD card takes priority over
 * everything else. Without advanced capture support the plain picture icon shows. With it, a
 * progress ring wraps the icon while capturing; otherwise continuous mode swaps in a white circle
 * holding ContinuousCaptureContent.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.camera.AdvancedTakePictureParam
import app.camera.CaptureMode
import com.reebot.unigcs.R

// Composable: 拍照按钮图标（无SD卡 / 普通拍照 / 拍摄中进度圈 / 连拍标签）
class CaptureButtonContent(
    private val sdcardMountState: State<Boolean>,
    private val supportAdvancedTakePicture: State<Boolean>,
    private val isCapturing: State<Boolean>,
    private val advancedTakePictureParam: State<AdvancedTakePictureParam>
) {
    @Composable
    operator fun invoke() {
        // Checked first: with no SD card mounted, the no-card icon shows whatever the capture
        // state or mode.
        if (sdcardMountState.value) {
            if (supportAdvancedTakePicture.value) {
                Box(contentAlignment = Alignment.Center) {
                    // The ring uses matchParentSize, so it takes the Box's size from the Icon
                    // drawn beside it rather than setting that size itself.
                    if (isCapturing.value) {
                        CircularProgressIndicator(
                            modifier = Modifier.matchParentSize(),
                            color = MaterialTheme.colorScheme.primary,
                            strokeWidth = 3.dp
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_take_picture),
                            contentDescription = null
                        )
                    } else {
                        // Example: card mounted, advanced capture supported, not capturing and
                        // mode CONTINUOUS gives the white circle; any other mode falls through to
                        // the plain picture icon.
                        if (advancedTakePictureParam.value.mode == CaptureMode.CONTINUOUS) {
                            Surface(
                                modifier = Modifier.matchParentSize(),
                                shape = CircleShape,
                                color = Color.White,
                                content = { ContinuousCaptureContent(advancedTakePictureParam)() }
                            )
                        } else {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_take_picture),
                                contentDescription = null
                            )
                        }
                    }
                }
            } else {
                // Devices without advanced capture get the plain icon, so isCapturing and the
                // capture mode are not read on this path.
                Icon(
                    painter = painterResource(id = R.drawable.ic_take_picture),
                    contentDescription = null
                )
            }
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_no_sdcard),
                contentDescription = null
            )
        }
    }
}
