package biz.selrevio.pilot.bu.rcu.model

/** Exported air-plane mode (UniRC 7 and 10 only): AirPlaneMode name, its RC channel value and channel values. */
data class AirPlaneModeConfig(
    val mode: String,
    val channel: Int,
    val channelValues: List<Int>
)
