package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, with Robolectric as the host: the manifest's application is
 * created, the launcher activity launched, then each activity the app starts next. For each
 * screen it prints the class and the texts shown, and saves target/screens/NN-Class.png.
 * Run by the README's start command; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = Host.app();
        System.out.println("Application created: " + app.getClass().getName());
        if (app instanceof GeneratedComponentManagerHolder) {
            System.out.println("Hilt component built: " + ((GeneratedComponentManagerHolder) app).generatedComponent().getClass().getName());
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Activity activity = Host.launch(intent);
            Host.settle(Long.getLong("start.settle", 3000));
            String name = activity.getClass().getSimpleName();
            System.out.println("Screen " + screen + ": " + activity.getClass().getName());
            System.out.println("  shows: " + Host.texts(activity.getWindow().getDecorView()));
            File png = new File("target/screens/" + String.format("%02d-%s.png", screen, name));
            Host.screenshot(activity, png);
            System.out.println("  picture: " + png.getPath());
            intent = Host.nextStartedActivity();
        }
    }
}
