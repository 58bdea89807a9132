package app.schema;

import android.database.Cursor;

import app.sqlite.SqlDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Stand-in for Room's TableInfo: a table's columns, foreign keys and indices. */
public final class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table as SQLite holds it; indices are those made by CREATE INDEX (origin "c"). */
    public static TableInfo read(SqlDatabase db, String table) {
        HashMap<String, Column> columns = new HashMap<>();
        try (Cursor c = db.query("PRAGMA table_info(`" + table + "`)")) {
            while (c.moveToNext()) {
                columns.put(c.getString(1),
                        new Column(c.getInt(5), 2, c.getString(1), c.getString(2), c.getString(4), c.getInt(3) != 0));
            }
        }
        // Rows come by key id, then by column order within the key.
        HashMap<Integer, ForeignKey> keys = new HashMap<>();
        try (Cursor c = db.query("PRAGMA foreign_key_list(`" + table + "`)")) {
            while (c.moveToNext()) {
                ForeignKey k = keys.computeIfAbsent(c.getInt(0), id -> new ForeignKey(c.getString(2),
                        c.getString(6), c.getString(5), new ArrayList<>(), new ArrayList<>()));
                k.columnNames.add(c.getString(3));
                k.referenceColumnNames.add(c.getString(4));
            }
        }
        HashSet<Index> indices = new HashSet<>();
        try (Cursor c = db.query("PRAGMA index_list(`" + table + "`)")) {
            while (c.moveToNext()) {
                if (!"c".equals(c.getString(3))) continue;
                ArrayList<String> names = new ArrayList<>();
                try (Cursor i = db.query("PRAGMA index_info(`" + c.getString(1) + "`)")) {
                    while (i.moveToNext()) names.add(i.getString(2));
                }
                indices.add(new Index(c.getString(1), c.getInt(2) != 0, names));
            }
        }
        return new TableInfo(table, columns, new HashSet<>(keys.values()), indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) return false;
        TableInfo t = (TableInfo) o;
        // Indices always take part here; Room skips them when either side's indices are null, as
        // when an index could not be read.
        return name.equals(t.name) && columns.equals(t.columns) && foreignKeys.equals(t.foreignKeys)
                && indices.equals(t.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices="
                + indices + '}';
    }
}
