// Stand-in for Cloud Firestore (firebase-firestore), which no registry here serves (plain, no network):
// a snapshot listener is told the collection's documents once, when added.
package com.google.firebase.firestore;

public class CollectionReference {
    private final String collectionPath;

    CollectionReference(String collectionPath) {
        this.collectionPath = collectionPath;
    }

    public void addSnapshotListener(EventListener<QuerySnapshot> listener) {
        QuerySnapshot snapshot;
        try {
            snapshot = new QuerySnapshot(FirebaseFirestore.readDocuments(collectionPath));
        } catch (Exception e) {
            listener.onEvent(null, new FirebaseFirestoreException(e.getMessage()));
            return;
        }
        // Told once, synchronously; no later updates.
        listener.onEvent(snapshot, null);
    }
}
