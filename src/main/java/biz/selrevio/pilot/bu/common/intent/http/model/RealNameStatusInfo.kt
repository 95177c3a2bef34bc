/*
 * Pairs a RealNameStatus with a free-text reason string.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

data class RealNameStatusInfo (
    val status: RealNameStatus,
    val reason: String
)
