package biz.selrevio.pilot.bu.flight.airroute.model

/**
 * Written for the rebuild: one entry of the photo-capture menus of the tilt and survey settings,
 * the mode and the name shown for it (TiltSetting builds one per TakePhotoMode it offers).
 */
class CaptureModeData(
    val takePhotoMode: TakePhotoMode,
    val name: String,
)
