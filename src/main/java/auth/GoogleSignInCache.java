/*
 * Lazily created, process-wide reader for the sign-in account saved in the
 * "com.google.android.gms.signin" preferences file. getInstance creates one instance from the
 * application context under a static lock, and readPref guards each preference read with the
 * instance's own lock. getSavedSignInAccount first reads the default account id, then parses the
 * JSON stored under "googleSignInAccount:" plus that id. It returns null when the id is missing,
 * the JSON is missing, or parsing fails.
 */
package auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

/**
 * Reads the saved Google sign-in account from shared preferences.
 */
public class GoogleSignInCache {
	/**
	 * Created on first use in getInstance and read or written only while instanceLock is held.
	 */
	@GuardedBy("instanceLock") public static GoogleSignInCache instance;
	public static final Lock instanceLock = new ReentrantLock();

	public final Lock lock = new ReentrantLock();

	@GuardedBy("lock")
	public final SharedPreferences prefs;

	@RecentlyNonNull
	public static GoogleSignInCache getInstance(@RecentlyNonNull Context context) {
		// Throws NullPointerException with the message "null reference" when context is null.
		Objects.requireNonNull(context, "null reference");
		instanceLock.lock();

		try {
			if (instance == null) {
				// Built from the application context, so the shared instance does not keep the
				// caller's context alive.
				instance = new GoogleSignInCache(context.getApplicationContext());
			}

			return instance;
		} finally {
			instanceLock.unlock();
		}
	}

	@RecentlyNullable
	public GoogleSignInAccount getSavedSignInAccount() {
		String saved = this.readPref("defaultGoogleSignInAccount");
		if (!TextUtils.isEmpty(saved)) {
			// The prefix "googleSignInAccount" (19 characters) plus ":" is 20 characters, so the
			// capacity fits the whole key; for an id of 5 characters it is 25.
			int keyLength = String.valueOf(saved).length();
			String accountJson = this.readPref((new StringBuilder(keyLength + 20)).append("googleSignInAccount").append(":").append(saved).toString());
			if (accountJson != null) {
				GoogleSignInAccount account = null;

				try {
					account = GoogleSignInAccount.fromJson(accountJson);
				} catch (JSONException ignore) {
					;
				}

				if (account != null) {
					return account;
				}
			}
		}

		return null;
	}

	public GoogleSignInCache(Context context) {
		this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
	}

	@RecentlyNullable
	public final String readPref(@RecentlyNonNull String key) {
		lock.lock();

		try {
			return this.prefs.getString(key, null);
		} finally {
			lock.unlock();
		}
	}
}
