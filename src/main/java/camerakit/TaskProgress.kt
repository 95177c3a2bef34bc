package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: a camera task's state and its progress in percent. */
data class TaskProgress(val state: TaskState, val progress: Int)
