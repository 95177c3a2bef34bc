/*
 * A shared singleton that accepts any value, including null, and always returns null.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

object NoOpStringHandler : (Any?) -> Nothing? {
    override fun invoke(address: Any?): Nothing? {
        return null
    }
}
