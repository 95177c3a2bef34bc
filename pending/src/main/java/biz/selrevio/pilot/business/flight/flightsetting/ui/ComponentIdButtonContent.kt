package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer

/**
 * Component ID 文本内容
 */
object ComponentIdButtonContent : (Composer, Int) -> Unit {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // This lambda has no parameters of its own, so the skip test checks only the low flag
        // bits.
        if ((`$changed` and 0xb) == 0x2) {
        if (`$composer`.skipping) {
        `$composer`.skipToGroupEnd()
        return
    }
        }
        // The label is the fixed text "componentId", not a string resource.
        androidx.compose.material3.el.b(
            "componentId",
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
            null,
            `$composer`,
            0x6,
            0,
            0x1fffe
        )
    }
}
