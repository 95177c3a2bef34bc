/*
 * Links a string pwmChannel to an integer rcChannel number.
 */
package biz.selrevio.pilot.bu.rcu.model

data class PwmMapConfig(
    val pwmChannel: String,
    val rcChannel: Int
)
