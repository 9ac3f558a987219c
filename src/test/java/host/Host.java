package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brisania.radio.android.util.FreeSubManager;
import com.sun.net.httpserver.HttpServer;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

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
    private static final Map<String, ServiceController<?>> services = new HashMap<>();
    private static Application servicesApp;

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

    /** Gives the user a free premium week, as one point earned by a rewarded ad and spent would. */
    public static void earnFreeWeek() {
        FreeSubManager freeSub = new FreeSubManager(app());
        freeSub.earnedAPoint();
        freeSub.doSubscribe();
    }

    /**
     * Gives the device the MP3 decoder (audio/mpeg) that Robolectric's codec list lacks; it hands
     * its input on as output, which Robolectric's AudioTrack then plays.
     */
    public static void useAudioDecoder() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.mp3.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()).build());
        ShadowMediaCodec.addDecoder("host.mp3.decoder", new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
    }

    /**
     * Runs the services the app started, as Android does: each is created once, gets every start
     * command, and is destroyed once it has stopped itself.
     */
    @SuppressWarnings("unchecked")
    private static void runServices() {
        if (servicesApp != app()) {
            services.clear();
            servicesApp = app();
        }
        services.values().removeIf(service -> {
            boolean stopped = shadowOf(service.get()).isStoppedBySelf();
            if (stopped) {
                service.destroy();
            }
            return stopped;
        });
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<?> service = services.get(name);
            try {
                if (service == null) {
                    services.put(name, service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create());
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            service.withIntent(intent).startCommand(0, 0);
        }
    }

    /**
     * Runs the main looper for the given time as the device's clock passes, so network answers
     * posted to it are handled and the services the app started run.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            runServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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

    /** The dialog shown over the screens, or null. */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Does one thing a user does on a screen: "swipe" moves the first pager one page on; any other
     * step taps the view with that id name, the one on screen if any, in the dialog shown over
     * the screen first ("name#n" taps the n-th child of that view, "name#n#m" the m-th child of
     * that child; "button1" is a dialog's positive button; a list's item is tapped as an item,
     * "select_dialog_listview#0" is a dialog list's first); returns the view tapped.
     */
    public static View userStep(Activity activity, String step) {
        View root = activity.getWindow().getDecorView();
        if (step.equals("swipe")) {
            View pager = find(root, ViewPager.class::isInstance);
            if (pager == null) {
                pager = find(root, ViewPager2.class::isInstance);
            }
            if (pager instanceof ViewPager) {
                ((ViewPager) pager).setCurrentItem(((ViewPager) pager).getCurrentItem() + 1);
            } else if (pager != null) {
                ((ViewPager2) pager).setCurrentItem(((ViewPager2) pager).getCurrentItem() + 1);
            }
            return pager;
        }
        String[] parts = step.split("#");
        int appId = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
        int androidId = activity.getResources().getIdentifier(parts[0], "id", "android");
        int id = appId != 0 ? appId : androidId;
        Predicate<View> shown = v -> (v.getId() == id || v.getId() == androidId) && v.isShown() && v.getGlobalVisibleRect(new Rect());
        View view = dialog() != null ? find(dialog().getWindow().getDecorView(), shown) : null;
        view = view != null ? view : find(root, shown);
        view = view != null ? view : root.findViewById(id);
        for (int i = 1; view != null && i < parts.length; i++) {
            view = ((ViewGroup) view).getChildAt(Integer.parseInt(parts[i]));
        }
        if (view == null) {
            throw new IllegalStateException("No view " + step + " on " + activity.getClass().getSimpleName());
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
        } else {
            view.performClick();
        }
        return view;
    }

    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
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
