/*
 * Integer id and type, equal only when both fields match.
 */
package biz.selrevio.pilot.bu.rcu.model

data class PhysicsEntityInfo(
    val id: Int,
    val type: Int
)
