/*
 * A StateHolder that pairs a FlashItem group with a StateAdapter built over an AggregateSetting.
 * Its state comes entirely from that adapter.
 */
package app.loader;

import app.coroutine2.FlashItem;

import settings.AggregateSetting;
import settings.StateAdapter;
import settings.StateHolder;

import kotlinx.coroutines.flow.StateFlow;

public final class GroupSettingState implements StateHolder {
  public final FlashItem group;
  public final StateAdapter state;

  public GroupSettingState(AggregateSetting aggregateSetting, FlashItem flashItem) {
    this.group = flashItem;
    this.state = new StateAdapter(aggregateSetting);
  }

  /**
   * Delegates to the adapter on every call; this class holds no state flow of its own.
   */
  @Override public final StateFlow getState() {
    return this.state.getState();
  }
}
