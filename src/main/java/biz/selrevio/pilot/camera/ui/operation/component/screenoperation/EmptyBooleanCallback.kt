/*
 * Shared no-op handler for Boolean callbacks; every value is ignored.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

internal object EmptyBooleanCallback: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
