package biz.selrevio.pilot.bu.rcu.model

/** Exported loss-of-control protection: the LED switch and one ProtectInfo per protected channel. */
data class ControlProtectConfig(
    val enabled: Boolean,
    val protections: List<ProtectInfo>
)
