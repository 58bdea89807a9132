package database;

import app.database.DbReference;

/** Stand-in for FirebaseDatabase: its tree is the data file's "database" section. */
public final class DatabaseProvider {
    private static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public static DatabaseProvider getInstance() {
        return INSTANCE;
    }

    public DbReference getReference(String key) {
        return new DbReference(key);
    }
}
