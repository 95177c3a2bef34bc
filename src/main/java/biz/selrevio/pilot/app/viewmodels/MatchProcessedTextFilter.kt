/*
 * Matches an AppMessage whose info equals processedText exactly, with case and whitespace
 * significant.
 */
package biz.selrevio.pilot.app.viewmodels

import app.log2.AppMessage

internal class MatchProcessedTextFilter(
    val processedText: String
) : (AppMessage) -> Boolean {
    override fun invoke(it: AppMessage): Boolean {
        return it.info == processedText
    }
}
