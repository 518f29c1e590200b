package app.capture.controls2;

import androidx.lifecycle.t0_2;
import androidx.lifecycle.z0_2;
import app.coroutine2.FlashGroup;

/**
 * Header row for a flash group; its id is constant, so only one group section can be told apart by
 * id.
 */
public final class GroupSection extends AbstractCaptureState {
	public final FlashGroup group;
	public final int count;
	public final boolean selected;
	public final boolean expanded;
	public final t0_2 visibility;
	public final z0_2 state;
	public final kh.e onClick;
	public final String id;
	public final boolean isEnabled;

	@Override
	public final String getId() {
		return this.id;
	}

	public GroupSection(FlashGroup group, int count, boolean selected, boolean expanded, t0_2 visibility, z0_2 state, kh.e onClick) {
		super();
		this.group = group;
		this.count = count;
		this.selected = selected;
		this.expanded = expanded;
		this.visibility = visibility;
		this.state = state;
		this.onClick = onClick;
		this.id = "Group";
		// Always enabled; dismissal is governed separately by canDismiss.
		this.isEnabled = true;
	}

	/**
	 * Dismissable only when the group reports auto flash.
	 */
	public final boolean canDismiss() {
		return this.group.hasAutoFlash();
	}
}
