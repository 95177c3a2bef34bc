package biz.selrevio.core.flycontrol.controller.microservices.frame

/**
 * The multicopter frame types (ArduPilot parameter FRAME_TYPE) that the app offers.
 */
enum class DefaultFrameType(private val frameValue: Int, private val alias: String) : FrameType {
    PLUS(0, "Plus"),
    X(1, "X"),
    V(2, "V"),
    H(3, "H"),
    V_TAIL(4, "V-Tail"),
    A_TAIL(5, "A-Tail");

    override fun getValue(): Int = frameValue

    override fun getNameAlias(): String = alias

    companion object
}
