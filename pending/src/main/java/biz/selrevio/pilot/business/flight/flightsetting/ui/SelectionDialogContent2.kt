/*
 * Holds all arguments of a selection dialog and forwards them with the composer p1 to g_2.D;
 * changedFlags goes through y_2.r after or 1, so 6 becomes 7, while defaultFlags passes unchanged
 * and p2 is ignored.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer

class SelectionDialogContent2(
    private val title: String,
    private val value: String,
    private val arrays: Array<String>,
    private val isChannel: Boolean,
    private val selectCallback: (Int) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        org.slf4j.helpers.g_2.D(
            title,
            value,
            arrays,
            isChannel,
            selectCallback,
            p1,
            androidx.compose.runtime.y_2.r(changedFlags or 1),
            defaultFlags
        )
    }
}
