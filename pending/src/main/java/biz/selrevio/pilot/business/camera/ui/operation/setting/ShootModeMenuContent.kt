/*
 * Composable row content for the shooting menu, drawn on a black background with the theme's
 * extra-small shape. For burst or continuous capture it first shows an extra control, then the
 * mode selector. Each control writes back through an updater built from the view model and the
 * picture-parameter state. Because param.value is read during composition, the row recomposes when
 * the mode or the burst count changes.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.camera.AdvancedTakePictureParam
import app.camera.CaptureMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

/**
 * 拍照模式选择内容
 */
class ShootModeMenuContent(
    private val param: State<AdvancedTakePictureParam>,
    private val controlViewModel: CameraControlViewModel
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        // The ColumnScope receiver of the function type arrives as invoke's first parameter, and
        // with() brings it back into scope.
        with(p1) {
            Row(
                modifier = Modifier
                    .background(color = Color.Black, shape = MaterialTheme.shapes.extraSmall)
            ) {
                // Burst mode adds a count menu and continuous mode adds an interval menu; every
                // other mode shows the mode selector alone.
                if (param.value.captureMode == CaptureMode.BURST) {
                    // When the burst parameters are null, the count menu shows 3.
                    BurstCountMenu(
                        param.value.burstPictureParam?.count ?: 3,
                        onValueChange = ParamIntUpdater(controlViewModel, param)
                    )
                    Spacer(Modifier.width(8.dp))
                } else if (param.value.captureMode == CaptureMode.CONTINUOUS) {
                    ContinuousMenu(
                        2,
                        onIntervalChange = ParamFieldUpdater(controlViewModel, param)
                    )
                    Spacer(Modifier.width(8.dp))
                }
                //SHOOTING MODE
                ShootModeMenu(
                    param.value.captureMode,
                    onModeChanged = ModeChangeHandler(controlViewModel, param)
                )
                Spacer(Modifier.width(8.dp))

            }
        }
    }
}
