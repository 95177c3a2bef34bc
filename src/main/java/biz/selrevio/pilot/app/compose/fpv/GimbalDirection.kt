package biz.selrevio.pilot.app.compose.fpv

/**
 * Written for the rebuild from its callers: the direction a gimbal move or step button sends.
 */
enum class GimbalDirection {
    UP,
    DOWN,
    LEFT,
    RIGHT,
}
