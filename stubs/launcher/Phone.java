package launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone, played by Robolectric: starts one activity of the app (-Dactivity, MainActivity by
 * default, with -Dextras="Key=Value;Key=Value"), runs the main looper, carries out -Dsteps
 * (comma-separated: click:TEXT, back, up, dialog:positive|negative|neutral, search:TEXT, follow =
 * go on in the activity just started), then prints what the screen shows and saves it as PNG
 * (-Dpng). It serves -Dwww on 127.0.0.1:8089 for the sample data's pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Phone.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        HttpServer server = serve(new File(System.getProperty("www", "stubs/www")));
        // On a phone the public folders lie below the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Intent intent = new Intent();
        for (String pair : System.getProperty("extras", "").split(";")) {
            if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.mimetia.agristudybooks." + System.getProperty("activity", "MainActivity"));
        Activity activity = start(intent);
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            String arg = step.substring(step.indexOf(':') + 1);
            View screen = activity.getWindow().getDecorView();
            if (step.startsWith("click:")) click(find(screen, arg));
            else if (step.equals("back")) activity.onBackPressed();
            else if (step.equals("up")) ((AppCompatActivity) activity).onSupportNavigateUp();
            else if (step.startsWith("dialog:")) ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(arg.equals("positive")
                    ? Dialog.BUTTON_POSITIVE : arg.equals("negative") ? Dialog.BUTTON_NEGATIVE : Dialog.BUTTON_NEUTRAL).performClick();
            else if (step.startsWith("search:")) {
                click(screen.findViewById(activity.getResources().getIdentifier("search_view", "id", activity.getPackageName())));
                ((SearchView) find(screen, null)).setQuery(arg, false);
            }
            else if (step.equals("follow")) activity = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            else throw new IllegalArgumentException("Unknown step " + step);
            settle(activity);
        }
        report(activity);
        if (server != null) server.stop(0);
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Unlike a device, which lets the activity's loads and looper run on their own, each start
        // and each step here is followed by a fixed settle before the next step is taken.
        settle(activity);
        return activity;
    }

    /** Runs the main looper until background loads (pictures) have had time to answer, then lays out. */
    private static void settle(Activity activity) throws InterruptedException {
        // The main looper is drained ten times with 50 ms sleeps between, about half a second in
        // all, so a picture or load that answers later than that is missing from the report and
        // the PNG.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View decor = activity.getWindow().getDecorView();
        // A device sizes the window to its display; here every screen is measured and laid out at
        // 720 by 1280 pixels, which is also the size of the saved PNG.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, or the nearest one around it that listens for taps (a list cell). */
    private static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        // Unlike a finger, which sends touch events to whatever lies under it, a click step calls
        // performClick on the first view in tree order whose text matches exactly, or on the
        // nearest ancestor that has a click listener.
        view.performClick();
    }

    /** The view showing this text, or with text null the search view. */
    private static View find(View view, String text) {
        if (text == null ? view instanceof SearchView
                : view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        if (view.getParent() == null) throw new IllegalArgumentException("Nothing on screen shows " + text);
        return null;
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  [").append(((TextView) view).getText()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void report(Activity activity) throws IOException {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : "") + ", title: "
                + (activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : activity.getTitle()) + "\n");
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("Dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        if (ShadowToast.getLatestToast() != null) out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next != null) out.append("Next started: ").append(next).append(next.getExtras() == null ? "" : " " + next.getExtras()).append('\n');
        System.out.print(out);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "target/screen.png"));
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static HttpServer serve(File root) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
            server.createContext("/", exchange -> {
                File file = new File(root, exchange.getRequestURI().getPath());
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            return server;
        } catch (IOException e) {
            System.out.println("Port 8089 busy; pictures are not served");
            return null;
        }
    }
}
