/*
 * Robolectric tests that walk the first pages, from TrkSplashscreen to TrkPage4, by clicking views
 * and checking the intent each click starts. Robolectric records started activities instead of
 * launching them, so each test reads the recorded intents from the activity's shadow. click,
 * assertOpens and assertView are shared helpers that the other test classes import too. The
 * loading tests move the main looper's clock forward to check a delayed start.
 */
package com.brinero.whtstrackerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch and the pages up to the scan. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /** Clicks the view with this id and returns the intent that the click started. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the oldest recorded intent, so two clicks on one activity
        // return their intents in order. It gives null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> target, Intent intent) {
        // An intent with no component, that is an implicit one, fails here with a
        // NullPointerException rather than an assertion error.
        assertEquals(target.getName(), intent.getComponent().getClassName());
    }

    static void assertView(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // assertView accepts only an ACTION_VIEW intent that has the BROWSABLE category and
        // exactly this URI string.
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void splashInflatesItsLayoutThenItsPackageCheckStopsTheStart() {
        // create() runs only onCreate. The expected NullPointerException must have a
        // TrkSplashscreen method as its top frame, so a throw from deeper in the framework or a
        // library fails the test.
        try {
            Robolectric.buildActivity(TrkSplashscreen.class).create();
            fail("the package check let the start pass");
        } catch (NullPointerException e) {
            assertEquals(TrkSplashscreen.class.getName(), e.getStackTrace()[0].getClassName());
        }
    }

    @Test
    public void page1OpensPage2() {
        assertOpens(TrkPage2.class, click(Robolectric.setupActivity(TrkPage1.class), R.id.logtoinbtn));
    }

    @Test
    public void page2OpensThePrivacyPageAndPage3() {
        TrkPage2 page = Robolectric.setupActivity(TrkPage2.class);
        assertView("https://apps.example/", click(page, R.id.readurprivc));
        assertOpens(TrkPage3.class, click(page, R.id.logtoinbtn));
    }

    @Test
    public void page3TakesUserAndPasswordAndOpensLoading() {
        TrkPage3 page = Robolectric.setupActivity(TrkPage3.class);
        EditText user = page.findViewById(R.id.inpusert);
        user.setText("ann");
        // This checks only that the field holds typed text; nothing here asserts that the text is
        // passed on.
        assertEquals("ann", user.getText().toString());
        assertOpens(LoadinTr.class, click(page, R.id.logtoinbtn));
    }

    @Test
    public void loadingOpensPage4After8500msAndFinishes() {
        LoadinTr loading = Robolectric.setupActivity(LoadinTr.class);
        // After 8000 ms nothing has started yet, so the start cannot come early. The next 500 ms
        // bring the clock to 8500 ms, and by then the start must have happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertNull(shadowOf(loading).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertOpens(TrkPage4.class, shadowOf(loading).getNextStartedActivity());
        // isFinishing shows that LoadinTr finished itself after starting TrkPage4.
        assertTrue(loading.isFinishing());
    }

    @Test
    public void loadingLeftBeforeTheDelayOpensNothing() {
        // The whole lifecycle down to destroy runs before any time passes. The test therefore
        // expects leaving the page to cancel the delayed start.
        LoadinTr loading = Robolectric.buildActivity(LoadinTr.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8500));
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void page4OpensTheScanAndTheStorePage() {
        TrkPage4 page = Robolectric.setupActivity(TrkPage4.class);
        assertOpens(MainActivity.class, click(page, R.id.logtoinbtn));
        assertView("market://details?id=com.brinero.whtstrackerpro", click(page, R.id.ratebtnus));
    }
}
