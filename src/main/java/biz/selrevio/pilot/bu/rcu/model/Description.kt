package biz.selrevio.pilot.bu.rcu.model

/**
 * The description block of the RC parameter file (rc_parameter_config.json); read by Gson, no
 * member of it is used by the code.
 */
class Description
