/*
 * Shows the activity_trk_page1 layout and opens TrkPage2 when the logtoinbtn view is clicked.
 * TrkPage1 stays on the back stack, since it never calls finish.
 */
package com.brinero.whtstrackerpro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class TrkPage1 extends AppCompatActivity {
    TextView loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trk_page1);

        loginButton = findViewById(R.id.logtoinbtn);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TrkPage1.this, TrkPage2.class);
                startActivity(i);
            }
        });
    }
}
