/*
 * Abstract BaseEnum with no members, extended by the field-less busy, error and idle singletons.
 */
package camera.capture2;

import events.BaseEnum;

public abstract class CameraState extends BaseEnum {
}
