/*
 * Shared no-op callback that does nothing when invoked.
 */
package biz.selrevio.pilot.business.flight.flycontrol

/** 空操作。 */
internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
