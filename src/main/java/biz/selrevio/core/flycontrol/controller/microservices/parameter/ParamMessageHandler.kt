package biz.selrevio.core.flycontrol.controller.microservices.parameter

import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.common.ParamValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

/**
 * Written for the rebuild (missing from the first commit): what FlyController runs, in a coroutine of its own,
 * for each PARAM_VALUE the vehicle sends (`new ParamMessageHandler(parameter, message, null)` handed to launch).
 * It files the value in ParameterController's cache, and, for a value of the list (an index other than 65535),
 * in the by-index table, the progress and the list flow, ending the download once every index is in; then it
 * completes the read or write that waits on this name.
 */
class ParamMessageHandler(
    private val controller: ParameterController,
    private val message: MavMessage<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val value = message as? ParamValue ?: return
        controller.mutex.withLock {
            controller.lastUpdateTime = System.currentTimeMillis()
            controller.paramCache[value.paramId] = value
            val index = value.paramIndex.toInt()
            if (index != 0xFFFF) {
                val count = value.paramCount.toInt()
                // A new download (reset empties the list flow) or a changed count starts the table again.
                if (count != controller.paramCount || controller.paramList.value.isEmpty()) {
                    if (count != controller.paramCount || controller.paramsByIndex.size >= count) {
                        controller.paramsByIndex.clear()
                    }
                    controller.paramCount = count
                    controller.pendingIndexes.clear()
                    (0 until count).filterTo(controller.pendingIndexes) { it !in controller.paramsByIndex }
                }
                controller.paramsByIndex[index] = value
                controller.pendingIndexes.remove(index)
                controller.lastParamIndex = index.toShort()
                controller.progress = if (count > 0) controller.paramsByIndex.size.toFloat() / count else 1f
                controller.paramList.value = controller.paramsByIndex.toSortedMap().values.toList()
                if (controller.pendingIndexes.isEmpty() && controller.state == ComponentHolder.REQUESTING) {
                    controller.state = ComponentHolder.IDLE
                    controller.job?.cancel()
                }
            }
        }
        controller.pending.remove(value.paramId)?.complete(value)
    }
}
