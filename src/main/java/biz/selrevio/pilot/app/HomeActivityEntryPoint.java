/*
 * Empty marker interface that InjectedActivity casts the generated component to for variant 0.
 */
package biz.selrevio.pilot.app;

public interface HomeActivityEntryPoint {
}
