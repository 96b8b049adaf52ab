// Stand-in for Firebase Auth's AuthCredential: a credential to sign in to Firebase with. Here it
// only carries the Google id token it was made from (see GoogleAuthProvider).
package com.google.firebase.auth;

public class AuthCredential {
    private final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }

    String idToken() {
        return idToken;
    }
}
