package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.prefs.PreferenceEntry;

/** Stand-in for WorkManager's Room database: its Preference table and transactions, over the platform's SQLite. */
public class WorkDatabase {
    private final SQLiteDatabase db;

    public WorkDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public PreferenceDao preferenceDao() {
        return new PreferenceDao();
    }

    /** Stand-in for WorkManager's PreferenceDao. */
    public final class PreferenceDao {
        /** The stored value, or null when the key has no row or a null value. */
        public Long getLongValue(String key) {
            try (Cursor c = db.rawQuery("SELECT long_value FROM Preference WHERE `key`=?", new String[] {key})) {
                return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : null;
            }
        }

        public void insertPreference(PreferenceEntry entry) {
            db.execSQL("INSERT OR REPLACE INTO Preference (`key`, long_value) VALUES (?, ?)",
                    new Object[] {entry.key, entry.value});
        }
    }
}
