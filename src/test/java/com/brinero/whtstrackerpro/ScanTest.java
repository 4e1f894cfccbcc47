/*
 * Robolectric tests for the scan: MainActivity reading the contacts, and ViewerrsActivity drawing
 * rows from the lists it receives. Contacts is registered under ContactsContract.AUTHORITY and
 * answers every query with the static names and numbers lists, so a test changes what the scan
 * finds by reassigning those lists. scan registers the provider, optionally grants READ_CONTACTS,
 * starts MainActivity and clicks scanbtn; the tests then read the intent that the click started.
 */
package com.brinero.whtstrackerpro;

import static com.brinero.whtstrackerpro.PagesTest.assertOpens;
import static com.brinero.whtstrackerpro.PagesTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The scan reads the contacts and the list draws picks of them. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * These lists are static and one test reassigns them, which is why that test restores them in
     * finally. Without the restore, later tests in this JVM would see the changed lists.
     */
    static List<String> names = Arrays.asList("Ann", "Bob", "Cid");
    static List<String> numbers = Arrays.asList("111", "222", "333");

    /** The phone's contacts, as a device's contacts provider serves them. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns are whatever projection the caller asks for. Each row puts the
            // name first, which matches MainActivity's order of name then number. The uri,
            // selection, args and sort are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < names.size(); i++) {
                cursor.addRow(new Object[]{names.get(i), numbers.get(i)});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Clicks the scan button, with or without READ_CONTACTS granted. */
    static MainActivity scan(boolean granted) {
        // Registering the provider before the activity starts makes MainActivity's query reach
        // Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.scanbtn).performClick();
        return main;
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void scanOpensTheListOfTenPicksEachANameWithItsNumber() {
        Intent intent = shadowOf(scan(true)).getNextStartedActivity();
        assertOpens(ViewerrsActivity.class, intent);
        assertEquals(names, intent.getStringArrayListExtra("keys"));
        assertEquals(numbers, intent.getStringArrayListExtra("values"));

        ViewerrsActivity list = Robolectric.buildActivity(ViewerrsActivity.class, intent).setup().get();
        // idle runs the tasks pending on the main looper before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Who viewed my profile", list.getSupportActionBar().getTitle());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // There are ten rows from three contacts, so rows repeat entries. Each row is therefore
        // checked only for a name and number that belong together.
        assertEquals(10, rows.getChildCount());
        for (int i = 0; i < 10; i++) {
            String name = ((TextView) rows.getChildAt(i).findViewById(R.id.contactname)).getText().toString();
            String number = ((TextView) rows.getChildAt(i).findViewById(R.id.contactnumber)).getText().toString();
            // indexOf maps the shown name back to its position. A name not in the list gives -1,
            // and numbers.get then throws.
            assertEquals(numbers.get(names.indexOf(name)), number);
        }
    }

    @Test
    public void scanWithoutPermissionAsksForItAndWithoutContactsSaysSo() {
        MainActivity main = scan(false);
        assertEquals(Manifest.permission.READ_CONTACTS,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records a permission request as a started activity with this action. It must
        // be taken off the queue before the check that nothing else started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        // With both lists empty, Contacts returns a cursor with no rows, so keys stays empty and
        // the scan shows the toast instead of starting the list.
        names = numbers = Collections.emptyList();
        try {
            assertNull(shadowOf(scan(true)).getNextStartedActivity());
            assertEquals("No contacts found", ShadowToast.getTextOfLatestToast());
        } finally {
            names = Arrays.asList("Ann", "Bob", "Cid");
            numbers = Arrays.asList("111", "222", "333");
        }
    }

    @Test
    public void moreOptionsAndTheInterstitialsCloseOpenPage5() {
        // The intent is built here directly, without MainActivity, so the test does not depend on
        // the provider. The lists are copied because putStringArrayListExtra needs an ArrayList,
        // and Arrays.asList does not return one.
        Intent intent = new Intent().putStringArrayListExtra("keys", new ArrayList<>(names))
                .putStringArrayListExtra("values", new ArrayList<>(numbers));
        ViewerrsActivity list = Robolectric.buildActivity(ViewerrsActivity.class, intent).setup().get();
        assertOpens(TrkPage5.class, click(list, R.id.moreoptiontbn));
        // The click recorded exactly one start; a second start would be returned here.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
