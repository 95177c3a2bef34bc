package mavlink.siyi

import com.divpundir.mavlink.api.MavEnum

/**
 * Written for the rebuild (missing from the first commit): the SIYI dialect's UOM (real-name module) action, with
 * the values its companion SiyiUomActionCompanion maps: 0 deactivate, 1 activate.
 */
enum class SiyiUomAction(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    SIYI_UOM_ACTION_DEACTIVATE(0u),
    SIYI_UOM_ACTION_ACTIVATE(1u),
}
