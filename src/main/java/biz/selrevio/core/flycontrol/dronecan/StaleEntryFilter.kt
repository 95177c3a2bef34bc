/*
 * Marks a multi-frame buffer entry as stale when now minus its timestamp exceeds the link timeout.
 */
package biz.selrevio.core.flycontrol.dronecan

import messages.MultiFrameBuffer

class StaleEntryFilter(private val now: Long, private val escLink: EscLink) :
    (MutableMap.MutableEntry<String, MultiFrameBuffer>) -> Boolean {
    override fun invoke(it: MutableMap.MutableEntry<String, MultiFrameBuffer>): Boolean {
        return now - it.value.timestamp > escLink.timeoutMs
    }
}
