/*
 * Stores every argument of a MeteorologicalValueField call and replays them when invoked as a
 * (Composer?, Int) -> Unit, with dateText passed as the field's value.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier

class DateFieldContent(
    private val label: String,
    private val dateText: String,
    private val height: Float,
    private val modifier: Modifier,
    private val placeholderRes: Int,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        // The flags argument is not used; the stored changed value, with its lowest bit set, goes
        // through y_2.r, and defaultFlags is passed on as mask0.
        MeteorologicalValueField(
            label = label,
            value = dateText,
            height = height,
            modifier = modifier,
            placeholderRes = placeholderRes,
            enabled = enabled,
            onClick = onClick,
            composer = composer,
            changed = y_2.r(changed or 0x1),
            mask0 = defaultFlags
        )
    }
}
