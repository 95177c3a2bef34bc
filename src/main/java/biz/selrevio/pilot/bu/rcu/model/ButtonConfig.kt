package biz.selrevio.pilot.bu.rcu.model

/** One exported key: RCButtonType name and RCButtonMode name. */
data class ButtonConfig(
    val type: String,
    val mode: String
)
