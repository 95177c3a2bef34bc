/*
 * Builds the max distance dropdown body with one item per DroneTrackMaxDistanceType entry, in
 * entry order. Each item's text comes from that entry's getName, using the captured context and
 * speed unit. Its click runs a MaxDistanceSelectedAction that holds onMaxDistanceChange, the entry
 * and the shared expanded state, so a pick reports the entry and can close the dropdown.
 */
package biz.selrevio.pilot.app.compose.setting

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.logfile.SpeedUnit
import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType

/**
 * Dropdown content that lists every [DroneTrackMaxDistanceType] as a selectable item.
 */
class MaxDistanceDropdownContent(
    private val context: Context,
    private val speedUnit: SpeedUnit,
    private val onMaxDistanceChange: (DroneTrackMaxDistanceType) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val dirty: Int
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, index: Int) {
        var index2 = index
        // Masking 0x10 gives 0x10 and may return early, while 0x11 gives 0x11 and always builds
        // the items.
        if ((index2 and 0x51) == 0x10 && (composer as androidx.compose.runtime.w_2).H()) {
            composer.V()
            return
        }
        for (entry in DroneTrackMaxDistanceType.entries) {
            val modifier = androidx.compose.foundation.layout.q3_2.u(Modifier, 110f)
            val name = entry.getName(this.context, this.speedUnit)
            val composerImpl = composer as androidx.compose.runtime.w_2
            // Reuse the click action while its inputs stay unchanged
            composerImpl.b0(1618982084)
            val changed = composerImpl.h(this.onMaxDistanceChange) or composerImpl.h(entry) or composerImpl.h(this.expanded)
            var onClick: Any? = composerImpl.Q()
            // A new action replaces onClick when any of the three checks is true or when the prior
            // value is identical to o_2.a. Otherwise the prior object is passed on to the item
            // unchanged.
            if (changed || onClick === androidx.compose.runtime.o_2.a) {
                onClick = MaxDistanceSelectedAction(this.onMaxDistanceChange, entry, this.expanded)
                composerImpl.n0(onClick)
            }
            composerImpl.u(false)
            @Suppress("UNCHECKED_CAST")
            org.slf4j.helpers.g_2.v(modifier, null, name, 0L, onClick as () -> Unit, composerImpl, 6, 10)
        }
    }
}
