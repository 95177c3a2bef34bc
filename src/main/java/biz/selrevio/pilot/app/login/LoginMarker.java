/*
 * Declares no members; an implementing type gains only this interface type.
 */
package biz.selrevio.pilot.app.login;

public interface LoginMarker
{
}
