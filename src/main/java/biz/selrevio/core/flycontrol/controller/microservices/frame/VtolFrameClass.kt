/*
 * Pairs each VTOL frame class with its Q_FRAME_CLASS value and alias; values skip 6, 8 and 9, so
 * match by value, not ordinal.
 */
package biz.selrevio.core.flycontrol.controller.microservices.frame

/**
 * The VTOL lift frame classes (ArduPilot Plane parameter Q_FRAME_CLASS).
 */
enum class VtolFrameClass(private val frameValue: Int, private val alias: String) : FrameClass2 {
    UNDEFINED(0, "Undefined"),
    QUAD(1, "Quad"),
    HEXA(2, "Hexa"),
    OCTA(3, "Octa"),
    OCTA_QUAD(4, "OctaQuad"),
    Y6(5, "Y6"),
    TRI(7, "Tri"),
    TAILSITTER(10, "Tailsitter");

    /**
     * False only for UNDEFINED, value 0.
     */
    override fun hasDefined(): Boolean = this != UNDEFINED

    override fun getValue(): Int = frameValue

    override fun getNameAlias(): String = alias

    companion object
}
