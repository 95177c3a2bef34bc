/*
 * Supplies a Material 3 icon drawn from the brightness drawable as a parameterless composable
 * content lambda.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * A null contentDescription leaves the icon without an accessibility label.
 */
internal val BrightnessIconContent: @Composable () -> Unit = {
        // Tinted with the current content colour.
        Icon(painterResource(R.drawable.ic_brightness), null)
}
