/*
 * Function object mapping each regex match to its matched text, used with map.
 */
package app.logfile

object MatchValueMapper: (MatchResult) -> String {

    override fun invoke(it: MatchResult) = it.value
}
