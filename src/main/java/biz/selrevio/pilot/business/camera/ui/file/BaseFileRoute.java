/*
 * Abstract route base whose constructor passes NavRoute a null route and null arguments.
 */
package biz.selrevio.pilot.business.camera.ui.file;

import biz.selrevio.pilot.app.compose.NavRoute;

public abstract class BaseFileRoute extends NavRoute {
	public static final int routeVersion = 0;

	protected BaseFileRoute() {
		super(null, null);
	}
}
