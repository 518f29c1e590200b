/*
 * Moves a holder's registry by hand and reads a DestroyableProxyLifecycleOwner after every move,
 * so each assertion checks the proxy synchronously against the state just set.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The per-bind lifecycle of a theme list row (DestroyableProxyLifecycleOwner, as ThemeListAdapter
 * makes one per bind): it takes the holder's state at once and follows each later change, up and
 * down; after destroy() it stays DESTROYED whatever the holder does next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProxyLifecycleFollowRuleTest {

    /**
     * A minimal owner whose registry the test sets directly; setCurrentState dispatches to
     * observers before it returns.
     */
    private static final class Holder implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void followsTheHolderUntilDestroyedThenStaysDestroyed() {
        Holder holder = new Holder();
        holder.registry.setCurrentState(Lifecycle.State.STARTED);
        // Built after the holder reached STARTED, so the first check shows the proxy copies the
        // current state instead of starting at INITIALIZED.
        DestroyableProxyLifecycleOwner proxy = new DestroyableProxyLifecycleOwner(holder);
        assertEquals(Lifecycle.State.STARTED, proxy.getLifecycle().getCurrentState());

        holder.registry.setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(Lifecycle.State.RESUMED, proxy.getLifecycle().getCurrentState());
        // Stepping down to CREATED and back to RESUMED shows the proxy follows moves in both
        // directions.
        holder.registry.setCurrentState(Lifecycle.State.CREATED);
        assertEquals(Lifecycle.State.CREATED, proxy.getLifecycle().getCurrentState());
        holder.registry.setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(Lifecycle.State.RESUMED, proxy.getLifecycle().getCurrentState());

        // From here on, the holder's moves down and back up must leave the proxy at DESTROYED.
        proxy.destroy();
        assertEquals(Lifecycle.State.DESTROYED, proxy.getLifecycle().getCurrentState());
        holder.registry.setCurrentState(Lifecycle.State.CREATED);
        holder.registry.setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(Lifecycle.State.DESTROYED, proxy.getLifecycle().getCurrentState());
    }
}
