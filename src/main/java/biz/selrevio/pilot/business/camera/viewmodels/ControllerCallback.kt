package biz.selrevio.pilot.business.camera.viewmodels

/**
 * The view model's callback object that it registers with the camera controller in init and
 * removes by identity in onCleared. Written from its one caller, CameraViewModel: no file shows
 * a call the controller makes on it.
 */
class ControllerCallback(val viewModel: CameraViewModel)
