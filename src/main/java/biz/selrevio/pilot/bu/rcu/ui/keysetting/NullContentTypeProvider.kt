/*
 * Gives every item the null content type, so all rows share one type.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

object NullContentTypeProvider : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
