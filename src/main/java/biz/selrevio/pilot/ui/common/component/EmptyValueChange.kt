/*
 * A stateless callback that accepts any value, including null, and returns null.
 */
package biz.selrevio.pilot.ui.common.component

object EmptyValueChange : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
