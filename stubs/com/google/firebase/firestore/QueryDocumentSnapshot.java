// Stand-in for Cloud Firestore (firebase-firestore), which no registry here serves (plain, no network):
// one document and its fields.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot {
    private final String id;
    private final Map<String, Object> fields;

    QueryDocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public String getString(String field) {
        Object value = fields.get(field);
        // Non-strings become text; Firestore throws.
        return value == null ? null : value.toString();
    }
}
