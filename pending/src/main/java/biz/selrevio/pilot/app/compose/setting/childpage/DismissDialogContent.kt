/*
 * Re-runs CountdownDialog with its dismiss callback and a Composer, forcing recomposition by
 * setting the lowest bit of the stored changed flags.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import flightsetting.CountdownDialog

class DismissDialogContent(
    private val dismissCallback: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        CountdownDialog(dismissCallback, composer, updateChangedFlags(changed or 1))
    }
}
