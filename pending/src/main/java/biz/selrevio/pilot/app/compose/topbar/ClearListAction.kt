/*
 * No-argument callback that empties the view model's messageQueue and then republishes
 * statusListFlow from that queue.
 */
package biz.selrevio.pilot.app.compose.topbar

import biz.selrevio.pilot.app.viewmodels.TopBarViewModel
import kotlin.collections.y_2
import kotlin.jvm.internal.Lambda

class ClearListAction(
    private val viewModel: TopBarViewModel,
) : Lambda<Unit>(0), () -> Unit {


    fun clearList() {
        val model = viewModel
        val queue = model.messageQueue
        queue.clear()
        // Publish a snapshot of the now empty queue
        do {
            // Each pass rereads the value, so compareAndSet succeeds only when no other write
            // happened between the read and the set; current serves only that check.
            val flow = model.statusListFlow
            val current = flow.value
        } while (!flow.compareAndSet(current, y_2.s4(queue)))
    }

    override fun invoke() {
        clearList()
    }

}
