/*
 * Keeps the UI brightness in step with the device, letting the device win only when the two differ
 * by more than 5.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import messages.IlluminatorDevice
import kotlin.math.abs

/**
 * 设备发来的与界面相差超过 5 时，以设备为准
 * @param illuminator 设备
 * @param brightness 亮度
 */
@Composable
fun BrightnessSyncEffect(
    illuminator: IlluminatorDevice,
    brightness: MutableIntState
) {
    // Runs again each time the status object changes.
    LaunchedEffect(illuminator.status) {
        // A null status counts as brightness 0.
        val deviceBrightness = illuminator.status?.let { it.brightness.toInt() } ?: 0
        // With the UI at 50, a device value of 53 is ignored, but 60 gives a gap of 10 and sets
        // the UI to 60.
        if (abs(brightness.intValue - deviceBrightness) > 5) brightness.intValue = deviceBrightness
    }
}
