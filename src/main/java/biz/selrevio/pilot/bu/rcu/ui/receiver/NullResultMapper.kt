/*
 * Single shared function object that maps every input, null included, to null.
 */
package biz.selrevio.pilot.bu.rcu.ui.receiver

object NullResultMapper : Function1<Any?, Nothing?> {
    override fun invoke(input: Any?): Nothing? {
        return null
    }
}
