package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

// Content type provider that assigns no content type to any item.
class NoOpFunction : (Any?) -> Any? {
    /**
     * Returning null for every item gives all items the same content type.
     */
    override fun invoke(item: Any?) = null
}
