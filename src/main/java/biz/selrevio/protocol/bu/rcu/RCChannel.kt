package biz.selrevio.protocol.bu.rcu

/** Remote controller channel; value is the channel number on the wire (1..16). */
enum class RCChannel(val value: Int) {
    CHANNEL_1(1),
    CHANNEL_2(2),
    CHANNEL_3(3),
    CHANNEL_4(4),
    CHANNEL_5(5),
    CHANNEL_6(6),
    CHANNEL_7(7),
    CHANNEL_8(8),
    CHANNEL_9(9),
    CHANNEL_10(10),
    CHANNEL_11(11),
    CHANNEL_12(12),
    CHANNEL_13(13),
    CHANNEL_14(14),
    CHANNEL_15(15),
    CHANNEL_16(16),
}
