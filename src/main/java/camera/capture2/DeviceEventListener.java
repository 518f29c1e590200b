/*
 * Single-method callback that receives each device event as a BaseEnum.
 */
package camera.capture2;

import events.BaseEnum;

public interface DeviceEventListener {
    void onEvent(BaseEnum deviceEvent);
}
