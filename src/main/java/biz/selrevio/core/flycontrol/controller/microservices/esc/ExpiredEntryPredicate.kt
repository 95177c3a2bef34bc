/*
 * Tests whether an ESC entry's timestamp is older than the controller's timeoutMillis. With a 500
 * ms timeout, an entry stamped 600 ms ago is expired and one exactly 500 ms old is not.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc

import messages.EscNode

class ExpiredEntryPredicate(private val escController: EscController) : (MutableMap.MutableEntry<Int, EscNode>) -> Boolean {

    override fun invoke(entry: MutableMap.MutableEntry<Int, EscNode>): Boolean =
        System.currentTimeMillis() - entry.value.timestamp > escController.timeoutMillis
}
