// Stand-in for Cloud Firestore (firebase-firestore), which no registry here serves (plain, no network):
// a failed read.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
