/*
 * Adapts a full-screen action into a plain no-argument function object.
 */
package biz.selrevio.pilot.camera.ui.floating

internal class FullScreenCallback(
    private val onFullScreen: () -> Unit,
) : () -> Unit {

    override fun invoke() = onFullScreen()

}
