package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import kotlin.jvm.internal.Lambda

/**
 * Shared no-op for places that need a Function0<Any?> but where nothing should happen.
 */
object EmptyAction : Lambda<Any?>(0), Function0<Any?> {
    fun perform() {
        // 空操作
    }

    override fun invoke(): Any? {
        perform()
        return Unit
    }
}
