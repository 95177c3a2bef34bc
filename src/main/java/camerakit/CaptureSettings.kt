package camerakit

import app.camera.CaptureMode

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the photo capture settings the capture screen chose (single shot at start). */
data class CaptureSettings(val captureMode: CaptureMode)
