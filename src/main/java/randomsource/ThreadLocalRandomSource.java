package randomsource;

import androidx.compose.ui.platform.i0_2;
import checks.Preconditions;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBackedSource {
    public final i0_2 storage = new i0_2(4);

    @Override public final Random getRandom() {
        // A null from storage fails the check here, before the cast to Random.
        Object obj = storage.get();
        Preconditions.checkNotNullValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
