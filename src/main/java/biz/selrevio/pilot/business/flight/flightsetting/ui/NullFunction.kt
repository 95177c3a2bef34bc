/*
 * Fits any parameter typed (String) -> T?, since Nothing? is a subtype of every nullable type.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * 忽略参数，始终返回 null
 */
object NullFunction : (String) -> Nothing? {
    override fun invoke(p1: String): Nothing? = null
}
