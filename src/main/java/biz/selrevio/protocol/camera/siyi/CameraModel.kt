package biz.selrevio.protocol.camera.siyi

/**
 * The camera models, matched by the model code the camera reports. Only the models the code in the build names are
 * here; their codes are placeholders in declaration order.
 */
enum class CameraModel(val value: Int) {
    A2MINI(0),
    ZT_AD(1),
    MT11(2),
    ZT_3(3),
    SUPER_MINI(4)
}
