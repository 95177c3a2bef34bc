/*
 * Recompose callback that redraws DeleteItemcontent for the stored item and delete callback. It
 * ignores the incoming flags and passes the stored changed flags, with bit 0x1 set, through
 * updateChangedFlags.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity
import screens.DeleteItemcontent

class DeleteItemContentAction(
    private val item: GripperDeviceEntity,
    private val deleteCallback: () -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        DeleteItemcontent(
            item,
            deleteCallback,
            composer,
            updateChangedFlags(changed or 0x1)
        )
    }
}
