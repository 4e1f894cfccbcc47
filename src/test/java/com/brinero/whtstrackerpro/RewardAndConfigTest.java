/*
 * Robolectric tests for TrkPage5's buttons and rewarded video, and for TrkPage6, which fetches
 * brdndm.json from RetrofitModel.BASE_URL. A MockWebServer started before each test serves three
 * configs by path: appimgshow 1, appimgshow 0, and one without the dialog field. Every other path
 * gets 500. open points BASE_URL at one of these paths, starts TrkPage6 and pumps the main looper
 * until a toast or an image appears. Each test then checks which outcome the config chose.
 */
package com.brinero.whtstrackerpro;

import static com.brinero.whtstrackerpro.PagesTest.assertOpens;
import static com.brinero.whtstrackerpro.PagesTest.assertView;
import static com.brinero.whtstrackerpro.PagesTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The rewarded video, and the remote config that decides the image. */
@RunWith(RobolectricTestRunner.class)
public class RewardAndConfigTest {

    MockWebServer server = new MockWebServer();

    @Before
    public void serveConfigs() throws Exception {
        // The dispatcher answers by path, so any number of requests in any order get a reply. The
        // test base URLs end in /one/, /zero/ or /nodialog/, and the request path adds brdndm.json
        // to that base.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/one/brdndm.json")) {
                    return new MockResponse().setBody("{\"appimgshow\":\"1\",\"dialog\":\"x\"}");
                } else if (path.equals("/zero/brdndm.json")) {
                    return new MockResponse().setBody("{\"appimgshow\":\"0\",\"dialog\":\"x\"}");
                } else if (path.equals("/nodialog/brdndm.json")) {
                    return new MockResponse().setBody("{\"appimgshow\":\"1\"}");
                }
                // This covers /error/brdndm.json and any unknown path, and the tests expect the
                // plain Failed toast for it.
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Opens TrkPage6 on this base URL and runs the main looper until the config shows a toast or an image. */
    static TrkPage6 open(String baseUrl) throws InterruptedException {
        // BASE_URL is static, so the value set here stays for later tests in the same JVM until
        // another open changes it.
        RetrofitModel.BASE_URL = baseUrl;
        // The reset keeps a toast from an earlier open from ending the wait below at once.
        ShadowToast.reset();
        TrkPage6 page = Robolectric.setupActivity(TrkPage6.class);
        ImageView safinaimg = page.findViewById(R.id.safinaimg);
        // There are at most 40 rounds. Each sleeps 50 ms of real time so the server's reply, made
        // on its own thread, can arrive, then advances the main looper by 250 ms so callbacks
        // posted to it run. With neither a toast nor a drawable, the loop gives up after about 2 s
        // of real time and returns the page as it is.
        for (int i = 0; i < 40 && ShadowToast.getLatestToast() == null && safinaimg.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        return page;
    }

    @Test
    public void page5OpensPage6AndTheScanAndShowsTheRewardedVideo() {
        TrkPage5 page = Robolectric.setupActivity(TrkPage5.class);
        assertOpens(TrkPage6.class, click(page, R.id.watcvid4));
        assertOpens(MainActivity.class, click(page, R.id.watcvid24));
        // mAd is read by reflection, so renaming that field in TrkPage5 breaks this test when it
        // runs, not when it compiles.
        RewardedVideoAd video = ReflectionHelpers.getField(page, "mAd");
        // The stub's loadAd marks the video loaded at once. The watchbvid click must then call
        // show, which clears that flag.
        assertTrue(video.isLoaded());
        page.findViewById(R.id.watchbvid).performClick();
        assertFalse(video.isLoaded());
    }

    @Test
    public void configWithImageOneLoadsTheImageIntoSafinaimg() throws Exception {
        final Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setSingletonInstance throws if a Picasso singleton already exists in this JVM, so it
        // must run before anything calls Picasso.get().
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .addRequestHandler(new RequestHandler() {
                    @Override
                    public boolean canHandleRequest(Request data) {
                        // This handler serves only this exact URL, from memory and with no
                        // network; a request for any other URL is not served by it.
                        return data.uri.toString().equals("http://images.example/apps/wtstrack1/mopsw.png");
                    }

                    @Override
                    public Result load(Request request, int networkPolicy) {
                        return new Result(image, Picasso.LoadedFrom.NETWORK);
                    }
                }).build());

        ImageView safinaimg = open(server.url("/one/").toString()).findViewById(R.id.safinaimg);
        // assertSame checks for this very bitmap object, which proves the image came through the
        // handler above.
        assertSame(image, ((BitmapDrawable) safinaimg.getDrawable()).getBitmap());
    }

    @Test
    public void configWithImageZeroLeavesSafinaimgAndRateOpensTheStoreAndLoginOpensLoading() throws Exception {
        TrkPage6 page = open(server.url("/zero/").toString());
        // takeRequest returns the first request the server recorded, which proves the fetch went
        // to brdndm.json under the given base path.
        assertEquals("/zero/brdndm.json", server.takeRequest().getPath());
        // With appimgshow 0 neither an image nor a toast appears, so open runs all 40 rounds
        // before returning.
        assertNull(((ImageView) page.findViewById(R.id.safinaimg)).getDrawable());
        assertNull(ShadowToast.getLatestToast());
        assertView("market://details?id=com.brinero.whtstrackerpro", click(page, R.id.rateusnow));
        assertOpens(LoadinTr.class, click(page, R.id.logtoinbtn));
    }

    @Test
    public void configFailuresShowTheirToasts() throws Exception {
        open(server.url("/nodialog/").toString());
        // A body with no dialog field gives Failed 2, which differs from the plain Failed of an
        // error response.
        assertEquals("Failed 2", ShadowToast.getTextOfLatestToast());
        open(server.url("/error/").toString());
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        String closed = server.url("/").toString();
        // Shutting the server down before open makes the connection itself fail. The test expects
        // that to give the same Failed toast as a 500.
        server.shutdown();
        open(closed);
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
    }
}
