package event;

import androidx.lifecycle.x0_2;
import tasks.e;
import zh.i_2;

/**
 * Live data fed by two flows: values of the first flow become its value, values of the
 * second flow replace the callback that receives the values passed to {@link #i(Object)}.
 */
public final class EventLiveData extends x0_2 {

    public kh.c_2 latestValue;

    /**
     * The first source sets the value and the second supplies the callback.
     */
    public EventLiveData(i_2 values, i_2 callbacks) {
        this.j(
                e.q(values),
                new EventObserver(this, 0));

        this.j(
                e.q(callbacks),
                new EventObserver(this, 1));
    }

    public static void dispatchValue(EventLiveData owner, Object value) {
        xf.b_2.z(owner, "this$0");

        owner.publish(value);
    }

    @Override
    public final void i(Object value) {
        // While no callback has arrived, values passed here are dropped.
        kh.c_2 callback = this.latestValue;

        if (callback != null) {
            callback.E(value);
        }
    }

    // Calls the inherited implementation, bypassing the override above.
    private void publish(Object value) {
        // Needed because this class overrides i to call the callback instead of storing the value.
        super.i(value);
    }
}
