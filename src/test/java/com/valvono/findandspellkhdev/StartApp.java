package com.valvono.findandspellkhdev;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric (its host here): runs the launcher Splash, lets its 5-second wait
 * pass, follows the activity it starts and prints that screen. Asserts nothing; not part of the
 * test run (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(Splash.class).setup();
        Intent started = null;
        for (int i = 0; i < 80 && started == null; i++) {
            Thread.sleep(100);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("Splash started: " + started.getComponent().getClassName());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("Level list:\n");
        for (int n = 1; n <= 99; n++) {
            Button b = screen.findViewById(screen.getResources().getIdentifier("qf_" + n, "id", screen.getPackageName()));
            out.append(String.format("  level %2d  label \"%s\"  %s%n", n, b.getText().length() > 0 ? b.getText() : b.getHint(), b.isEnabled() ? "enabled" : "locked"));
        }
        for (int id : new int[] {R.id.setting, R.id.exit}) {
            Button b = screen.findViewById(id);
            out.append(String.format("  [%s] %s%n", b.getText(), b.isEnabled() ? "enabled" : "disabled"));
        }
        System.out.print(out);
    }
}
