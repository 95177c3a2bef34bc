package camera

/**
 * Written for the rebuild (missing from the first commit): the mode byte of the camera's flight
 * follow status (0xca), matched by position; no match leaves the status without a mode (null). No
 * file of the first commit names a mode, so none is known.
 */
enum class FlyFollowMode {
    ;
}
