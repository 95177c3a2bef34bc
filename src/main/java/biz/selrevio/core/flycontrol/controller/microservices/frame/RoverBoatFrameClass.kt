package biz.selrevio.core.flycontrol.controller.microservices.frame

/**
 * The rover and boat frame classes (ArduPilot Rover parameter FRAME_CLASS).
 */
enum class RoverBoatFrameClass(private val frameValue: Int, private val alias: String) : FrameClass2 {
    UNDEFINED(0, "Undefined"),
    ROVER(1, "Rover"),
    BOAT(2, "Boat"),
    BALANCE_BOT(3, "BalanceBot");

    override fun hasDefined(): Boolean = this != UNDEFINED

    override fun getValue(): Int = frameValue

    override fun getNameAlias(): String = alias

    companion object
}
