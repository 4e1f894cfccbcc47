/*
 * Shows a waiting screen for 8.5 seconds, then replaces itself with TrkPage4 using a slide
 * transition. The delayed jump is posted on the handler field so that onDestroy can cancel it.
 */
package com.brinero.whtstrackerpro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class LoadinTr extends AppCompatActivity {
    /**
     * The delay is in milliseconds: 8500 ms is 8.5 seconds.
     */
    private static int SPLASH_TIME_OUT = 8500;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loadin_tr);

        {
          handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                  Intent i = new Intent(LoadinTr.this, TrkPage4.class);
                  LoadinTr.this.startActivity(i);
                  // finish removes this screen from the back stack, so pressing Back on TrkPage4
                  // does not come back here.
                  LoadinTr.this.finish();

                  overridePendingTransition(android.R.anim.slide_in_left,
                          android.R.anim.slide_out_right);
              }
          }, SPLASH_TIME_OUT);
    }
    }

    @Override
    protected void onDestroy() {
        // A screen left before the delay ends opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
