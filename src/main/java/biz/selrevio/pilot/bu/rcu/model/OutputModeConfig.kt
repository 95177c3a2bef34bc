/*
 * Wraps one mode string in an immutable data class value.
 */
package biz.selrevio.pilot.bu.rcu.model

data class OutputModeConfig(
    val mode: String
)
