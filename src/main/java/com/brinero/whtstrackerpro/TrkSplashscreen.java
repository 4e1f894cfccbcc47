/*
 * Checks the app's package name, then runs two timers side by side: a Handler jump to TrkPage1
 * after 5.9 seconds, and a background thread that fills a progress bar over roughly the same span
 * while a text blinks. The Handler runs the jump on the main thread, and onDestroy removes it. The
 * timer thread is separate from the Handler and calls onContinue when its loop ends. A package
 * name mismatch throws before either timer starts.
 */
package com.brinero.whtstrackerpro;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TrkSplashscreen extends AppCompatActivity {

    /**
     * It has the same value as TIMER_RUNTIME, so the bar nears its end at about the moment
     * TrkPage1 opens.
     */
    private static int SPLASH_TIME_OUT = 5900;
    protected ProgressBar mProgressBar;
    /**
     * Set true when the timer thread starts; the loop stops early only if it becomes false.
     */
    protected boolean mbActive;
    protected static final int TIMER_RUNTIME = 5900;
    TextView takeYourTimeText;
    private Handler handler = new Handler();

    String packagePart1 = "com.tec";
    String packagePart2 = "knoapps.";
    String packagePart3 = "whtstrackerpro";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trk_splashscreen);

        // Crash on purpose when running under a different package name
        if (!this.getPackageName().equals(packagePart1+packagePart2+packagePart3))
        {    String prediction = null;
            // The null dereference throws NullPointerException out of onCreate, so neither the
            // navigation nor the timer thread is ever set up.
            prediction.getBytes(); }

        {
            // A Handler created with the activity binds to the main looper, so run() executes on
            // the UI thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(TrkSplashscreen.this, TrkPage1.class);
                    TrkSplashscreen.this.startActivity(i);
                    TrkSplashscreen.this.finish();


                }
            }, SPLASH_TIME_OUT);
        }

        takeYourTimeText = findViewById(R.id.takeurtimetxt);
        Typeface typeface = Typeface.createFromAsset(getAssets(),  "RobotoLight.ttf");
        takeYourTimeText.setTypeface(typeface);


        // Animations

        // Create the animation
        Animation anim = new AlphaAnimation(0.5f, 1.5f);
        anim.setDuration(150); // duration in milliseconds
        anim.setStartOffset(180); // start delay in milliseconds
        anim.setRepeatMode(Animation.REVERSE); // Reverses direction every repeat
        anim.setRepeatCount(Animation.INFINITE);  // Repeat animation infinitely
        // The text keeps pulsing for the whole wait, because the animation never ends by itself.
        takeYourTimeText.startAnimation(anim);
        mProgressBar = findViewById(R.id.lebardeprogrs);


        //Start the timer thread:
        Thread timerThread = new Thread(){
            public void run(){
                mbActive = true;
                try {
                    int waited = 0;
                    // Each pass sleeps 200 ms and adds 200, so waited goes 200, 400 up to 5800,
                    // then 6000, where it is no longer below 5900. That makes 30 passes and about
                    // 6 seconds.
                    while(mbActive && (waited < TIMER_RUNTIME)){
                        sleep(200);
                        if(mbActive){
                            waited += (2*100);
                            updateProgress(waited);
                        }
                    }
                } catch(InterruptedException e) {

                } finally {
                    // Being in finally, onContinue runs whether the loop ends normally or is
                    // interrupted.
                    onContinue();
                }
            }
        };
        timerThread.start();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Runs on the timer thread, not the UI thread. The last call passes 6000, which gives 101 for
     * a maximum of 100, and ProgressBar clamps that to its maximum.
     */
    public void updateProgress(final int timePassed){

        if (mProgressBar  != null){

            // Multiplying first keeps precision under integer division: with a maximum of 100 and
            // 2900 ms passed, 290000 / 5900 gives 49, whereas dividing first would give 0.
            final int progress = mProgressBar.getMax() * timePassed / TIMER_RUNTIME;
            mProgressBar.setProgress(progress);
        }
    }

    //Called by the timer thread when it finishes.
    public void onContinue(){
        Log.d("messageFinal", "Loading data now ...");
    }
}
