// Stand-in for Firebase Auth's FirebaseAuth and for Firebase's sign-in service. A credential is
// accepted only when its id token is the one of the account set with
// GoogleSignIn.setDeviceAccount; then getCurrentUser() returns a user with that account's name and
// email. Needs no FirebaseApp. Results come back as real play-services-tasks Tasks.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null before a successful sign-in and after signOut(). */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Decided at once against the device account; the real task completes later, after a
        // server call.
        GoogleSignInAccount account = GoogleSignIn.getDeviceAccount();
        String idToken = credential == null ? null : credential.idToken();
        if (account == null || idToken == null || !idToken.equals(account.getIdToken())) {
            return Tasks.forException(new FirebaseException(
                    "The supplied auth credential is malformed or has expired."));
        }
        currentUser = new FirebaseUser(account.getDisplayName(), account.getEmail());
        return Tasks.forResult(new AuthResult() {
        });
    }

    /** Forgets the signed-in user. */
    public void signOut() {
        currentUser = null;
    }
}
