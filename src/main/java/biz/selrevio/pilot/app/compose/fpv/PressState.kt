package biz.selrevio.pilot.app.compose.fpv

/**
 * Written for the rebuild from its callers: where a hold-to-confirm press stands (held, held long enough, let go early).
 */
enum class PressState {
    PRESSING,
    PRESS_SUCCESS,
    PRESS_CANSEL,
}
