package biz.selrevio.pilot.app.compose.fpv

/** What the flight view shows full screen: camera A's video or the air route (only the entries callers name). */
enum class CameraFullScreenName {
    CameraA,
    AirRoute
}
