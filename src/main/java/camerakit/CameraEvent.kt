package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: an event the camera controller reports, which the view model hands back to it to acknowledge. */
class CameraEvent
