/*
 * Wraps a call to PwmMapItem for one PWMMapInfo as a composer-and-int function. It passes
 * changedFlags with its lowest bit set through y_2.r and does not use the changed argument.
 */
package biz.selrevio.pilot.bu.rcu.ui.receiver

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import biz.selrevio.protocol.bu.rcu.PWMMapInfo
import receiverscreen.PwmMapItem

class PwmMapInfoContent(
    private val pwmMapInfo: PWMMapInfo,
    private val changedFlags: Int
) : Function2<p, Int, Unit> {
    override fun invoke(composer: p, changed: Int) {
        PwmMapItem(pwmMapInfo, composer, y_2.r(changedFlags or 1))
    }
}
