/*
 * Captures a modifier, a FlyControlViewModel and Compose flag values, and when invoked with a
 * Composer renders FlyControlPanel with them. It passes on the captured changed flags with the
 * lowest bit set, through updateChangedFlags, together with the captured defaults.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlViewModel
import hud.FlyControlPanel
import kotlin.jvm.internal.Lambda

class FlyControlContent(
    private val modifier: Modifier,
    private val flyControlViewModel: FlyControlViewModel,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        FlyControlPanel(
            modifier,
            flyControlViewModel,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
