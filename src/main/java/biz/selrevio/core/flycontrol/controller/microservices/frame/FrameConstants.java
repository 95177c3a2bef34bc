/*
 * Declares an empty final class with no fields or methods.
 */
package biz.selrevio.core.flycontrol.controller.microservices.frame;

public final class FrameConstants {}
