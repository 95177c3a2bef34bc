/*
 * A singleton callback that accepts any argument, including null, and returns null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

/** 忽略参数并始终返回 null 的回调 */
object NullResultLambda2 : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
