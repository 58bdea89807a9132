package firestore;

import org.json.JSONObject;

/** Stand-in for Firestore's DocumentSnapshot: the fields of one document. */
public final class Document {
    private final JSONObject fields;

    Document(JSONObject fields) {
        this.fields = fields;
    }

    /** The field as text, or null when the document has no such field. */
    public String getString(String field) {
        return fields.isNull(field) ? null : fields.optString(field);
    }
}
