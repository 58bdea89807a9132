/*
 * TaskAdapter implements many small callback and factory interfaces, and each instance serves one
 * role. The role is recorded in kind, and the object the role needs is kept in payload, which each
 * method casts back to the type it expects. The constructors fix the pair: kind 10 holds a content
 * provider client for queryContent and close, kind 18 holds a DataHandle, kind 26 holds a
 * read-only copy of input values, and the int constructor holds an empty map that copyBundleValues
 * fills. A method whose cast does not match a non-null payload throws ClassCastException, so
 * callers must use each instance only through the methods of its role. Two static helpers create
 * and check the work scheduling tables, and allocateJobId hands out job ids stored in that
 * database.
 */
package app.worker;

import app.actions.PendingRunner;
import app.ads.AdCallback;
import app.binder.BaseProxy;
import app.common.TelemetryPayload;
import app.common.ValidationResult;
import app.core.DataHandle;
import app.database.ChildrenIterable;
import app.database.DbReference;
import app.database.ValueListener;
import app.errors.FailureCallback;
import app.factory.Factory;
import app.fonts.ContentQuery;
import app.holder.Holder;
import app.loader.AssetFetcherFactory;
import app.loader.FactoryLoader;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.ModelCache;
import app.loader.SourceLoader;
import app.loader.UriFetcherFactory;
import app.pairs.ValuePair;
import app.path.ChildKey;
import app.prefs.PreferenceEntry;
import app.schema.Column;
import app.schema.ForeignKey;
import app.schema.Index;
import app.schema.TableInfo;
import app.snapshot.IndexedNode;
import app.snapshot.NamedNode;
import app.sqlite.SqlDatabase;
import app.supply.Supplier;
import app.support.ContextHelper;
import app.tasks.CompletionSource;
import app.tasks.RemoteCall;
import app.telemetry.TelemetryClient;
import app.telemetry.TelemetryServiceProxy;
import app.update.UpdateGuard;
import app.update.UpdateInfo;
import app.update.UpdateManager;
import app.update.UpdateModule;
import app.work.InputData;
import app.work.SourceAdapter;
import app.work.TaskSource;

import android.app.PendingIntent;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.C_2;
import androidx.fragment.app.F_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.P_2;
import androidx.work.impl.WorkDatabase;

import app.handlers.KindComparator;

import com.google.android.gms.internal.ads.Ty;
import com.mimetia.agristudybooks.AgriHortiList;
import com.mimetia.agristudybooks.AgricultureBooks;
import com.mimetia.agristudybooks.BookDownloads;
import com.mimetia.agristudybooks.MainActivity;

import books.Book;

