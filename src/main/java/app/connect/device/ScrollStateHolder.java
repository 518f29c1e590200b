package app.connect.device;

import androidx.compose.foundation.gestures.ScrollableState;

/**
 * The scroll state that the scroll semantics' scroll action (DeviceActionRow kind 0) moves:
 * Compose's ScrollableState under the name its merged lambdas use.
 */
public interface ScrollStateHolder extends ScrollableState {
}
