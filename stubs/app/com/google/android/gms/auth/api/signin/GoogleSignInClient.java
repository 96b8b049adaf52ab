// Stand-in for Google Play services' GoogleSignInClient: hands out the Intent that starts the
// Google sign-in screen. Here that Intent carries an action of its own that no activity handles;
// the result is decided by GoogleSignIn's device account, not by the screen.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    /** Action of the sign-in Intent; nothing on the device handles it. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.stub.SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
