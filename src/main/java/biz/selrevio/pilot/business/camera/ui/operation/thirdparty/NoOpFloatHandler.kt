/*
 * Singleton float callback that ignores every value it receives.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

internal object NoOpFloatHandler : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Empty
    }
}
