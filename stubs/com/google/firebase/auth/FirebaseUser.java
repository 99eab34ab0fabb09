// Stand-in for Firebase Authentication (firebase-auth), which no registry here serves (plain, no network):
// a signed-in user (the stand-in never has one).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
