// Stand-in for Cloud Firestore (firebase-firestore), which no registry here serves (plain, no network):
// collections are read from collections.json beside this file ({"name": [{field: value}, ...]});
// a collection it does not name is empty.
package com.google.firebase.firestore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final String DOCUMENTS_FILE = "collections.json";
    private static FirebaseFirestore instance;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /** The documents of the collection in collections.json, in file order; none if absent. */
    static List<QueryDocumentSnapshot> readDocuments(String collectionPath) throws Exception {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream(DOCUMENTS_FILE)) {
            if (in == null) return documents;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONArray items = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).optJSONArray(collectionPath);
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                Map<String, Object> fields = new HashMap<>();
                for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fields.put(key, item.get(key));
                }
                // An "id" field becomes the document id and stays among the fields; without one,
                // the list index is the id.
                documents.add(new QueryDocumentSnapshot(item.optString("id", String.valueOf(i)), fields));
            }
        }
        return documents;
    }
}
