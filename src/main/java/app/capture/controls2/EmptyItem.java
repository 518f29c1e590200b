/*
 * Disabled item with an empty name and the default action, also exposed as a static instance.
 */
package app.capture.controls2;

import defaults.Defaults;

public final class EmptyItem extends Item {
	public static final EmptyItem instance = new EmptyItem();

	public EmptyItem(){
		super(false, "", Defaults.EMPTY_ITEM_ACTION);
	}

}
