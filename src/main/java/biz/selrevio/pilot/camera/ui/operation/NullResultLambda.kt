package biz.selrevio.pilot.camera.ui.operation

/** Content type lambda for the preset list. */
object NullResultLambda : (Any?) -> Nothing? {
    /**
     * Returning null gives every preset row the same content type.
     */
    override fun invoke(it: Any?): Nothing? = null
}
