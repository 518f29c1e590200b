// Stand-in for androidx.viewbinding (the Android Gradle Plugin's view-binding runtime, not served by
// Maven Central): the one interface that generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
