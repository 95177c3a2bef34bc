package biz.selrevio.protocol.bu.rcu

/** Binding state of the remote controller, decoded by ordinal (BindingStateLookup; unknown gives UNBOUND). */
enum class BindingState {
    UNBOUND,
    BINDING,
    BOUND,
    FAILED,
}
