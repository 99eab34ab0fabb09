// Stand-in for Cloud Firestore (firebase-firestore), which no registry here serves (plain, no network):
// told of a snapshot or an error.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
