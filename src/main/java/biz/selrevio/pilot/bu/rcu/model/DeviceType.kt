package biz.selrevio.pilot.bu.rcu.model

/**
 * Model of the handheld remote controller, which picks its channel and key layout (RcuChannel):
 * MK15, MK32, UniRC 7 (Standard_94/Pro94), UniRC 10 (10-inch A2) and RC55 (00BE).
 */
enum class DeviceType {
    MK15,
    MK32,
    UNIRC7,
    UNIRC10,
    RC55;

    companion object {
        /**
         * The model named by the controller's device info (DeviceInfo.deviceType), matched by name
         * without regard to case; an unknown name is MK15, the default model of DeviceTypeDetector.
         */
        @JvmStatic
        fun getType(type: String): DeviceType =
            entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: MK15
    }
}
