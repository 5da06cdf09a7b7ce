/*
 * Starts the app against served answers. The first test checks that the Home screen lists both
 * headlines from latestnews. The second checks that SplashScreen.status follows the rtlstatus
 * answer: 0 when the request is cut off, 1 when rtl_status is 1. It also checks that this status
 * sets the text direction of the first headline.
 */
package com.telsaria.newsandroidapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void splashOpensHomeWithTheServedHeadlines() {
        answer("slider", "{\"website_url\":\"https://news.example\",\"data\":[{\"id\":\"1\",\"slider_image\":\"" + img("banner") + "\",\"type\":\"news\",\"open_id\":\"7\",\"openid_title\":\"Banner story\"}]}");
        answer("latestnews", "{\"data\":[" + item("7", "Rain returns to the valley") + "," + item("8", "Harbour bridge reopens") + "],\"meta\":{\"current_page\":1,\"last_page\":1}}");

        MainActivity main = startApp();

        assertEquals("Home", MainActivity.title.getText().toString());
        RecyclerView list = main.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Rain returns to the valley"));
        assertTrue(texts(list).contains("Harbour bridge reopens"));
    }

    @Test
    public void rtlStatusOneLaysTheHeadlinesRightToLeftAndAFailedStatusStillOpensTheApp() {
        answer("latestnews", "{\"data\":[" + item("7", "Rain returns to the valley") + "],\"meta\":{\"current_page\":1,\"last_page\":1}}");
        // Cutting the connection makes the status request fail; the app must still reach the home
        // list, with status 0 and left-to-right headlines.
        answers.put("rtlstatus", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));

        MainActivity main = startApp();

        assertEquals(0, SplashScreen.status);
        assertEquals(View.TEXT_DIRECTION_LTR, firstHeadline(main).getTextDirection());

        answer("rtlstatus", "{\"success\":true,\"rtl_status\":1}");
        main = startApp();

        assertEquals(1, SplashScreen.status);
        assertEquals(View.TEXT_DIRECTION_RTL, firstHeadline(main).getTextDirection());
    }

    /**
     * Reads the title view of the list's first child, so it needs at least one row to have been
     * laid out.
     */
    private static TextView firstHeadline(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerview);
        return list.getChildAt(0).findViewById(R.id.newsTitle);
    }
}
