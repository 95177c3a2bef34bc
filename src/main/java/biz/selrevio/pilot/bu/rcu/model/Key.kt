/*
 * Pairs integer model and type; RcParameterConfig keeps these in keys.
 */
package biz.selrevio.pilot.bu.rcu.model

data class Key(
    val model: Int,
    val type: Int
)
