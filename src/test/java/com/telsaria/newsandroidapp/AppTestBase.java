package com.telsaria.newsandroidapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsaria.newsandroidapp.Fragments.NewsDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.IntFunction;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from SplashScreen against a MockWebServer whose answers each test sets by
 * endpoint name, and drives the main looper until the app's requests have been answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected final MockWebServer server = new MockWebServer();
    /** Endpoint name (last path segment) to its answer; an endpoint with none answers 404. */
    protected final Map<String, MockResponse> answers = new HashMap<>();
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /** Drives the MainActivity that startApp opened, to pause or recreate it as the system would. */
    protected ActivityController<MainActivity> mainController;

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getRequestUrl().encodedPath();
                MockResponse answer = answers.get(path.substring(path.lastIndexOf('/') + 1));
                return answer != null ? answer : new MockResponse().setResponseCode(404).setBody("{}");
            }
        });
        server.start();
        System.setProperty("newsapp.base_url", server.url("/api/").toString());
        // The host's part: a device has an ANDROID_ID, which LatestNews reads.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        SplashScreen.status = 0;
        NewsDetailFragment.addTime = 1;
        answer("rtlstatus", "{\"success\":true,\"rtl_status\":0}");
    }

    @After
    public void stopServer() throws Exception {
        // Runs what a click left queued, such as ButterKnife re-enabling clicks after its debounce.
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
    }

    protected void answer(String endpoint, String json) {
        answers.put(endpoint, new MockResponse().setBody(json));
    }

    /** A news item of the list answers, with one category: cat_id id+"0", named "Cat "+id. */
    protected String item(String id, String headline) {
        return "{\"id\":\"" + id + "\",\"news_id\":\"" + id + "\",\"date\":\"1 May 2024\",\"headline\":\"" + headline + "\",\"primary_image\":\"" + img(id)
                + "\",\"categories\":[{\"cat_id\":\"" + id + "0\",\"category_name\":\"Cat " + id + "\"}]}";
    }

    /** Page current of last of a list answer: count entries made by entry from ids first, first + 1, ... */
    protected static String page(int current, int last, int first, int count, IntFunction<String> entry) {
        StringBuilder out = new StringBuilder();
        for (int id = first; id < first + count; id++) {
            out.append(id == first ? "" : ",").append(entry.apply(id));
        }
        return "{\"success\":true,\"data\":[" + out + "],\"meta\":{\"current_page\":" + current + ",\"last_page\":" + last + "}}";
    }

    /** A list answer of one page. */
    protected String page(String... items) {
        return "{\"data\":[" + String.join(",", items) + "],\"meta\":{\"current_page\":1,\"last_page\":1}}";
    }

    /** An image URL on the mock server (it answers 404, so the app shows its error image). */
    protected String img(String name) {
        return server.url("/images/" + name + ".png").toString();
    }

    /** Launches SplashScreen and returns the MainActivity it opens. */
    protected MainActivity startApp() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null) ? shadowOf(splash).getNextStartedActivity() : null;
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        return mainController.get();
    }

    /** Opens the side menu from the toolbar, selects the entry itemId in it and sees it close. */
    protected void openSideMenu(MainActivity main, int itemId) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        (MainActivity.menu.getVisibility() == View.VISIBLE ? MainActivity.menu : MainActivity.menu1).performClick();
        finishSlide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        finishSlide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        settle();
    }

    /** Robolectric does not draw, so a drawer's slide is run here as a frame would once it is over. */
    private static void finishSlide(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls the screen's list to its top or its end and touches it touches times, as a user's
     * drag there would, with no answer let in between.
     */
    protected static void touchList(MainActivity main, boolean atTheEnd, int touches) {
        NestedScrollView scroll = main.findViewById(R.id.nestedScrollView);
        scroll.scrollTo(0, atTheEnd ? scroll.getChildAt(0).getHeight() : 0);
        assertEquals(atTheEnd, scroll.getChildAt(0).getBottom() == scroll.getHeight() + scroll.getScrollY());
        for (int i = 0; i < touches; i++) {
            long now = SystemClock.uptimeMillis();
            scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 100, 0));
        }
    }

    /** Two touches at the end of the screen's list before an answer comes ask endpoint for one more page only. */
    protected void assertOneMorePageAtATime(MainActivity main, String endpoint) {
        int before = requestsTo(endpoint).size();
        touchList(main, true, 2);
        settle();
        assertEquals(before + 1, requestsTo(endpoint).size());
    }

    /** Waits, without running the main looper (so no answer reaches the app), until endpoint is asked for page. */
    protected void awaitPageRequest(String endpoint, String page) throws InterruptedException {
        for (int i = 0; i < 2000 && (lastRequest(endpoint) == null || !page.equals(lastRequest(endpoint).getRequestUrl().queryParameter("page"))); i++) {
            Thread.sleep(10);
        }
    }

    /** The pull-to-refresh action of the screen's SwipeRefreshLayout. */
    protected static SwipeRefreshLayout.OnRefreshListener refreshListener(MainActivity main) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(main.findViewById(R.id.simpleSwipeRefreshLayout));
    }

    /** The latest request to endpoint, or null. */
    protected RecordedRequest lastRequest(String endpoint) {
        List<RecordedRequest> found = requestsTo(endpoint);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The screen now in MainActivity's content area. */
    protected static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Brings item position of list into view and taps it. */
    protected void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** The recorded requests to endpoint (last path segment), oldest first. */
    protected List<RecordedRequest> requestsTo(String endpoint) {
        List<RecordedRequest> out = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().endsWith("/" + endpoint)) {
                out.add(request);
            }
        }
        return out;
    }

    /** Runs the main looper until condition holds; fails after 20 s. */
    protected boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 20000);
    }

    /** Runs the main looper until condition holds; fails after timeoutMillis. */
    protected boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(10);
        }
        fail("condition not met in time");
        return false;
    }

    /** Runs the main looper until the server has had no new request for a while. */
    protected void settle() {
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 300) {
            shadowOf(Looper.getMainLooper()).idle();
            if (requests.size() != seen) {
                seen = requests.size();
                quietSince = System.currentTimeMillis();
            }
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
