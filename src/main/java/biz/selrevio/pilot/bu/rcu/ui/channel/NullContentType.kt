package biz.selrevio.pilot.bu.rcu.ui.channel

/**
 * Content type provider that gives every item the `null` content type.
 */
object NullContentType : (Any?) -> Nothing? {
    /**
     * Every item gets the same null content type, so all items share one type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
