/*
 * Shared no-op mapper: every input, null included, yields null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * 忽略参数、始终返回 null 的回调。
 */
internal object IgnoreValueLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
