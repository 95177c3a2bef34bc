package biz.selrevio.pilot.business.camera.ui.operation.setting

/**
 * Written for the rebuild from its callers: the page the camera settings dropdown shows, in the dropdown's order.
 */
enum class MenuType {
    Camera,
    Gimbal,
    AI,
    PrePoint,
}
