/*
 * Adds a new c_2 listener to controller.a, then suspends until the producer closes, when b_2
 * removes that listener.
 */
package androidx.work.impl.constraints.controllers

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class d_2(
    private val controller: e_2,
) {
    suspend fun invoke(producer: ProducerScope<Boolean>) {
        val listener: c_2 = c_2(controller, producer)
        controller.a.addListener(listener)
        val action: b_2 = b_2(controller, listener)
        producer.awaitClose(action)
    }
}
