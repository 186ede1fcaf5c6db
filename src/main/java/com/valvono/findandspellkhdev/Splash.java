/*
 * Splash screen that fades its image in over one second while a background thread waits five
 * seconds, then opens MainActivity and finishes itself. Interrupting that thread in onDestroy ends
 * the wait early, so the jump to MainActivity is skipped once the splash is gone.
 */
package com.valvono.findandspellkhdev;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import util.LocaleWrapper;

public class Splash extends AppCompatActivity {

    public ImageView splashImage;

    private Thread thread;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        splashImage = (ImageView) findViewById(R.id.img);

        // Fades from fully transparent to opaque, starting fast and slowing toward the end.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(1000);
        animation.setRepeatMode(4);
        splashImage.setAnimation(animation);

        // The wait runs off the main thread so the UI and the fade keep running during the five
        // seconds.
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(5000);
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before onCreate has created the thread.
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }
}
