package app.log2

/**
 * The source module of an AppMessage (its `module`), shown by the top bar's message list as
 * "[RCU]", "[Camera]", "[UniGCS]" or as the autopilot's own text. The numbers are not shown by the
 * first commit; they are distinct and nonzero (0 is AppMessage's "no module").
 */
enum class LogTag(val value: Int) {
    Autopilot(1),
    UniGCS(2),
    CAMERA(3),
    RCU(4),
}
