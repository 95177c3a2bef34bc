/*
 * Each call builds a new HeartbeatListener bound to the view model.
 */
package biz.selrevio.pilot.business.camera.viewmodels

class CreateSettingsLambda(private val viewModel: CameraViewModel) : () -> HeartbeatListener {
    override fun invoke(): HeartbeatListener = HeartbeatListener(viewModel)
}
