package org.cocos2dx.lib;

import android.content.Context;

/** Stand-in for the Cocos2d-x engine's helper: keeps the context it is initialised with. */
public class Cocos2dxHelper {
	public static Context sContext;

	/**
	 * The listener is dropped here, while the engine's init also keeps it and sets up sound and
	 * assets.
	 */
	public static void init(final Context context, final Object listener) {
		sContext = context;
	}
}
