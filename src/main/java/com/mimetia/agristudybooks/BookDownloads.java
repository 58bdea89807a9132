/*
 * Shows one book's detail screen. It reads the book's name, picture and two links from the
 * launching intent, binds the image and two buttons, and hands this activity to click and dialog
 * listeners that call the public methods here. A download goes through the system DownloadManager
 * into the public Downloads folder under the name bookTitle + ".pdf". isFileDownloaded and openPdf
 * look for that same name there, so all three must stay in step. Remote config defaults and a
 * fetch-then-activate chain are set up on every onCreate and onResume, while rewarded, banner and
 * interstitial ads are requested alongside.
 */
package com.mimetia.agristudybooks;

import interstitial.InterstitialHolder;

import remoteconfig.ActivateContinuation;
import remoteconfig.ApplySettingsCall;
import remoteconfig.ConfigSettings;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;

import configfetch.ConfigContainer;
import configfetch.ConfigContainerBuilder;
import configfetch.FetchContinuation;
import configfetch.FetchHandler;
import configfetch.FetchMetadata;

import lifecycle.SupportLifecycleFragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.handlers.AgriAdLoadCallback;
import app.handlers.BookDownloadsAdCallback;
import app.handlers.DownloadsClickListener;
import app.handlers.DownloadsDialogClickListener;
import app.handlers.VideoAdLoadCallback;

import com.bumptech.glide.l_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ad;

import androidx.appcompat.app.AppCompatActivity;

import requests.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import tasks.CompleteListener;
import tasks.CompleteListenerEntry;
import tasks.DefaultExecutors;
import tasks.PendingTask;
import tasks.StopCallback;

import taskcalls.TaskCalls;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdRequestWrapper;

import firebase.AppInstance;

import executors.SameThreadExecutor;

import common.Registry;
import common.TaskStep;

import loaders.ResultListener;

import tabs.CustomTabs;

import tabbuilder.Int_custom;

import viewbinding.BookDownloadsBinding;

import permissions.PermissionCompat;

import provider.RootPathStrategy;

