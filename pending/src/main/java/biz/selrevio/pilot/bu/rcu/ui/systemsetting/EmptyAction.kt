package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import g9.NoArgAction
import kotlin.jvm.internal.Lambda

/**
 * Shared no-op for places that need a NoArgAction but where nothing should happen.
 */
object EmptyAction : Lambda<Any?>(0), NoArgAction {
    fun perform() {
        // 空操作
    }

    override fun invoke(): Any? {
        perform()
        return Unit
    }
}
