package biz.selrevio.pilot.business.camera.viewmodels

/**
 * The view model's status listener that it adds to the camera controller in init and removes by
 * identity in onCleared. Written from its one caller, CameraViewModel: no file shows a call the
 * controller makes on it.
 */
class CameraStatusListener(val viewModel: CameraViewModel)
