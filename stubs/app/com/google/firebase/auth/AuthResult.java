// Stand-in for Firebase Auth's AuthResult: the value of a successful sign-in task. The app reads
// nothing from it (it reads FirebaseAuth.getCurrentUser() instead), so it has no members.
package com.google.firebase.auth;

public interface AuthResult {
}
