package biz.selrevio.pilot.bu.rcu.model

/** Exported data-transmission settings: connect type value and baud rate ordinal. */
data class DataTransferConfig(
    val connectType: Int,
    val baudRate: Int
)
