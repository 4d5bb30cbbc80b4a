/*
 * Shows a splash layout full screen, fades in the logo and slides in the greeting text. A
 * background thread then waits briefly, opens MainActivity and closes the splash. The thread is
 * created in StartAnimations during onCreate and interrupted in onDestroy, so the wait and the
 * launch are tied to this activity's life.
 */
package com.tornelio.allausnews;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class Splashscreen extends AppCompatActivity {
    /**
     * Kept as a field so onDestroy can reach it; StartAnimations sets it from onCreate.
     */
    Thread splashTread;
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splashscreen);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.StartAnimations();
    }
    private void StartAnimations() {
        final ImageView logo = this.findViewById(R.id.splash);
        logo.clearAnimation();
        final TextView hos=this.findViewById(R.id.textHosgeldin);
        hos.clearAnimation();
        YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .playOn(logo);
        YoYo.with(Techniques.SlideInRight)
                .duration(1500)
                .playOn(hos);
        this.splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Each pass sleeps 100 ms but counts 120, so the loop runs 13 times (waited 0,
                    // 120, ... 1440) and sleeps about 1.3 s, a little under the 1.5 s slide-in.
                    while (waited < 1500) {
                        this.sleep(100);
                        waited += 120;
                    }
                    Intent intent = new Intent(Splashscreen.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    Splashscreen.this.startActivity(intent);
                    Splashscreen.this.finish();
                } catch (InterruptedException ex) {

                } finally {
                    // Runs on both paths, so an interrupted wait still closes the splash without
                    // starting MainActivity.
                    Splashscreen.this.finish();
                }
            }
        };
        this.splashTread.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash, by back or a recreation, stops its wait so MainActivity opens once.
        this.splashTread.interrupt();
    }
}
