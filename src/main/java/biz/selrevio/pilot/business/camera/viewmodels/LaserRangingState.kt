package biz.selrevio.pilot.business.camera.viewmodels

/**
 * Written for the rebuild (missing from the first commit), from its caller CameraViewModel: the
 * laser rangefinder's state (off at start).
 */
enum class LaserRangingState {
    OFF,
}
