/*
 * Contract for per-flash color temperatures and a suspending lookup of the user white balance.
 */
package app.colorconfig;

import kotlin.coroutines.Continuation;
import java.util.List;

public interface FlashTemperatureSource {
    List getTemperatures(List flashes, float factor);

    Object resolveUserWb(List flashes, float factor, Continuation continuation);
}
