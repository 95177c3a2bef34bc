/*
 * Holds an RCU stick's mode name and its dead-zone size as an integer.
 */
package biz.selrevio.pilot.bu.rcu.model

data class StickConfig(
    val mode: String,
    val deadZone: Int
)
