/*
 * Singleton for (RcuDebugData) -> Unit parameters; each value passed in is discarded.
 */
package biz.selrevio.pilot.rcuservice.debug

import biz.selrevio.protocol.bu.rcu.RcuDebugData

/** 忽略调试数据的空实现。 */
internal object IgnoreDebugDataConsumer : (RcuDebugData) -> Unit {
    override fun invoke(it: RcuDebugData) = Unit
}
