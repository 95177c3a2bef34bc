/*
 * Restart lambda that calls TelemetryItem again with the two resource ids, the value text and the
 * captured changed and default masks.
 */
package biz.selrevio.pilot.app.compose.telemetry.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.TelemetryItem
import kotlin.jvm.internal.Lambda

class TelemetryItemComposable(
    private val painterId: Int,
    private val nameId: Int,
    private val value: String,
    private val changed: Int,
    private val default: Int,
) :
    Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // default is passed through unchanged, and only the changed mask gets its force bit.
        TelemetryItem(
            painterId,
            nameId,
            value,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
