package camera

/**
 * Written for the rebuild (missing from the first commit): the target position the camera reports
 * in its AI tracking reply (sub-command 1, two little-endian 16-bit values), as the control parser
 * builds it. Only what the parser passes.
 */
class TargetPosition(@JvmField val x: Int, @JvmField val y: Int)
