/*
 * Accepts a Boolean callback value and ignores it.
 */
package biz.selrevio.pilot.business.camera.viewmodels

internal object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(data: Boolean) {
        // No-op.
    }
}
