// Stand-in for Google Play services' GoogleSignIn entry point and for the device's Google
// account. There is no account ("no account", sign-in cancelled) unless a test or a run sets one
// with setDeviceAccount. Results come back as real play-services-tasks Tasks.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** Status code Google sign-in reports when the user backs out (SIGN_IN_CANCELLED). */
    private static final int SIGN_IN_CANCELLED = 12501;

    private static volatile GoogleSignInAccount deviceAccount;

    private GoogleSignIn() {
    }

    /** Sets the account the sign-in screen would return; null clears it (no account). */
    public static void setDeviceAccount(GoogleSignInAccount account) {
        deviceAccount = account;
    }

    /** The account set with setDeviceAccount, or null. */
    public static GoogleSignInAccount getDeviceAccount() {
        return deviceAccount;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // Activity and options are ignored here; the real client is set up with them.
        return new GoogleSignInClient();
    }

    /**
     * Completed task: the device account when one is set, otherwise an ApiException with status
     * 12501 (sign-in cancelled). The Intent is not read.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = deviceAccount;
        if (account != null) {
            return Tasks.forResult(account);
        }
        return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
    }
}
