// Stand-in for Firebase Auth's GoogleAuthProvider: turns a Google sign-in id token into an
// AuthCredential for FirebaseAuth.signInWithCredential. The access token is not used.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
