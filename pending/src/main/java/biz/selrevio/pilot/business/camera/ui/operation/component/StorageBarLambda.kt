package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Composable content taking composer and change flags; both are ignored and the captured values go
 * to CircularProgress unchanged.
 */
class StorageBarLambda(
    private val modifier: Modifier,
    private val totalGB: Float,
    private val availableGB: Float,
    private val availableColor: Long,
    private val usedColor: Long,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        CircularProgress(
            modifier = modifier,
            totalGB = totalGB,
            availableGB = availableGB,
            availableColor = availableColor,
            usedColor = usedColor,
        )
    }
}
