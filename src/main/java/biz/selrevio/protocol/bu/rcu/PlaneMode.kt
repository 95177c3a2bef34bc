package biz.selrevio.protocol.bu.rcu

/** Main or vice (secondary) air unit of an interconnection, one bit per channel on the wire: 0 MAIN, 1 VICE. */
enum class PlaneMode {
    MAIN,
    VICE,
}
