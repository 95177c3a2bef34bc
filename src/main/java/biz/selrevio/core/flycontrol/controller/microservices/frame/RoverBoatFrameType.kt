/*
 * Pairs each rover frame type with its FRAME_TYPE value and alias; values 0 to 3 match the
 * ordinals.
 */
package biz.selrevio.core.flycontrol.controller.microservices.frame

/**
 * The rover frame types (ArduPilot Rover parameter FRAME_TYPE).
 */
enum class RoverBoatFrameType(private val frameValue: Int, private val alias: String) : FrameType {
    UNDEFINED(0, "Undefined"),
    OMNI3(1, "Omni3"),
    OMNIX(2, "OmniX"),
    OMNIPLUS(3, "OmniPlus");

    override fun getValue(): Int = frameValue

    override fun getNameAlias(): String = alias

    /**
     * Empty, for extension members.
     */
    companion object
}
