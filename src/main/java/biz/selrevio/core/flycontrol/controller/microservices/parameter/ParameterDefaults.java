/*
 * An empty final class that declares no members of its own.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

public final class ParameterDefaults {
}
