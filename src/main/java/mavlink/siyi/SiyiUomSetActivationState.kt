package mavlink.siyi

import com.divpundir.mavlink.api.MavEnum

/**
 * Written for the rebuild (missing from the first commit): the SIYI dialect's enum whose only entry, value 50001,
 * its companion SiyiEnumCompanion maps.
 */
enum class SiyiUomSetActivationState(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    SIYI_UOM_SET_ACTIVATION_STATE(50001u),
}
