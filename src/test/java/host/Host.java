package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import radio.stub.RadioApiServer;

/**
 * The Android host's part under Robolectric: launching the activities the app asks for, running
 * the main thread while background work lands, and reading what a window shows. No app logic.
 */
public final class Host {
    private Host() {
    }

    private static HttpServer apiServer;
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    /** Starts the radio API stand-in (once) and points the app at it; returns its base URL. */
    public static synchronized String useApiServer() throws IOException {
        if (apiServer == null) {
            apiServer = RadioApiServer.start(0, Paths.get("stubs/server"));
            System.setProperty("radio.api.url", RadioApiServer.baseUrl(apiServer) + "/appservices/");
        }
        return RadioApiServer.baseUrl(apiServer);
    }

    /** Stops the API stand-in, as when the server is down; the app keeps pointing at it. */
    public static synchronized void stopApiServer() {
        if (apiServer != null) {
            RadioApiServer.stop(apiServer);
            apiServer = null;
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for the given time, so network answers posted to it are handled. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates, starts and resumes the activity an intent names, as Android would; the activities
     * this app launched before that have finished are stopped and destroyed first.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        launched.removeIf(earlier -> earlier.get().getApplication() != app()
                || earlier.get().isFinishing() && earlier.pause().stop().destroy() != null);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** The next activity the app asked Android to start, or null. */
    public static Intent nextStartedActivity() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Does one thing a user does on a screen: "swipe" moves the first pager one page on; any other
     * step taps the view with that id name ("name#n" taps the n-th child of that view, "name#n#m"
     * the m-th child of that child).
     */
    public static void userStep(Activity activity, String step) {
        View root = activity.getWindow().getDecorView();
        if (step.equals("swipe")) {
            View pager = find(root, ViewPager.class);
            if (pager == null) {
                pager = find(root, ViewPager2.class);
            }
            if (pager instanceof ViewPager) {
                ((ViewPager) pager).setCurrentItem(((ViewPager) pager).getCurrentItem() + 1);
            } else if (pager != null) {
                ((ViewPager2) pager).setCurrentItem(((ViewPager2) pager).getCurrentItem() + 1);
            }
            return;
        }
        String[] parts = step.split("#");
        View view = root.findViewById(activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName()));
        for (int i = 1; view != null && i < parts.length; i++) {
            view = ((ViewGroup) view).getChildAt(Integer.parseInt(parts[i]));
        }
        if (view == null) {
            throw new IllegalStateException("No view " + step + " on " + activity.getClass().getSimpleName());
        }
        view.performClick();
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
