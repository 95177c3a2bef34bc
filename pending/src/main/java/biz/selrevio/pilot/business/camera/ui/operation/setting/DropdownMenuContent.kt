/*
 * Renders a settings popup body as a row: a vertical strip of icon tabs and, beside it, the panel
 * for whichever MenuType the shared menuType state holds. Tabs other than Camera appear only when
 * their support flags allow, and each tab's click handler is built from the same menuType state.
 * Because menuType.value is read during composition, any write to that state recomposes both the
 * tab highlight and the panel choice.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import biz.selrevio.pilot.business.camera.ui.operation.setting.camera.CameraFunctionSettings
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import com.reebot.unigcs.R
import screens.AiSettingScreen
import screens.ClickableIconButton
import screens.ControlPanel
import settings.AppSettingScreens

class DropdownMenuContent(
    private val width: Dp,
    private val height: Dp,
    private val menuType: MutableState<MenuType?>,
    private val cameraFunctionSettingProps: CameraFunctionSettingProps,
    private val controlViewModel: CameraControlViewModel,
    private val onCameraFile: () -> Unit,
    private val dirty: Int,
    private val gimbalFunctionSettingProps: GimbalFunctionSettingProps,
    private val supportAI: Boolean,
    private val supportPresetPoint: Boolean
) : (ColumnScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The row is sized by the captured width and height, so the tab strip and the panel share
        // that fixed area.
        Row(
            modifier = Modifier
                .width(width)
                .height(height)
        ) {
            // Vertical tab bar; the selected tab's settings are shown beside it
            Column(modifier = Modifier.fillMaxHeight()) {
                // The Camera tab is always present; remember keyed on menuType keeps the same
                // action object across recompositions until a different state object is passed in.
                ClickableIconButton(
                    id = R.drawable.ic_camera_prop,
                    onClick = remember(menuType) { SelectCameraMenuAction(menuType) },
                    isSelected = menuType.value == MenuType.Camera
                )
                // The gimbal tab shows if any of five flags is set: gimbal work mode, serial baud
                // rate, channel, ACC or IMU support; with all five false it is left out.
                if (gimbalFunctionSettingProps.run {
                        workModeSettingProps.supportGimbalWorkMode
                                || workModeSettingProps.supportSerialBaudRate
                                || supportChannel || supportACC || supportIMU
                    }) {
                    ClickableIconButton(
                        id = R.drawable.ic_gimbal_prop,
                        onClick = remember(menuType) { SelectGimbalMenuAction(menuType) },
                        isSelected = menuType.value == MenuType.Gimbal
                    )
                }
                // The AI and preset-point tabs depend only on the constructor flags.
                if (supportAI) {
                    ClickableIconButton(
                        id = R.drawable.ic_menu_ai,
                        onClick = remember(menuType) { SelectAiMenu(menuType) },
                        isSelected = menuType.value == MenuType.AI
                    )
                }
                if (supportPresetPoint) {
                    ClickableIconButton(
                        id = R.drawable.ic_pre_point_prop,
                        onClick = remember(menuType) { SelectPrePointMenu(menuType) },
                        isSelected = menuType.value == MenuType.PrePoint
                    )
                }
            }
            // The panel choice does not re-check the support flags, so a menuType of Gimbal, AI or
            // PrePoint still shows its panel even when that tab is hidden; null shows no panel,
            // only the tab strip.
            when (menuType.value) {
                MenuType.Camera -> {
                    CameraFunctionSettings(
                        cameraFunctionSettingProps,
                        controlViewModel,
                        onCameraFile
                    )
                }

                MenuType.Gimbal -> {
                    AppSettingScreens.GimbalFunctionSettings(
                        gimbalFunctionSettingProps = gimbalFunctionSettingProps,
                        controlViewModel = controlViewModel
                    )
                }

                MenuType.AI -> {
                    AiSettingScreen(
                        controlViewModel = controlViewModel
                    )
                }

                // The preset-point tab opens ControlPanel with the view model.
                MenuType.PrePoint -> {
                    ControlPanel(
                        controlViewModel = controlViewModel
                    )
                }

                else -> Unit
            }
        }
    }
}
