package rcudebug

import app.rcu.RcuServiceController
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Written for the rebuild: the RC debug-info listener RcuDebugViewModel is (RcuDebugInitJob registers it with the
 * service controller, onCleared removes it). The first commit keeps no method of it; the debug data itself comes
 * through [RcuServiceController.debugData].
 */
interface RcuDebugInfoListener

/** The debug-info listeners registered with each controller (the controller class keeps no list of them). */
private val debugInfoListeners: MutableMap<RcuServiceController, MutableList<RcuDebugInfoListener>> =
    Collections.synchronizedMap(WeakHashMap())

fun RcuServiceController.addRcuDebugInfoListener(listener: RcuDebugInfoListener) {
    val list = debugInfoListeners.getOrPut(this) { CopyOnWriteArrayList() }
    if (listener !in list) list.add(listener)
}

fun RcuServiceController.removeRcuDebugInfoListener(listener: RcuDebugInfoListener) {
    debugInfoListeners[this]?.remove(listener)
}
