package geometry

/**
 * Written for the rebuild (missing from the first commit): a mutable 2D vector of doubles that the hub's
 * geometry helpers write their result into (g_2.H0 scales it to unit length, g_2.P0 sets it to the sine and
 * cosine of an angle). Only the members the code uses.
 */
class Vector2 {
    var x: Double = 0.0
    var y: Double = 0.0
}
