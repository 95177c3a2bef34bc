/*
 * Replays an IlluminatorControls call with the arguments captured at construction, so the composer
 * can rerun that call on its own when it recomposes.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorStrobeModeItem
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import messages.IlluminatorDevice
import biz.selrevio.pilot.app.compose.fpv.IlluminatorControls

/**
 * 重组时以保存的参数重新调用 IlluminatorControls。
 */
class IlluminatorPanelRecomposer(
    private val modifier: Modifier,
    private val illuminator: IlluminatorDevice,
    private val illuminatorStrobeModeItems: List<IlluminatorStrobeModeItem>,
    private val zIndex: Float,
    private val illuminatorViewModel: IlluminatorViewModel,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        // The saved changed flags get their lowest bit set and are passed through
        // updateChangedFlags before the call; the default mask is passed on unchanged. The force
        // argument of invoke is not forwarded.
        IlluminatorControls(
            modifier,
            illuminator,
            illuminatorStrobeModeItems,
            zIndex,
            illuminatorViewModel,
            composer,
            updateChangedFlags(changed or 0x0001),
            default
        )
    }
}
