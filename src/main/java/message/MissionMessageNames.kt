package message

// Written for the rebuild: the bevel route's mission listener's names for MAVLink's
// MISSION_CURRENT and MISSION_ITEM_REACHED (the stand-in messages).

typealias MissionCurrentMessage = com.divpundir.mavlink.definitions.common.MissionCurrent

typealias MissionItemReachedMessage = com.divpundir.mavlink.definitions.common.MissionItemReached
