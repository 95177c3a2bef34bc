/*
 * Empty final class with no fields, methods or state.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

public final class ParameterPlaceholderB {}
