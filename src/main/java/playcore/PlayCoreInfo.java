/*
 * Creates a static, initially empty HashMap cache when the class loads; the static block also
 * builds a log prefix from the process UID and PID.
 */
package playcore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public abstract class PlayCoreInfo {
   public static final HashMap cache;

   static {
      new HashSet(Arrays.asList("app_update", "review"));
      new HashSet(Arrays.asList("native", "unity"));
      cache = new HashMap();
      StringBuilder logPrefix = new StringBuilder(39);
      logPrefix.append("UID: [").append(android.os.Process.myUid()).append("]  PID: [").append(android.os.Process.myPid()).append("] ");
      logPrefix.toString().concat("PlayCoreVersion");
   }
}
