package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable content; the captured values go to CircularProgress unchanged.
 */
fun StorageBarLambda(
    modifier: Modifier,
    totalGB: Float,
    availableGB: Float,
    availableColor: Long,
    usedColor: Long,
): @Composable () -> Unit = {
        CircularProgress(
            modifier = modifier,
            totalGB = totalGB,
            availableGB = availableGB,
            availableColor = availableColor,
            usedColor = usedColor,
        )
}
