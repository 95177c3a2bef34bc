package app.camera

/**
 * The OSD colour the camera settings offer (the thermal colour list's entries), looked up by value. The first commit
 * names none of its entries.
 */
enum class ControlGesture(val value: Int)
