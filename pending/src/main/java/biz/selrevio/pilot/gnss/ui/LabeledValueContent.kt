/*
 * Renders InfoRow with the label and value fixed at construction, passing the stored changed flags
 * with their lowest bit set through updateChangedFlags.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.InfoRow

class LabeledValueContent(
    private val text: String,
    private val value: String,
    private val changed: Int
) : (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, int: Int) {
        InfoRow(
            text,
            value,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
