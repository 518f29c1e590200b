/*
 * Interface adding no members to StateHolder; FlashStateDelegate implements it.
 */
package app.coroutine2;

import settings.StateHolder;

public interface FlashStateProvider extends StateHolder {
};
