package biz.selrevio.protocol.camera.siyi

/**
 * The camera models, matched by the model code the camera reports. Only the models the code (in the build and in
 * pending/) names are here; their codes are placeholders in declaration order (UNKNOW: -1).
 */
enum class CameraModel(val value: Int) {
    A2MINI(0),
    ZT_AD(1),
    MT11(2),
    ZT_3(3),
    SUPER_MINI(4),
    ZT_NIGHT(5),
    VIRTUAL_A9(6),
    E900_PRO_4K_FPV(7),
    E620_4K_FPV(8),
    FPV_4K_PRO(9),
    FPV_4K(10),
    RT6(11),
    ZT30(12),
    ZT6(13),
    ZR10(14),
    ZT30D(15),
    ZR30D(16),
    ZR30(17),
    A8MINI(18),
    R1M(19),
    R1(20),

    /** No model reported (yet). */
    UNKNOW(-1)
}
