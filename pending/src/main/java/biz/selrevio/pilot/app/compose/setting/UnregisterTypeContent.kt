/*
 * Renders UnregisterTypeSelector with the captured unregister type and selection callback. Invoke
 * ignores its own flags and passes the stored changed value, with bit 1 set, through
 * updateChangedFlags. The value is not recomputed from the current call.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.bu.common.intent.http.model.UnregisterType
import screens.UnregisterTypeSelector

class UnregisterTypeContent(
    private val unregisterType: UnregisterType,
    private val selectCallback: (Int) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        UnregisterTypeSelector(
            unregisterType,
            selectCallback,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
