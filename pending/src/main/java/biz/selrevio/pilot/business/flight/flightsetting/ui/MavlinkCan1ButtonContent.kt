package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * MAVLink CAN1 按钮内容
 */
object MavlinkCan1ButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        `$this$Button`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // With unchanged flags and a skipping composer, the earlier label is reused and nothing is
        // emitted.
        if ((`$changed` and 0x51) == 0x10) {
        if (`$composer`.skipping) {
        `$composer`.skipToGroupEnd()
        return
    }
        }
        // The label is the fixed text "MavlinkCAN1", so it stays the same in every locale.
        androidx.compose.material3.el.b(
            "MavlinkCAN1",
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            androidx.compose.material3.z_2.L(`$composer`).o,
            `$composer`,
            0x6,
            0,
            0xfffe
        )
    }
}
