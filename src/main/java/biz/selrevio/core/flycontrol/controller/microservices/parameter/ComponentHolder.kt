package biz.selrevio.core.flycontrol.controller.microservices.parameter

/**
 * Written for the rebuild (missing from the first commit): where ParameterController's parameter download
 * stands. Only the constants the code names.
 */
enum class ComponentHolder {
    IDLE, REQUESTING,
}
