/*
 * Keeps the changed flags of one TitledButton call so the call can be repeated on restart. It ORs
 * in 1 to force the call to run, and it ignores the int argument given on restart.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Runs TitledButton again when its recompose scope restarts.
private class TitledButtonRecomposer(private val changed: Int) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, i: Int) {
        TitledButton(
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
