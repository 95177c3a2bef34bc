package androidx.work.impl.model

import androidx.work.l0_2
import kotlinx.coroutines.flow.FlowCollector

class t_2(
    val a: FlowCollector<l0_2?>
) : FlowCollector<List<q>> {

    override suspend fun emit(value: List<q>) {
        // Emits the first item's mapped value, or null when the list is empty.
        val item = value.firstOrNull()?.a()
        // Null is emitted as well, so an empty list reaches collectors as null.
        a.emit(item)
    }
}
