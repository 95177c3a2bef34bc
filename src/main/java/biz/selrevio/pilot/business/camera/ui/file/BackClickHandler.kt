/*
 * Forwards each invocation to onBack with no extra checks or state.
 */
package biz.selrevio.pilot.business.camera.ui.file

class BackClickHandler(
    private val onBack: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onBack.invoke()
    }
}