import tasks.SuccessListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class TaskAdapter
        implements ValueListener, ContentQuery, RemoteCall, Factory, SuccessListener, AdCallback, FailureCallback,
        LoaderFactory, AssetFetcherFactory, UriFetcherFactory,
        ActivityResultCallback, Supplier, PendingRunner {

    /**
     * Set once by a constructor. showFailure, buildLoader and loadBooksFromSnapshot switch on it
     * to decide which type payload is read as.
     */
    public final int kind;
    /**
     * The role-specific object that every method casts to its own expected type. It is public and
     * not final, so it can be assigned after construction; the (int, boolean) constructor relies
     * on that and leaves it null.
     */
    public Object payload;

    /**
     * The boolean argument is ignored, and payload stays null until something outside assigns it.
     */
    public TaskAdapter(int kind, boolean ignored) {
        this.kind = kind;
    }

    public TaskAdapter(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Kind 20 gets a ModelCache built with 2 and 500L. Every other kind gets an empty HashMap,
     * which is the map copyBundleValues casts payload to and writes into.
     */
    public TaskAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                payload = new ModelCache(2, 500L);
                break;
            default:
                payload = new HashMap<>();
                break;
        }
    }

    public TaskAdapter(Context context, Uri uri) {
        kind = 10;
        // acquireUnstableContentProviderClient returns null when no provider matches the uri. That
        // is why queryContent and close both test payload for null. The client stays held until
        // close releases it.
        payload = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public TaskAdapter(EditText editText) {
        kind = 18;
        payload = new DataHandle(editText);
    }

    public TaskAdapter(Context context) {
        kind = 17;
        ContextHelper helper = new ContextHelper(context, 1);
        payload = helper;
    }

    /**
     * Copying config.values into a fresh HashMap before wrapping it means later changes to
     * config.values do not show through payload. The unmodifiable wrapper makes any write through
     * payload throw UnsupportedOperationException.
     */
    public TaskAdapter(final InputData config) {
        kind = 26;
        final HashMap<String, Object> map = new HashMap<>(config.values);
        payload = Collections.unmodifiableMap(map);
    }

    /**
     * Every statement uses IF NOT EXISTS or INSERT OR REPLACE, so running this again on a database
     * that already has the tables rewrites only the room_master_table row. Tables that reference
     * WorkSpec are created before WorkSpec itself; SQLite resolves foreign key targets only when
     * rows are written, so this order is accepted. The shapes created here must stay identical to
     * the expectations in validateSchema.
     */
    public static void createTables(SqlDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42, and overwrites its fixed identity
        // string on each run.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Checks seven tables in a fixed order: Dependency, WorkSpec, WorkTag, SystemIdInfo, WorkName,
     * WorkProgress, Preference. For each, it builds the expected TableInfo, reads the live one
     * with TableInfo.read and compares them with equals. The first mismatch returns a false result
     * whose message prints both descriptions, and the tables after it are never checked. Only when
     * all seven match is the result true with a null message.
     */
    public static ValidationResult validateSchema(SqlDatabase db) {
        final HashMap<String, Column> dependencyColumns = new HashMap<String, Column>(2);
        // The first number follows the column's place in the PRIMARY KEY clause of createTables: 1
        // for work_spec_id and 2 for prerequisite_id here, and 0 for columns outside the key. The
        // last argument is true exactly for columns declared NOT NULL.
        dependencyColumns.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
        dependencyColumns.put("prerequisite_id", new Column(2, 1, "prerequisite_id", "TEXT", null, true));
        final HashSet<ForeignKey> dependencyForeignKeys = new HashSet<ForeignKey>(2);
        // Two foreign keys on the same parent, WorkSpec.id, each with CASCADE for update and
        // delete, mirror the two FOREIGN KEY clauses of the Dependency table.
        dependencyForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        dependencyForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        final HashSet<Index> dependencyIndices = new HashSet<Index>(2);
        dependencyIndices.add(new Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
        dependencyIndices.add(new Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
        final TableInfo dependencyInfo = new TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
        final TableInfo dependencyExisting = TableInfo.read(db, "Dependency");
        if (!dependencyInfo.equals(dependencyExisting)) {
            return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyInfo + "\n Found:\n" + dependencyExisting);
        }
        // There are 25 columns, matching the WorkSpec CREATE TABLE. Only id is in the key, and
        // input_merger_class_name, required_network_type and content_uri_triggers are the three
        // entries passed false because they may hold null.
        final HashMap<String, Column> workSpecColumns = new HashMap<String, Column>(25);
        workSpecColumns.put("id", new Column(1, 1, "id", "TEXT", null, true));
        workSpecColumns.put("state", new Column(0, 1, "state", "INTEGER", null, true));
        workSpecColumns.put("worker_class_name", new Column(0, 1, "worker_class_name", "TEXT", null, true));
        workSpecColumns.put("input_merger_class_name", new Column(0, 1, "input_merger_class_name", "TEXT", null, false));
        workSpecColumns.put("input", new Column(0, 1, "input", "BLOB", null, true));
        workSpecColumns.put("output", new Column(0, 1, "output", "BLOB", null, true));
        workSpecColumns.put("initial_delay", new Column(0, 1, "initial_delay", "INTEGER", null, true));
        workSpecColumns.put("interval_duration", new Column(0, 1, "interval_duration", "INTEGER", null, true));
        workSpecColumns.put("flex_duration", new Column(0, 1, "flex_duration", "INTEGER", null, true));
        workSpecColumns.put("run_attempt_count", new Column(0, 1, "run_attempt_count", "INTEGER", null, true));
        workSpecColumns.put("backoff_policy", new Column(0, 1, "backoff_policy", "INTEGER", null, true));
        workSpecColumns.put("backoff_delay_duration", new Column(0, 1, "backoff_delay_duration", "INTEGER", null, true));
        workSpecColumns.put("period_start_time", new Column(0, 1, "period_start_time", "INTEGER", null, true));
        workSpecColumns.put("minimum_retention_duration", new Column(0, 1, "minimum_retention_duration", "INTEGER", null, true));
        workSpecColumns.put("schedule_requested_at", new Column(0, 1, "schedule_requested_at", "INTEGER", null, true));
        workSpecColumns.put("run_in_foreground", new Column(0, 1, "run_in_foreground", "INTEGER", null, true));
        workSpecColumns.put("out_of_quota_policy", new Column(0, 1, "out_of_quota_policy", "INTEGER", null, true));
        workSpecColumns.put("required_network_type", new Column(0, 1, "required_network_type", "INTEGER", null, false));
        workSpecColumns.put("requires_charging", new Column(0, 1, "requires_charging", "INTEGER", null, true));
        workSpecColumns.put("requires_device_idle", new Column(0, 1, "requires_device_idle", "INTEGER", null, true));
        workSpecColumns.put("requires_battery_not_low", new Column(0, 1, "requires_battery_not_low", "INTEGER", null, true));
        workSpecColumns.put("requires_storage_not_low", new Column(0, 1, "requires_storage_not_low", "INTEGER", null, true));
        workSpecColumns.put("trigger_content_update_delay", new Column(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
        workSpecColumns.put("trigger_max_content_delay", new Column(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
        workSpecColumns.put("content_uri_triggers", new Column(0, 1, "content_uri_triggers", "BLOB", null, false));
        // WorkSpec declares no foreign keys of its own, so an empty set is expected. The other
        // tables point at it instead.
        final HashSet<ForeignKey> workSpecForeignKeys = new HashSet<ForeignKey>(0);
        final HashSet<Index> workSpecIndices = new HashSet<Index>(2);
        workSpecIndices.add(new Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
        workSpecIndices.add(new Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
        final TableInfo workSpecInfo = new TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
        final TableInfo workSpecExisting = TableInfo.read(db, "WorkSpec");
        if (!workSpecInfo.equals(workSpecExisting)) {
            return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecInfo + "\n Found:\n" + workSpecExisting);
        }
        final HashMap<String, Column> workTagColumns = new HashMap<String, Column>(2);
        // The key order is tag first, then work_spec_id, matching PRIMARY KEY(tag, work_spec_id).
        workTagColumns.put("tag", new Column(1, 1, "tag", "TEXT", null, true));
        workTagColumns.put("work_spec_id", new Column(2, 1, "work_spec_id", "TEXT", null, true));
        final HashSet<ForeignKey> workTagForeignKeys = new HashSet<ForeignKey>(1);
        workTagForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        final HashSet<Index> workTagIndices = new HashSet<Index>(1);
        workTagIndices.add(new Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
        final TableInfo workTagInfo = new TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
        final TableInfo workTagExisting = TableInfo.read(db, "WorkTag");
        if (!workTagInfo.equals(workTagExisting)) {
            return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagInfo + "\n Found:\n" + workTagExisting);
        }
        final HashMap<String, Column> systemIdInfoColumns = new HashMap<String, Column>(2);
        systemIdInfoColumns.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
        systemIdInfoColumns.put("system_id", new Column(0, 1, "system_id", "INTEGER", null, true));
        final HashSet<ForeignKey> systemIdInfoForeignKeys = new HashSet<ForeignKey>(1);
        systemIdInfoForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // createTables builds no index on SystemIdInfo, so an empty index set is expected. Its key
        // is the single column work_spec_id.
        final HashSet<Index> systemIdInfoIndices = new HashSet<Index>(0);
        final TableInfo systemIdInfoInfo = new TableInfo("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
        final TableInfo systemIdInfoExisting = TableInfo.read(db, "SystemIdInfo");
        if (!systemIdInfoInfo.equals(systemIdInfoExisting)) {
            return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdInfoInfo + "\n Found:\n" + systemIdInfoExisting);
        }
        final HashMap<String, Column> workNameColumns = new HashMap<String, Column>(2);
        // As in WorkTag, the key puts name first and work_spec_id second.
        workNameColumns.put("name", new Column(1, 1, "name", "TEXT", null, true));
        workNameColumns.put("work_spec_id", new Column(2, 1, "work_spec_id", "TEXT", null, true));
        final HashSet<ForeignKey> workNameForeignKeys = new HashSet<ForeignKey>(1);
        workNameForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        final HashSet<Index> workNameIndices = new HashSet<Index>(1);
        workNameIndices.add(new Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
        final TableInfo workNameInfo = new TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
        final TableInfo workNameExisting = TableInfo.read(db, "WorkName");
        if (!workNameInfo.equals(workNameExisting)) {
            return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameInfo + "\n Found:\n" + workNameExisting);
        }
        final HashMap<String, Column> workProgressColumns = new HashMap<String, Column>(2);
        workProgressColumns.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
        workProgressColumns.put("progress", new Column(0, 1, "progress", "BLOB", null, true));
        final HashSet<ForeignKey> workProgressForeignKeys = new HashSet<ForeignKey>(1);
        workProgressForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // WorkProgress also has no index in createTables. Its progress column must be non-null.
        final HashSet<Index> workProgressIndices = new HashSet<Index>(0);
        final TableInfo workProgressInfo = new TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
        final TableInfo workProgressExisting = TableInfo.read(db, "WorkProgress");
        if (!workProgressInfo.equals(workProgressExisting)) {
            return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressInfo + "\n Found:\n" + workProgressExisting);
        }
        final HashMap<String, Column> preferenceColumns = new HashMap<String, Column>(2);
        // Preference uses key as its only key column and allows a null long_value; allocateJobId
        // reads and writes rows in this table.
        preferenceColumns.put("key", new Column(1, 1, "key", "TEXT", null, true));
        preferenceColumns.put("long_value", new Column(0, 1, "long_value", "INTEGER", null, false));
        final HashSet<ForeignKey> preferenceForeignKeys = new HashSet<ForeignKey>(0);
        final HashSet<Index> preferenceIndices = new HashSet<Index>(0);
        final TableInfo preferenceInfo = new TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
        final TableInfo preferenceExisting = TableInfo.read(db, "Preference");
        if (!preferenceInfo.equals(preferenceExisting)) {
            return new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceInfo + "\n Found:\n" + preferenceExisting);
        }
        return new ValidationResult(true, null);
    }

    @Override
    public Object createLoader() {
        // Payload must be a Holder whose value is an UpdateModule. A new UpdateManager is built
        // from that module's context on every call; nothing is cached.
        final UpdateModule task = (UpdateModule) ((Holder) payload).value;
        final Context context = task.context;
        return new UpdateManager(context);
    }

    @Override
    public void runPendingTransactions() {
        ((P_2) payload).a();
    }

    @Override
    public void close() {
        // This releases the client taken by the Context, Uri constructor. A null payload, when no
        // provider matched the uri, is skipped without error.
        final ContentProviderClient task = (ContentProviderClient) payload;
        if (task != null) task.release();
    }

    @Override
    public void startDownload() {
        // The activity's bookDown string is parsed into a Uri and handed to isActivityCall
        // together with customIntent. createAd runs only after that call returns normally.
        final BookDownloads task = (BookDownloads) payload;
        final Uri uri = Uri.parse(task.bookDown);
        BookDownloads.isActivityCall(task, task.customIntent, uri);
        task.createAd();
    }

    @Override
    public Cursor queryContent(Uri uri, String[] args, String[] cancellationSignal) {
        final ContentProviderClient task = (ContentProviderClient) payload;
        if (task == null) return null;
        Cursor cursor = null;
        try {
            cursor = task.query(uri, args, "query = ?", cancellationSignal, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
        }
        return cursor;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createFetcher(AssetManager assetManager, String path) {
        // Payload is not used. Each call builds a new fetcher for the given asset path.
        return new com.bumptech.glide.load.data.j_2(assetManager, path, 1);
    }

    /**
     * Returns the stored next job id and advances it, all inside one database transaction. The
     * class-wide lock keeps two callers in the process from reading the same value. If the id read
     * is negative or above jobScheduler, 0 is returned and 1 is stored so the next caller
     * continues from 1. For example, a stored 5 with jobScheduler 10 returns 5 and stores 6, while
     * a stored 11 returns 0 and stores 1.
     */
    public int allocateJobId(int jobScheduler) {
        int jobId = 0;
        synchronized (TaskAdapter.class) {
            WorkDatabase database = (WorkDatabase) payload;
            database.beginTransaction();
            int nextJobSchedulerIdValue = 0;
            try {
                Long idValue = database.preferenceDao().getLongValue("next_job_scheduler_id");
                // A missing preference row counts as 0, so the first call on a fresh database
                // returns 0 and stores 1.
                if (idValue != null) nextJobSchedulerIdValue = idValue.intValue();
                jobId = nextJobSchedulerIdValue;
                int nextId = 0;
                // When the id is Integer.MAX_VALUE, 0 is stored instead of adding 1, which would
                // overflow to a negative number.
                if (jobId != Integer.MAX_VALUE) nextId = jobId + 1;
                PreferenceEntry statusPref = new PreferenceEntry(nextId, "next_job_scheduler_id");
                database.preferenceDao().insertPreference(statusPref);
                database.setTransactionSuccessful();
            } finally {
                // endTransaction runs even when a DAO call throws. Without
                // setTransactionSuccessful having run, the write is rolled back and the exception
                // propagates to the caller.
                database.endTransaction();
            }
            // jobScheduler acts as the inclusive upper bound, so the range check is applied to the
            // value actually read from the database.
            if (jobId < 0 || jobId > jobScheduler) {
                jobId = 0;
                ((WorkDatabase) payload).preferenceDao().insertPreference(new PreferenceEntry(1, "next_job_scheduler_id"));
            }
        }
        return jobId;
    }

    @Override
    public void onActivityResult(Object o) {
        // Payload must be the F_2 instance and o a map from permission name to a granted flag. The
        // keySet and values views of one unchanged map iterate in the same order, so index i in
        // both arrays refers to the same permission.
        final Map<String, Boolean> grantResult = (Map<String, Boolean>) o;
        Collection<String> keys = grantResult.keySet();
        Collection<Boolean> values = grantResult.values();
        String[] permissions = keys.toArray(new String[0]);
        ArrayList<Boolean> permissionsList = new ArrayList<>(values);
        int[] permissionsResult = new int[permissionsList.size()];
        // For a map {a=true, b=false}, permissions becomes [a, b] and permissionsResult becomes
        // [PERMISSION_GRANTED, PERMISSION_DENIED].
        for (int i = 0; i < permissionsList.size(); i++) {
            permissionsResult[i] = permissionsList.get(i)
                    ? PackageManager.PERMISSION_GRANTED
                    : PackageManager.PERMISSION_DENIED;
        }
        F_2 fragmentManager = (F_2) payload;
        // The oldest pending request is taken and its fragment gets the results. An empty queue,
        // or a fragment that can't be found by its who, only logs a warning.
        C_2 request = (C_2) fragmentManager.C.pollFirst();
        if (request == null) Log.w("FragmentManager", "No permissions were requested for " + this);
        else {
            String who = request.o;
            Fragment fragment = fragmentManager.c.findByWho(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            } else fragment.onRequestPermissionsResult(request.requestCode, permissions, permissionsResult);
        }
    }

    /**
     * Copies each entry into the HashMap payload and boxes primitive arrays so that only the
     * supported types remain. A null value is stored as null. Any unsupported type throws
     * IllegalArgumentException naming the key and class; entries already copied stay in payload,
     * and which ones those are depends on the source's iteration order.
     */
    public void copyBundleValues(HashMap<String, Object> source) {
        for (final Map.Entry<String, Object> entry : source.entrySet()) {
            final String key = entry.getKey();
            final Object value = entry.getValue();
            final HashMap<String, Object> task = (HashMap<String, Object>) payload;
            if (value == null) { task.put(key, null); continue; }
            Class<?> type = value.getClass();
            // Matching is by exact class, so any other class, including Short and Character, falls
            // through to the exception. The accepted values are stored by reference, not copied.
            if (type == Boolean.class || type == Byte.class || type == Integer.class
                    || type == Long.class || type == Float.class || type == Double.class
                    || type == String.class || type == Boolean[].class || type == Byte[].class
                    || type == Integer[].class || type == Long[].class || type == Float[].class
                    || type == Double[].class || type == String[].class) {
                task.put(key, value);
            } else if (type == boolean[].class) {
                final boolean[] booleanArray = (boolean[]) value;
                final Boolean[] booleanBoxedArray = new Boolean[booleanArray.length];
                for (int j = 0; j < booleanArray.length; ++j) booleanBoxedArray[j] = booleanArray[j];
                task.put(key, booleanBoxedArray);
            } else if (type == byte[].class) {
                final byte[] byteArray = (byte[]) value;
                final Byte[] byteBoxedArray = new Byte[byteArray.length];
                for (int j = 0; j < byteArray.length; ++j) byteBoxedArray[j] = byteArray[j];
                task.put(key, byteBoxedArray);
            } else if (type == int[].class) {
                final int[] intArray = (int[]) value;
                final Integer[] intBoxedArray = new Integer[intArray.length];
                for (int j = 0; j < intArray.length; ++j) intBoxedArray[j] = intArray[j];
                task.put(key, intBoxedArray);
            } else if (type == long[].class) {
                final long[] longArray = (long[]) value;
                final Long[] longBoxedArray = new Long[longArray.length];
                for (int j = 0; j < longArray.length; ++j) longBoxedArray[j] = longArray[j];
                task.put(key, longBoxedArray);
            } else if (type == float[].class) {
                final float[] floatArray = (float[]) value;
                final Float[] floatBoxedArray = new Float[floatArray.length];
                for (int j = 0; j < floatArray.length; ++j) floatBoxedArray[j] = floatArray[j];
                task.put(key, floatBoxedArray);
            } else if (type == double[].class) {
                final double[] doubleArray = (double[]) value;
                final Double[] doubleBoxedArray = new Double[doubleArray.length];
                for (int j = 0; j < doubleArray.length; ++j) doubleBoxedArray[j] = doubleArray[j];
                task.put(key, doubleBoxedArray);
            } else {
                throw new IllegalArgumentException("Key " + key + " has invalid type " + type);
            }
        }
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createStreamFetcher(Uri uri) {
        // Payload must be a ContentResolver. A new fetcher for the uri is built on every call.
        final ContentResolver task = (ContentResolver) payload;
        return new com.bumptech.glide.load.data.a_2(task, uri, 1);
    }

    @Override
    public void showFailure() {
        // Kind 6 uses the AgriHortiList activity as the toast's context, and every other kind
        // casts payload to AgricultureBooks. The same "Failed" text is shown either way.
        switch (kind) {
            case 6:
                final AgriHortiList task = (AgriHortiList) payload;
                Toast.makeText(task, "Failed", Toast.LENGTH_SHORT).show();
                return;
            default:
                final AgricultureBooks task2 = (AgricultureBooks) payload;
                Toast.makeText(task2, "Failed", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public void transactRemote(Object user, Object daemon) throws RemoteException {
        final TelemetryClient task = (TelemetryClient) user;
        final CompletionSource task2 = (CompletionSource) daemon;
        BaseProxy remoteProxy = (TelemetryServiceProxy) task.getService();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(remoteProxy.descriptor);
        TelemetryPayload callback = (TelemetryPayload) payload;
        // A leading int marks presence: 0 means no payload follows, and 1 means the payload's
        // parcel form comes next. The receiver reads it in that order.
        if (callback == null) data.writeInt(0);
        else {
            data.writeInt(1);
            callback.writeToParcel(data, 0);
        }
        try {
            // Call code 1 with FLAG_ONEWAY returns without waiting for the remote side, which is
            // why no reply parcel is given.
            remoteProxy.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The request parcel is recycled whether or not transact throws, so it is never reused
            // after this call.
            data.recycle();
        }
        // The task completes with null only after transact returns. A RemoteException skips this
        // line and propagates to the caller.
        task2.setResult(null);
    }

    @Override
    public Object createAdapter() {
        // Payload must be a ValuePair whose first is a TaskSource and whose second is a Ty. Both
        // are passed to a new SourceAdapter on each call.
        ValuePair task = (ValuePair) payload;
        TaskSource task2 = (TaskSource) task.first;
        Ty task3 = (Ty) task.second;
        return new SourceAdapter(task2, task3);
    }

    @Override
    public void onSuccess(Object result) {
        UpdateInfo availability = (UpdateInfo) result;
        // Nothing happens unless updateAvailability equals 2 and a resolution intent is present.
        // UpdateGuard.ensureReady runs before the intent is checked.
        if (availability.updateAvailability == 2) {
            UpdateGuard.ensureReady();
            PendingIntent resolution = availability.resolutionIntent;
            if (resolution != null) {
                try {
                    MainActivity task = (MainActivity) payload;
                    // Payload must be the MainActivity that starts the update flow. A
                    // SendIntentException is printed and logged, and nothing is retried.
                    UpdateManager.startUpdate(availability, task);
                } catch (IntentSender.SendIntentException e2) {
                    e2.printStackTrace();
                    Log.d("updateerror", "onSuccess: " + e2.toString());
                }
            }
        }
    }

    @Override
    public Loader buildLoader(LoaderRegistry task) {
        // Kind 19 reads assets through the AssetManager payload with this instance as the factory.
        // Kind 21 maps resources through a Uri-to-InputStream loader taken from the registry. Any
        // other kind wraps this instance in a FactoryLoader.
        switch (kind) {
            case 19:
                return new SourceLoader((AssetManager) payload, 0, this);
            case 21:
                return new SourceLoader((Resources) payload,
                        task.build(Uri.class, InputStream.class));
            default:
                return new FactoryLoader(this);
        }
    }

    @Override
    public void loadBooksFromSnapshot(DataHandle fetch) {
        // Both branches first clear the activity's list and notify its adapter, so an empty
        // snapshot leaves an empty list. The list is then rebuilt from the snapshot's children in
        // iteration order.
        switch (kind) {
            case 6:
                final AgriHortiList task = (AgriHortiList) payload;
                task.books.clear();
                task.adapter.notifyDataSetChanged();
                ChildrenIterable bookSnapshot = fetch.children();
                while (bookSnapshot.iterator.hasNext()) {
                    NamedNode book = (NamedNode) bookSnapshot.iterator.next();
                    // A child reference is made from the parent reference and the child's key, so
                    // each Name and Pic read below is tied to this book's own path.
                    DbReference bookRef = ((DbReference) bookSnapshot.source.reference).child(book.key.name);
                    IndexedNode node = IndexedNode.of(book.node);
                    String name = new DataHandle(16, bookRef.child("Name"),
                            IndexedNode.of(node.node.getChild(new ChildKey("Name"))), false).getValue().toString();
                    String pic = new DataHandle(16, bookRef.child("Pic"),
                            IndexedNode.of(node.node.getChild(new ChildKey("Pic"))), false).getValue().toString();
                    // Kind 6 keeps only Name and Pic; both remaining Book fields are empty
                    // strings. The adapter is notified after every single add.
                    task.books.add(new Book(name, pic, "", ""));
                    task.adapter.notifyDataSetChanged();
                }
                return;
            default:
                final AgricultureBooks task2 = (AgricultureBooks) payload;
                task2.allBooks.clear();
                task2.adapter.notifyDataSetChanged();
                ChildrenIterable bookSnapshot2 = fetch.children();
                while (bookSnapshot2.iterator.hasNext()) {
                    NamedNode book = (NamedNode) bookSnapshot2.iterator.next();
                    DbReference bookRef = ((DbReference) bookSnapshot2.source.reference).child(book.key.name);
                    // The default branch wraps each child in a DataHandle and reads Name, Pic, Pdf
                    // and PdfDown through child lookups.
                    DataHandle d = new DataHandle(16, bookRef, IndexedNode.of(book.node), false);
                    // Children for which exists is false are skipped and only logged, so the list
                    // can end up shorter than the number of children.
                    if (d.exists()) {
                        task2.allBooks.add(new Book(
                                d.child("Name").getValue().toString(),
                                d.child("Pic").getValue().toString(),
                                d.child("Pdf").getValue().toString(),
                                d.child("PdfDown").getValue().toString()));
                        task2.adapter.notifyDataSetChanged();
                    } else {
                        Log.e("Firebase", "Missing child node 'Name'");
                    }
                }
                // The sort applies to allBooks once every child has been added, so the adapter's
                // per-add notifications see the unsorted order.
                Collections.sort(task2.allBooks, new KindComparator(0));
                return;
        }
    }
}
