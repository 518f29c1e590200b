/*
 * Reads the saved default sign-in account from a shared preferences file through one process-wide
 * instance. getDefaultSignInAccount looks up the default account id, reads the JSON stored under
 * that id's key and parses it. Each preference read goes through getString under prefsLock.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class AccountStore {

   public static final ReentrantLock instanceLock = new ReentrantLock();
   public static AccountStore instance;
   public final ReentrantLock prefsLock = new ReentrantLock();
   public final SharedPreferences prefs;

   public AccountStore(Context context) {
      this.prefs =
         context.getSharedPreferences("com.google.android.gms.signin", 0);
   }

   public final GoogleSignInAccount getDefaultSignInAccount() {
      String accountId = getString("defaultGoogleSignInAccount");
      if (!TextUtils.isEmpty(accountId)) {
         // For example, id abc reads key googleSignInAccount:abc; the extra capacity of 20 covers
         // the 19-character prefix plus the colon.
         String accountJson = getString(new StringBuilder(String.valueOf(accountId).length() + 20).append("googleSignInAccount").append(":").append(accountId).toString());
         if (accountJson != null) {
            try {
               // Unparsable JSON falls through to null, as do an empty or missing id and a missing
               // entry.
               return GoogleSignInAccount.fromJson(accountJson);
            } catch (JSONException e) {}
         }
      }
      return null;
   }

   public final String getString(String key) {
      ReentrantLock reentrantLock = this.prefsLock;
      reentrantLock.lock();
      try {
         return this.prefs.getString(key, null);
      } finally {
         reentrantLock.unlock();
      }
   }

   public static AccountStore getInstance(Context context) {
      Objects.requireNonNull(context, "null reference");
      ReentrantLock reentrantLock = instanceLock;
      reentrantLock.lock();
      try {
         if (instance == null) {
            // Storing the application context means the long-lived singleton keeps no reference to
            // the caller's shorter-lived context.
            instance = new AccountStore(context.getApplicationContext());
         }
         return instance;
      } finally {
         reentrantLock.unlock();
      }
   }
}
