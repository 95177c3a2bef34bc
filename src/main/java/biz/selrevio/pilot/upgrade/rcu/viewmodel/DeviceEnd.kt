package biz.selrevio.pilot.upgrade.rcu.viewmodel

/** Side of the link a device sits on: the handheld controller (RCU) or the air unit (SKY_END). */
enum class DeviceEnd {
    RCU,
    SKY_END,
}
