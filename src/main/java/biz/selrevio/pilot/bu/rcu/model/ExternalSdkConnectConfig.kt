/*
 * Carries one connection type string; data class gives value equality.
 */
package biz.selrevio.pilot.bu.rcu.model

data class ExternalSdkConnectConfig(
    val connectType: String
)
