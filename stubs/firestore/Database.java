package firestore;

/** Stand-in for FirebaseFirestore: its collections are the data file's "firestore" section. */
public final class Database {
    private static final Database INSTANCE = new Database();

    public static Database getInstance() {
        return INSTANCE;
    }

    public CollectionRef collection(String name) {
        return new CollectionRef(name);
    }
}
