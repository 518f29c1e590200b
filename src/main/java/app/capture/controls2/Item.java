/*
 * Base for items that carry an enabled flag, a name and a zero-argument action, all fixed at
 * construction.
 */
package app.capture.controls2;

import kotlin.jvm.functions.Function0;

public abstract class Item {
	public final boolean enabled;
	public final String name;
	public final Function0 action;

	public Item(boolean enabled, String name, Function0 action){
		this.enabled = enabled;
		this.name = name;
		this.action = action;
	}
}
