package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android does, with Robolectric as the host: the manifest's application is
 * created, the launcher activity launched, then each activity the app starts next. For each
 * screen it prints the class and the texts shown, and saves target/screens/NN-Class.png.
 * Where a screen waits for the user, -Dstart.steps=a,b,... does what the user would, in order
 * (see Host.userStep); -Dstart.runs=2 starts the app a second time after the first run;
 * -Dstart.qualifiers sets the device's configuration as Robolectric qualifiers (de-rDE: a German
 * locale in Germany).
 * Run by the README's start command; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        if (System.getProperty("start.qualifiers") != null) {
            RuntimeEnvironment.setQualifiers(System.getProperty("start.qualifiers"));
        }
        Application app = Host.app();
        Host.useAudioDecoder();
        System.out.println("Application created: " + app.getClass().getName());
        if (app instanceof GeneratedComponentManagerHolder) {
            System.out.println("Hilt component built: " + ((GeneratedComponentManagerHolder) app).generatedComponent().getClass().getName());
        }
        Deque<String> steps = new ArrayDeque<>(Arrays.asList(System.getProperty("start.steps", "").split(",")));
        steps.remove("");
        int screen = 0;
        for (int run = 1; run <= Integer.getInteger("start.runs", 1); run++) {
            System.out.println("Start " + run);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (intent != null && screen < 20) {
                Activity activity = Host.launch(intent);
                screen++;
                show(activity, screen);
                intent = Host.nextStartedActivity();
                while (intent == null && !steps.isEmpty()) {
                    String step = steps.poll();
                    System.out.println("  user: " + step);
                    Host.userStep(activity, step);
                    show(activity, ++screen);
                    intent = Host.nextStartedActivity();
                }
            }
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        Host.settle(Long.getLong("start.settle", 3000));
        System.out.println("Screen " + screen + ": " + activity.getClass().getName());
        System.out.println("  shows: " + Host.texts(activity.getWindow().getDecorView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && owner != activity) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == activity) {
                System.out.println("  dialog: " + Host.texts(dialog.getWindow().getDecorView()));
            }
        }
        for (Notification n : shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            System.out.println("  notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        File png = new File("target/screens/" + String.format("%02d-%s.png", screen, activity.getClass().getSimpleName()));
        Host.screenshot(activity, png);
        System.out.println("  picture: " + png.getPath());
    }
}
