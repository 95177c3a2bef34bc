/*
 * Holds a mission's fields, with both timestamps defaulting to the current epoch milliseconds at
 * construction; toMission2 copies them into a Mission2, passing config and route through their
 * deepCopy rather than handing over the same objects.
 */
package biz.selrevio.pilot.bu.flight.airroute.domain

data class Mission2Dto constructor(
    val id: Long? = null,
    var name: String,
    var config: MissionConfig = MissionConfig(),
    var route: Route = Route(),
    var favorite: Boolean = false,
    var createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = System.currentTimeMillis(),
) {

    fun toMission2(): Mission2 {
        return Mission2(
            id = id,
            name = name,
            config = config.deepCopy(),
            route = route.deepCopy(),
            favorite = favorite,
            createTime = createTime,
            updateTime = updateTime,
        )
    }
}
