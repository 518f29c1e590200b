package app.capture.controls2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.coroutine2.FlashGroup;
import kotlin.jvm.functions.Function2;

/**
 * Header row for a flash group; its id is constant, so only one group section can be told apart by
 * id.
 */
public final class GroupSection extends AbstractCaptureState implements app.maincapture.FlashGroupItem {
	public final FlashGroup group;
	public final int count;
	public final boolean selected;
	public final boolean expanded;
	public final LiveData visibility;
	public final MutableLiveData state;
	public final Function2 onClick;
	public final String id;
	public final boolean isEnabled;
	/** The light icon shows while the group is collapsed (ChangeTransition moves the arrow when it hides). */
	public final boolean lightIconVisible;
	/** The title shows while the group is collapsed. */
	public final boolean titleVisible;
	/** The arrow; the row turns it upside down while expanded. */
	public final int expandIconRes;

	@Override
	public final String getId() {
		return this.id;
	}

	public GroupSection(FlashGroup group, int count, boolean selected, boolean expanded, LiveData visibility, MutableLiveData state, Function2 onClick) {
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
		this.lightIconVisible = !expanded;
		this.titleVisible = !expanded;
		this.expandIconRes = com.renrirel.capture.R.drawable.ic_group_arrow_down;
	}

	/**
	 * Dismissable only when the group reports auto flash.
	 */
	public final boolean canDismiss() {
		return this.group.hasAutoFlash();
	}
}
