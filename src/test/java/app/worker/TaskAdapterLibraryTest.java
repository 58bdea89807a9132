/*
 * Robolectric tests of TaskAdapter, whose constructor arguments and kind pick its role. They cover
 * creating and checking the work database schema, allocating job ids, copying input data and
 * bundle values, answering permission results, querying a content provider, sending a one-way
 * binder call, and building fetchers, loaders and adapters. Each test gets a fresh in-memory
 * SQLite database, closed afterwards.
 */
package app.worker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.*;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.*;
import androidx.fragment.app.*;
import androidx.work.impl.WorkDatabase;
import app.common.*;
import app.loader.*;
import app.pairs.ValuePair;
import app.prefs.PreferenceEntry;
import app.sqlite.SqlDatabase;
import app.tasks.CompletionSource;
import app.telemetry.TelemetryClient;
import app.work.*;
import com.bumptech.glide.load.data.*;
import com.google.android.gms.internal.ads.Ty;
import java.io.InputStream;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskAdapterLibraryTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Calling create with a null path gives an in-memory database.
     */
    final SQLiteDatabase raw = SQLiteDatabase.create(null);

    @After
    public void closeDb() {
        raw.close();
    }

    /**
     * A test provider that answers any query with one row echoing the selection, the first
     * selection argument and the first projection column, joined by "|", so the test can see what
     * queryContent sent.
     */
    public static class Provider extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"r"});
            c.addRow(new Object[] {s + "|" + a[0] + "|" + p[0]});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void createTablesThenValidateSchema() {
        SqlDatabase db = new SqlDatabase(raw);
        // On an empty database, the first mismatch reported is the Dependency table.
        assertTrue(TaskAdapter.validateSchema(db).expectedFoundMsg.startsWith("Dependency("));
        TaskAdapter.createTables(db);
        // A second run on tables that already exist must not throw.
        TaskAdapter.createTables(db);
        assertTrue(TaskAdapter.validateSchema(db).isValid);
        db.execSQL("DROP INDEX index_WorkTag_work_spec_id");
        db.execSQL("DROP TABLE Preference");
        // Recreates Preference with a different definition, which the check must flag once WorkTag
        // is right again.
        db.execSQL("CREATE TABLE Preference (`key` TEXT NOT NULL, long_value INTEGER NOT NULL, PRIMARY KEY(`key`))");
        var bad = TaskAdapter.validateSchema(db);
        String[] parts = bad.expectedFoundMsg.split("\n Found:\n");
        assertFalse(bad.isValid);
        // The message splits at "\n Found:\n" into an expected half and a found half; only the
        // expected half names the dropped index, and WorkTag is reported ahead of Preference.
        assertTrue(parts[0].startsWith("WorkTag(androidx.work.impl.model.WorkTag)"));
        assertTrue(parts[0].contains("index_WorkTag_work_spec_id"));
        assertFalse(parts[1].contains("index_WorkTag_work_spec_id"));
        db.execSQL("CREATE INDEX index_WorkTag_work_spec_id ON WorkTag (work_spec_id)");
        // With the index restored, the report moves on to Preference.
        assertTrue(TaskAdapter.validateSchema(db).expectedFoundMsg.startsWith("Preference("));
    }

    @Test
    public void allocateJobIdCountsAndWraps() {
        TaskAdapter.createTables(new SqlDatabase(raw));
        WorkDatabase wd = new WorkDatabase(raw);
        TaskAdapter t = new TaskAdapter(wd, 0);
        int[] ids = new int[5];
        for (int i = 0; i < 5; i++) ids[i] = t.allocateJobId(2);
        // With a maximum of 2 the ids run 0, 1, 2 and then wrap to 0, so the maximum itself is
        // handed out.
        assertArrayEquals(new int[] {0, 1, 2, 0, 1}, ids);
        wd.preferenceDao().insertPreference(new PreferenceEntry(Integer.MAX_VALUE, "next_job_scheduler_id"));
        assertEquals(Integer.MAX_VALUE, t.allocateJobId(Integer.MAX_VALUE));
        // Starting from a stored next id of Integer.MAX_VALUE, that value is returned and the next
        // call wraps to 0 instead of overflowing to a negative id.
        assertEquals(0, t.allocateJobId(Integer.MAX_VALUE));
        assertFalse(raw.inTransaction());
    }

    @Test
    public void inputDataAndBundleValuesAreCopied() {
        HashMap<String, Object> v = new HashMap<>(Map.of("k", 1));
        TaskAdapter d = new TaskAdapter(new InputData(v));
        v.put("k", 2);
        var p = (Map<String, Object>) d.payload;
        assertEquals(1, p.get("k"));
        // The payload is a snapshot taken at construction: the later put of 2 is not seen, and the
        // payload refuses changes.
        assertThrows(UnsupportedOperationException.class, () -> p.put("x", 0));

        TaskAdapter t = new TaskAdapter(0);
        HashMap<String, Object> in = new HashMap<>();
        in.put("i", new int[] {1, 2});
        in.put("z", new boolean[] {true});
        in.put("s", "x");
        in.put("n", null);
        t.copyBundleValues(in);
        var out = (Map<String, Object>) t.payload;
        assertArrayEquals(new Integer[] {1, 2}, (Integer[]) out.get("i"));
        assertArrayEquals(new Boolean[] {true}, (Boolean[]) out.get("z"));
        assertEquals("x", out.get("s"));
        // Primitive arrays come back as boxed arrays, strings come back unchanged, and a null
        // value is kept under its key.
        assertTrue(out.containsKey("n"));
        var e = assertThrows(IllegalArgumentException.class,
                () -> t.copyBundleValues(new HashMap<>(Map.of("c", new char[1]))));
        // A char array is rejected, and the message names the key.
        assertTrue(e.getMessage().startsWith("Key c has invalid type"));
    }

    @Test
    public void onActivityResultTakesOldestRequest() {
        F_2 fm = new F_2();
        fm.C.add(new C_2("a", 7));
        fm.C.add(new C_2("b", 8));
        int[] answer = new int[2];
        fm.c.put("a", new Fragment() {
            @Override
            public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
                answer[0] = code;
                answer[1] = permissions[0].equals("p") ? results[0] : 1;
            }
        });
        TaskAdapter t = new TaskAdapter(fm, 0);
        t.onActivityResult(Map.of("p", false));
        // The first entry, "a", is answered: its fragment gets code 7, and the false value for "p"
        // arrives as PERMISSION_DENIED.
        assertArrayEquals(new int[] {7, PackageManager.PERMISSION_DENIED}, answer);
        assertEquals("b", fm.C.peekFirst().o);
        // After one result, "b" is at the head and nothing has been logged.
        assertTrue(ShadowLog.getLogsForTag("FragmentManager").isEmpty());
        t.onActivityResult(Map.of("p", false));
        t.onActivityResult(Map.of());
        var logs = ShadowLog.getLogsForTag("FragmentManager");
        assertEquals("Permission request result delivered for unknown Fragment b", logs.get(0).msg);
        // The next result takes "b", which has no entry in fm.c, and is logged as unknown; a
        // result with an empty map logs that no permissions were requested.
        assertTrue(logs.get(1).msg.startsWith("No permissions were requested for "));
    }

    @Test
    public void queryContentAndClose() {
        Robolectric.buildContentProvider(Provider.class).create("fonts");
        TaskAdapter t = new TaskAdapter(ctx, Uri.parse("content://fonts/x"));
        Cursor c = t.queryContent(Uri.parse("content://fonts/x"), new String[] {"c"}, new String[] {"Roboto"});
        assertTrue(c.moveToFirst());
        // queryContent sends the selection "query = ?" with the given arguments and projection.
        assertEquals("query = ?|Roboto|c", c.getString(0));
        c.close();
        t.close();
        assertTrue(shadowOf((ContentProviderClient) t.payload).isReleased());
        TaskAdapter none = new TaskAdapter(ctx, Uri.parse("content://none/x"));
        // With no provider for the authority, the query returns null and close still succeeds.
        assertNull(none.queryContent(Uri.parse("content://none/x"), null, null));
        none.close();
    }

    @Test
    public void transactRemoteSendsOneway() throws Exception {
        List<Object> got = new ArrayList<>();
        Binder b = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel d, Parcel r, int flags) {
                d.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
                got.addAll(List.of(code, flags, d.readInt()));
                if (d.dataAvail() > 0) got.add(d.readString());
                return true;
            }
        };
        CompletionSource s = new CompletionSource();
        new TaskAdapter(new TelemetryPayload("x"), 0).transactRemote(new TelemetryClient(b), s);
        new TaskAdapter(null, 0).transactRemote(new TelemetryClient(b), new CompletionSource());
        // Both calls use code 1 with flags 1, which is IBinder.FLAG_ONEWAY. The int is 1 before a
        // present payload's "x", and 0 for a null payload, with nothing after it.
        assertEquals(List.of(1, 1, 1, "x", 1, 1, 0), got);
        // The completion source's task is complete after the one-way call, with no reply to wait
        // for.
        assertTrue(s.task.isComplete());
    }

    @Test
    public void fetchersAndLoaders() {
        AssetManager am = ctx.getAssets();
        ContentResolver cr = ctx.getContentResolver();
        TaskAdapter any = new TaskAdapter(cr, 0);
        j_2 f = (j_2) any.createFetcher(am, "a.pdf");
        assertSame(am, f.assets);
        assertEquals("a.pdf", f.path);
        Uri u = Uri.parse("content://x/1");
        a_2 s = (a_2) any.createStreamFetcher(u);
        assertSame(cr, s.resolver);
        assertSame(u, s.uri);
        LoaderRegistry reg = new LoaderRegistry(Uri.class, InputStream.class, any);
        // For the generic kind, the loader's factory is the adapter itself.
        assertSame(any, ((FactoryLoader) any.buildLoader(reg)).factory);
        var assets = new TaskAdapter(am, 19);
        var l = (SourceLoader) assets.buildLoader(reg);
        assertSame(am, l.source);
        // With an AssetManager and kind 19, the loader keeps that manager as its source and this
        // same adapter as next.
        assertSame(assets, l.next);
        var r = (SourceLoader) new TaskAdapter(ctx.getResources(), 21).buildLoader(reg);
        assertSame(ctx.getResources(), r.source);
        // With Resources and kind 21, the next loader comes from the registry, whose factory is
        // any.
        assertSame(any, ((FactoryLoader) r.next).factory);
    }

    @Test
    public void createAdapterAndRunPendingTransactions() {
        TaskSource src = new TaskSource();
        Ty ty = new Ty();
        var a = (SourceAdapter) new TaskAdapter(new ValuePair(src, ty), 0).createAdapter();
        assertSame(src, a.source);
        assertSame(ty, a.ty);
        var fm = Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager();
        Fragment f = new Fragment();
        fm.beginTransaction().add(f, "t").commit();
        // commit only schedules the add, so the tag is not found yet.
        assertNull(fm.findFragmentByTag("t"));
        new TaskAdapter(new P_2(fm), 0).runPendingTransactions();
        // After runPendingTransactions the queued add has run and the fragment is found.
        assertSame(f, fm.findFragmentByTag("t"));
    }
}
