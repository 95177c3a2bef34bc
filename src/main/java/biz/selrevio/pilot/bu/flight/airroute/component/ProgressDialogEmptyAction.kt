/*
 * Shared function value whose invoke does nothing when called.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

/** 空操作 */
internal val ProgressDialogEmptyAction: () -> Unit = object : () -> Unit {
    override operator fun invoke() {
    }
}
