/*
 * Stateless singleton callback that does nothing, for slots needing a () -> Unit.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // Empty
    }
}
