package biz.selrevio.pilot.business.camera.viewmodels

/**
 * Written for the rebuild from its callers: the AI recognition state of the camera view (off, recognising, tracking a
 * target). The mode switch turns OFF into ON and ON into OFF; a tracking result moves to TRACKING, a lost target back to ON.
 */
enum class AiRecState {
    OFF,
    ON,
    TRACKING,
}
