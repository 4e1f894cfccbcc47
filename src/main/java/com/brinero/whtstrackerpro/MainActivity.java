/*
 * Reads every phone entry from the device's contacts provider when the scan button is clicked, and
 * hands the names and numbers to ViewerrsActivity as two parallel string lists. The click checks
 * READ_CONTACTS first, and only a granted permission reaches the query. The query fills keys and
 * values row by row, so index i of each list belongs to the same phone entry. An empty result
 * stops at a toast and does not start the list.
 */
package com.brinero.whtstrackerpro;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    TextView scanButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        scanButton = findViewById(R.id.scanbtn);

        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permission the click only asks for it; the next click reads.
                if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is not read anywhere in this class.
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.READ_CONTACTS}, 1);
                    return;
                }
                ArrayList<String> keys = new ArrayList<>();
                ArrayList<String> values = new ArrayList<>();
                // The projection order fixes the column indexes read below: 0 is the display name
                // and 1 the number. Null selection and sort take every phone row in the provider's
                // order, so a contact with two numbers gives two rows and its name appears twice
                // in keys.
                Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                // A null cursor leaves both lists empty, so the toast below shows.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        keys.add(cursor.getString(0));
                        values.add(cursor.getString(1));
                    }
                    // The cursor is closed once its rows are copied, since the lists keep only
                    // strings.
                    cursor.close();
                }
                // ViewerrsActivity picks from these lists, so it cannot open on empty ones.
                if (keys.isEmpty()) {
                    Toast.makeText(getApplicationContext(), R.string.no_contacts, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent i = new Intent(MainActivity.this, ViewerrsActivity.class);
                // ViewerrsActivity reads back the extra names keys and values, and ScanTest checks
                // both.
                i.putStringArrayListExtra("keys", keys);
                i.putStringArrayListExtra("values", values);
                startActivity(i);
            }
        });
    }
}
