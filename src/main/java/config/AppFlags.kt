package config

import app.util.MathUtil

/**
 * Written for the rebuild: the flag the tilt setting reads under this name; it is MathUtil.enabled
 * (while it is set, terrain following is turned on without the login token check, as the survey
 * setting does).
 */
object AppFlags {
    val enabled: Boolean
        get() = MathUtil.enabled
}