public class BookDownloads extends AppCompatActivity {
    public static final int DEFAULT_INDEX;
    public final Boolean offlineBookView = Boolean.FALSE;
    /**
     * Taken from the BookName extra; it titles the action bar and the dialogs and is the base of
     * bookFile.
     */
    public String bookTitle;
    public String bookPic;
    /**
     * Comes from the BookPdfD extra and is the URL that the permission-result path downloads.
     */
    public String bookUrl;
    /**
     * Holds bookTitle plus ".pdf", the one name used for the download destination, the existence
     * check and openPdf.
     */
    public String bookFile;
    public String bookDown;
    public AdView mAdView;
    public RemoteConfig mFirebaseRemoteConfig;
    public Boolean preViewBookView;
    public Boolean DialogFirsTime;
    /**
     * Built once in onCreate with a red toolbar colour; isActivityCall changes its intent's
     * package and data on every call.
     */
    public CustomTabs customIntent;
    public BookDownloadsBinding binding;
    /**
     * Seeded in onCreate from Registry.instance.value when that value is not null.
     */
    public ad rewardedAd;
    /**
     * showInterstitialAd reads this field and shows the ad only when it is not null.
     */
    public InterstitialHolder mInterstitialAd;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Opens uri in up to three attempts, in order: the shared custom-tab intent aimed at the first
     * package name, then the same intent aimed at the second, then a plain ACTION_VIEW intent with
     * no package. Each fallback runs only when the previous start throws
     * ActivityNotFoundException, and a failure of the last attempt is not caught, so it reaches
     * the caller. The customTabsIntent intent is changed in place, so after the call it keeps the
     * last package that was tried.
     */
    public static void isActivityCall(final Activity activity, final CustomTabs customTabsIntent, final Uri uri) {
        try {
            ((Intent) customTabsIntent.intent).setPackage("com.google.android.apps.docs");
            ((Intent) customTabsIntent.intent).setData(uri);
            activity.startActivity((Intent) customTabsIntent.intent, (Bundle) customTabsIntent.startAnimationBundle);
        } catch (ActivityNotFoundException e) {
            try {
                ((Intent) customTabsIntent.intent).setPackage("com.android.chrome");
                ((Intent) customTabsIntent.intent).setData(uri);
                activity.startActivity((Intent) customTabsIntent.intent, (Bundle) customTabsIntent.startAnimationBundle);
            } catch (ActivityNotFoundException ex) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    public static void showDownloadDialog(BookDownloads downloads) {
        AlertDialog.Builder builder = new AlertDialog.Builder(downloads);
        // The wording depends on whether bookFile is already in public Downloads. If it is there,
        // the dialog offers an offline view; if not, it offers a download. In both cases Yes and
        // No reach DownloadsDialogClickListener with codes 1 and 0.
        String message = isFileDownloaded(downloads.bookFile)
                ? "Watch Ads For Offline View This Book?"
                : "Watch Ads For Download This Book?";
        builder.setIcon(R.drawable.ic_book).setTitle(downloads.bookTitle).setMessage(message)
                .setPositiveButton("Yes", new DownloadsDialogClickListener(downloads, 1))
                .setNegativeButton("No", new DownloadsDialogClickListener(downloads, 0));
        builder.create().show();
    }

    public static void showViewDialog(BookDownloads downloads) {
        AlertDialog.Builder builder = new AlertDialog.Builder(downloads);
        // Has the same shape as showDownloadDialog, but the text is fixed and the codes are 3 for
        // Yes and 2 for No instead of 1 and 0.
        builder.setIcon(R.drawable.ic_book).setTitle(downloads.bookTitle).setMessage("Watch Ads For View This Book?")
                .setPositiveButton("Yes", new DownloadsDialogClickListener(downloads, 3))
                .setNegativeButton("No", new DownloadsDialogClickListener(downloads, 2));
        builder.create().show();
    }

    public static boolean isFileDownloaded(String fileName) {
        // Checks only by name under the public Downloads directory, so any file with that name
        // counts as present.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName).exists();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated without a parent and checked one view at a time. Each lookup that
        // returns null leaves missingId naming that view, and the code after the nested ifs throws
        // with its resource name. The activity binds, sets its content and returns early only when
        // all five views exist.
        View view = getLayoutInflater().inflate(R.layout.activity_book_downloads, null, false);
        int missingId = R.id.book_image;
        ImageView bookIv = (ImageView) com.bumptech.glide.d_2.d(view, R.id.book_image);
        if (bookIv != null) {
            missingId = R.id.adBanner;
            if (com.bumptech.glide.d_2.d(view, R.id.adBanner) != null) {
                missingId = R.id.view_button;
                Button openbook = (Button) com.bumptech.glide.d_2.d(view, R.id.view_button);
                if (openbook != null) {
                    missingId = R.id.download_button;
                    Button getDown = (Button) com.bumptech.glide.d_2.d(view, R.id.download_button);
                    if (getDown != null) {
                        missingId = R.id.book_card;
                        if (com.bumptech.glide.d_2.d(view, R.id.book_card) != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new BookDownloadsBinding(root, bookIv, openbook, getDown);
                            setContentView(root);
                            preViewBookView = Boolean.FALSE;
                            DialogFirsTime = Boolean.FALSE;

                            // onResume calls this again, so a first start runs the setup twice,
                            // and each run adds its own completion listener.
                            fetchDataOffline();
                            MobileAds.a(this, new BookDownloadsAdCallback());

                            // Creates the shared Registry only once; later activities reuse the
                            // existing instance and its value.
                            if (Registry.instance == null) {
                                Registry.instance = new Registry(10, false);
                            }

                            // A rewarded ad left in the registry's value is adopted at once.
                            // createAd is still called in both branches, so a new load is always
                            // requested.
                            ad cachedAd = (ad) Registry.instance.value;
                            if (cachedAd != null) {
                                rewardedAd = cachedAd;
                                createAd();
                            } else {
                                createAd();
                            }

                            // The banner is looked up after setContentView and uses the same
                            // RequestOptions(11) as every other ad request in this class.
                            mAdView = findViewById(R.id.adBanner);
                            RequestOptions mRequest = new RequestOptions(11);
                            AdRequestWrapper adRequest = new AdRequestWrapper(mRequest);
                            mAdView.loadAd(adRequest);
                            loadInterstitialAd();

                            // A missing extra gives null. With no BookName, string concatenation
                            // makes bookFile "null.pdf".
                            bookTitle = getIntent().getStringExtra("BookName");
                            bookPic = getIntent().getStringExtra("BookPic");
                            bookUrl = getIntent().getStringExtra("BookPdfD");
                            bookDown = getIntent().getStringExtra("BookPdfV");

                            // getSupportActionBar is used without a null check, so the activity's
                            // theme must supply an action bar.
                            getSupportActionBar().setTitle(bookTitle);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                            bookFile = bookTitle + ".pdf";

                            Int_custom intCustomTabs = new Int_custom();
                            // parseColor on a six-digit string already gives full alpha, so the OR
                            // leaves it unchanged: 0xFFFF0000 | 0xFF000000 = 0xFFFF0000.
                            int color = Color.parseColor("#FF0000") | 0xFF000000;
                            Bundle bundle = new Bundle();
                            // The bundle is set as the builder's default colour parameters before
                            // build, so the built CustomTabs carries this toolbar colour.
                            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                            intCustomTabs.defaultColorParams = bundle;
                            customIntent = intCustomTabs.build();

                            // Load book picture
                            l_2 requestManager = com.bumptech.glide.b_2.a(this).s.c(this);
                            com.bumptech.glide.j_2 request = new com.bumptech.glide.j_2(
                                    requestManager.o,
                                    requestManager,
                                    Drawable.class,
                                    requestManager.p
                            );
                            ((com.bumptech.glide.j_2) request.y(bookPic).i()).w(binding.bookImage);

                            // Click listeners
                            binding.viewButton.setOnClickListener(new DownloadsClickListener(this, 0));
                            // The view button's listener carries code 0 and this one carries code
                            // 1; both listeners hold this activity.
                            binding.downloadButton.setOnClickListener(new DownloadsClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. missingId then names the first view that
        // was missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Back is dispatched first and the interstitial is shown afterwards. showInterstitialAd
        // also starts loading the next interstitial, whether or not one was shown.
        getOnBackPressedDispatcher().onBackPressed();
        showInterstitialAd();
        return true;
    }

    @Override
    public final void onBackPressed() {
        // The ad is shown before super.onBackPressed, which finishes the activity in the default
        // case.
        showInterstitialAd();
        super.onBackPressed();
    }

    /**
     * Sets up remote config on the default app's instance in three stages. It applies settings
     * with a fetch interval of 5, stores five defaults as strings, then chains a fetch, step 2 and
     * activation. ResultListener with code 8 is notified on the main thread. The same listener
     * entry is also given to a stop callback tied to a helper fragment of this activity.
     */
    public final void fetchDataOffline() {
        AppInstance firebaseApp = AppInstance.getDefault();
        // Confirms the app has not been deleted before its components are read.
        firebaseApp.checkNotDeleted();
        mFirebaseRemoteConfig = ((RemoteConfigComponent) firebaseApp.components.get(RemoteConfigComponent.class)).getDefault();

        ConfigSettings settings = new ConfigSettings();
        settings.fetchInterval = 5L;

        // The interval is copied into a second settings object, and only that copy goes to
        // ApplySettingsCall.
        final ConfigSettings builder = new ConfigSettings();
        builder.fetchInterval = settings.fetchInterval;

        ApplySettingsCall applySettings = new ApplySettingsCall(mFirebaseRemoteConfig, 0, builder);

        // Runs on the config's own executor. The returned task is not kept, so this method does
        // not wait for the settings to apply.
        TaskCalls.call(mFirebaseRemoteConfig.executor, applySettings);

        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        // Five defaults are set: two Boolean flags and three label strings.
        remoteConfigDefaults.put("getDownload_Data", Boolean.FALSE);
        remoteConfigDefaults.put("OfflineView", "Offline View");
        remoteConfigDefaults.put("OnlineDown", "Download");
        remoteConfigDefaults.put("PDFviewName", "View PDF");
        remoteConfigDefaults.put("InterReplaceRewards", Boolean.FALSE);

        RemoteConfig defaultsTarget = mFirebaseRemoteConfig;
        HashMap hashMap2 = new HashMap();
        // Every default becomes a string before it is stored. Byte arrays are decoded with the
        // platform default charset and other values use toString, so Boolean.FALSE is stored as
        // "false". A null value would throw NullPointerException here, but none of the five is
        // null.
        for (Map.Entry entry : remoteConfigDefaults.entrySet()) {
            Object obj = entry.getValue();
            if (obj instanceof byte[]) {
                hashMap2.put((String) entry.getKey(), new String((byte[]) obj));
            } else {
                hashMap2.put((String) entry.getKey(), obj.toString());
            }
        }

        try {
            ConfigContainerBuilder containerBuilder = ConfigContainer.newBuilder();
            // If building the container throws JSONException, the error is logged and replaced by
            // a completed task with a null result.
            containerBuilder.configs = new JSONObject(hashMap2);
            ConfigContainer defaultsContainer = containerBuilder.build();

            // The follow-up step runs on the thread that completes the put, and the resulting task
            // is not kept.
            defaultsTarget.defaultsCache.put(defaultsContainer)
                    .onSuccessTask(SameThreadExecutor.INSTANCE, new TaskStep(1));

        } catch (JSONException e2) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
            // The returned task is discarded, so a failed store of the defaults shows up only in
            // the log.
            TaskCalls.forResult(null);
        }

        RemoteConfig remote = mFirebaseRemoteConfig;
        FetchHandler fetchHandler = remote.fetchHandler;
        FetchMetadata metadata = fetchHandler.metadata;

        long defaultInterval = FetchHandler.DEFAULT_MIN_FETCH_INTERVAL;
        // Uses whatever the fetch metadata prefs hold under this key at this moment, or
        // DEFAULT_MIN_FETCH_INTERVAL when the key is absent.
        long minimumFetchInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);

        // Copies the handler's custom headers, so adding the fetch-type header here leaves the
        // handler's own map unchanged.
        HashMap headers = new HashMap(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");

        // The chain waits on the fetched cache, then fetches on the handler's executor with this
        // interval and these headers, then runs step 2, then activates on the config executor.
        // Each onSuccessTask step runs only if the step before it succeeded.
        PendingTask cachedTask = fetchHandler.fetchedCache.get();
        FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumFetchInterval, headers);
        PendingTask task = cachedTask.continueWithTask(fetchHandler.executor, fetchContinuation);
        PendingTask fetchTask = task.onSuccessTask(SameThreadExecutor.INSTANCE, new TaskStep(2));

        final ActivateContinuation activateContinuation = new ActivateContinuation(remote);
        fetchTask = fetchTask.onSuccessTask(remote.executor, activateContinuation);

        // The listener runs on the main executor and is added directly to the final task's
        // listener list.
        final ResultListener resultListener = new ResultListener(this, 8);
        final CompleteListenerEntry listenerEntry =
                new CompleteListenerEntry((Executor) DefaultExecutors.MAIN, (CompleteListener) resultListener);
        fetchTask.listeners.add(listenerEntry);

        // Keep the listener bound to this activity's lifecycle through a retained helper fragment
        WeakHashMap weakHashMap = SupportLifecycleFragment.fragmentsByActivity;

        // A weak map from activity to helper fragment saves a lookup on repeat calls. The code
        // falls through to the fragment manager when there is no entry or its fragment has been
        // collected.
        WeakReference weakReference = (WeakReference) weakHashMap.get(this);
        SupportLifecycleFragment lifecycleFragment;
        if (weakReference == null || (lifecycleFragment = (SupportLifecycleFragment) weakReference.get()) == null) {
            try {
                lifecycleFragment = (SupportLifecycleFragment) getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                // A different fragment type under the same tag is a hard error; it is not
                // replaced.
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
            }

            // A found fragment is also replaced while it is being removed.
            if (lifecycleFragment == null || lifecycleFragment.isRemoving()) {
                lifecycleFragment = new SupportLifecycleFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                // commitAllowingStateLoss lets the helper be added even if the activity's state
                // has already been saved.
                fragmentManager.beginTransaction().add(lifecycleFragment, "SupportLifecycleFragmentImpl").commitAllowingStateLoss();
            }
            // The map entry is refreshed whether the fragment was found or newly added.
            weakHashMap.put(this, new WeakReference<>(lifecycleFragment));
        }

        StopCallback stopCallback;
        // The callbacks map is read under the fragment's lock. A new StopCallback is made only
        // when none is registered under TaskOnStopCallback.
        synchronized (lifecycleFragment) {
            stopCallback = StopCallback.class.cast(lifecycleFragment.callbacks.get("TaskOnStopCallback"));
            if (stopCallback == null) {
                stopCallback = new StopCallback(lifecycleFragment);
            }
        }
        stopCallback.add(listenerEntry);
        // If the chain has already finished by now, the listeners added above are notified instead
        // of waiting.
        fetchTask.flushIfComplete();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume rebuilds the whole setup, with a new fetch chain and a new listener each
        // time.
        fetchDataOffline();
    }


    // Interstitial Ad
    public final void loadInterstitialAd() {
        RequestOptions mRequest = new RequestOptions(11);
        AdRequestWrapper adRequest = new AdRequestWrapper(mRequest);

        // The loaded ad is delivered to VideoAdLoadCallback with code 0; this method does not set
        // any field itself.
        InterstitialHolder.load(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                new VideoAdLoadCallback(this, 0)
        );
    }

    /**
     * From API 30 on, the download is queued at once with no storage permission check. Below that,
     * both write and read permissions must already be granted. If they are not, a request with
     * code 123 is made and the download is left to onRequestPermissionsResult.
     */
    public final void startDownload(String url, String fileName) {
        if (Build.VERSION.SDK_INT >= 30) {
            downloadFile(url, fileName);
            Toast.makeText(BookDownloads.this, "Downloading Starts in Background", Toast.LENGTH_SHORT).show();

        } else {
            int writeExternalStoragePermission = PermissionCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readExternalStoragePermission = PermissionCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

            if (writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED && readExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(BookDownloads.this, "Book is being downloaded...", Toast.LENGTH_SHORT).show();
                downloadFile(url, fileName);
            } else {

                // The retry after a grant downloads bookUrl into bookFile, not the arguments given
                // here. Callers must pass those two fields if the retry is to fetch the same book.
                PermissionCompat.requestPermissions(BookDownloads.this, new String[]{

                        Manifest.permission.WRITE_EXTERNAL_STORAGE,

                        Manifest.permission.READ_EXTERNAL_STORAGE

                }, 123);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every request code is handled the same way. Both results must be granted, in the order
        // write then read as requested. An empty array, as when the prompt is dismissed, goes to
        // the denied branch.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Check if the permissions were granted
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Permissions granted
            Toast.makeText(BookDownloads.this, "Permissions granted. Book is being downloaded...", Toast.LENGTH_SHORT).show();
            // Downloads the book fields, not whatever startDownload was called with.
            downloadFile(bookUrl, bookFile);
        } else {
            // Permissions denied, show a toast message
            Toast.makeText(BookDownloads.this, "Permissions denied. Cannot download book.", Toast.LENGTH_SHORT).show();
        }
    }

    //Open Pdf Viewer For Offline View
    public final void openPdf() {
        // Check if the file is downloaded
        File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), bookFile);
        // A missing file ends with a toast, not an exception.
        if (!pdfFile.exists()) {
            Toast.makeText(this, "File not found!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Get the URI of the PDF file using FileProvider
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), bookFile);
        RootPathStrategy fileProvider = new RootPathStrategy(this, "com.mimetia.agristudybooks.fileprovider");
        String canonicalPath;
        try {
            // The canonical form resolves symlinks and dot segments, so the prefix test against
            // each root compares like with like. An IOException becomes IllegalArgumentException,
            // which openPdf does not catch.
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }

        // Pick the configured root with the longest path that contains the file
        Map.Entry bestRoot = null;
        // The longest containing root wins. If /storage/emulated/0 and
        // /storage/emulated/0/Download both contain the file, the second is chosen because it has
        // 28 characters against 19.
        for (Object item : fileProvider.roots.entrySet()) {
            Map.Entry root = (Map.Entry) item;
            String rootPath = ((File) root.getValue()).getPath();
            if (RootPathStrategy.belongsToRoot(canonicalPath, rootPath)
                    && (bestRoot == null || rootPath.length() > ((File) bestRoot.getValue()).getPath().length())) {
                bestRoot = root;
            }
        }
        if (bestRoot == null) {
            // When no root contains the file, this exception propagates out of openPdf.
            throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
        }
        String rootPath = ((File) bestRoot.getValue()).getPath();
        // Cuts off the root prefix and its separator. For example, root /storage/emulated/0 with
        // path /storage/emulated/0/Download/My Book.pdf gives Download/My Book.pdf. A root that
        // already ends in / drops only its own length.
        String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                : canonicalPath.substring(rootPath.length() + 1);
        // The root key and the relative path are encoded separately, and slashes in the path are
        // kept, so Download/My Book.pdf becomes Download/My%20Book.pdf.
        String encodedPath = Uri.encode((String) bestRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
        Uri uri = new Uri.Builder().scheme("content").authority(fileProvider.authority).encodedPath(encodedPath).build();

        // Create an intent to open the PDF file
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(uri, "application/pdf");
        // setFlags replaces all existing flags, and the read grant lets the receiving viewer open
        // this content URI.
        pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Logging for debugging
        Log.d("FileProvider", "URI: " + uri.toString());

        // Launch the intent to open the PDF file
        try {
            startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            // If no installed app handles application/pdf, the user gets a toast instead of a
            // crash.
            Toast.makeText(this, "You need a PDF Viewer for View This", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The second parameter is a file name, and it serves as the notification title, the
     * description and the destination name.
     */
    public final void downloadFile(String url, String bookTitle) {
        DownloadManager.Request request1 = new DownloadManager.Request(Uri.parse(url));

        // set the title of the Download Manager notification
        request1.setTitle(bookTitle);

        // set the description of the Download Manager notification
        request1.setDescription("Downloading file " + bookTitle);
        request1.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // Saves under public Downloads with exactly this name, which is where isFileDownloaded and
        // openPdf look.
        request1.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, bookTitle);

        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        // The id returned by enqueue is not kept, so this class tracks no completion. A null
        // service produces only a toast.
        if (manager != null) {
            // enqueue the downloads
            manager.enqueue(request1);

        } else {
            Toast.makeText(BookDownloads.this, "Download Manager is not available in your Device", Toast.LENGTH_SHORT).show();
        }
    }

    // Reward Ad Request
    public final void createAd() {

        // The load result reaches AgriAdLoadCallback with code 2. The log line records only that
        // the request was sent.
        ad.a(
                this,
                "YOUR_REWARDED_AD_UNIT_ID",
                new AdRequestWrapper(new RequestOptions(11)),
                new AgriAdLoadCallback(this, 2));
        Log.d("ContentValues", "Ad load requested.");
    }

    public final void showInterstitialAd() {
        // Both branches start a new interstitial load, and mInterstitialAd itself is not cleared
        // here.
        InterstitialHolder interstitial = mInterstitialAd;
        if (interstitial != null) {
            interstitial.show(this);
            loadInterstitialAd();
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            loadInterstitialAd();
        }
    }

}
