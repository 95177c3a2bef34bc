package biz.selrevio.core.flycontrol.controller.microservices.frame

/**
 * The multicopter frame classes (ArduPilot parameter FRAME_CLASS) that the app offers; any other
 * value is looked up as UNDEFINED (FrameLookup).
 */
enum class FrameClass(private val frameValue: Int, private val alias: String) : FrameClass2 {
    UNDEFINED(0, "Undefined"),
    QUAD(1, "Quad"),
    HEXA(2, "Hexa"),
    OCTA(3, "Octa"),
    OCTA_QUAD(4, "OctaQuad"),
    TRI(7, "Tri");

    override fun hasDefined(): Boolean = this != UNDEFINED

    override fun getValue(): Int = frameValue

    override fun getNameAlias(): String = alias

    companion object
}
