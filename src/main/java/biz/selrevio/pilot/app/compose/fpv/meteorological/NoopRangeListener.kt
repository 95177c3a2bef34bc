/*
 * A (Long, Long) -> Unit singleton that ignores both arguments and does nothing.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

object NoopRangeListener : (Long, Long) -> Unit {
    override fun invoke(start: Long, end: Long) = Unit
}
