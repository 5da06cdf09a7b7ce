/*
 * Drives search through the activity: search() starts the app and taps the search button, then
 * submit() types into the search box and fires the IME search action, settling before and after.
 * The first test checks that the typed text is trimmed and URL-encoded into page 1 of /api/search,
 * that results show and page on, and that tapping a result posts its id to newsdetails. The second
 * test walks the three empty outcomes in turn, going back from the result screen before each
 * resubmit.
 */
package com.telsaria.newsandroidapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.telsaria.newsandroidapp.Fragments.FragmentSearchResult;
import com.telsaria.newsandroidapp.Fragments.NewsDetailFragment;

import org.junit.Test;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchTest extends DetailFlowBase {

    @Test
    public void typedTextIsSearchedAndResultsShow() {
        answer("search", page(1, 3, 7, 12, id -> item("" + id, "Harbour story " + id)));
        MainActivity main = search("  harbour bridge ");

        assertTrue(screen(main) instanceof FragmentSearchResult);
        // The two outer spaces are gone and the inner space is sent as %20, so the text is trimmed
        // and encoded before the request goes out.
        assertEquals("/api/search?search_text=harbour%20bridge&page=1", lastRequest("search").getPath());
        RecyclerView results = main.findViewById(R.id.searchResultRecyclerView);
        assertTrue(texts(results).containsAll(Arrays.asList("Harbour story 7", "Harbour story 8")));
        assertOneMorePageAtATime(main, "search");

        // Position 1 is the second row, so the detail request must carry news_id=8 as its form
        // body.
        tap(results, 1);
        waitFor(() -> lastRequest("newsdetails") != null);
        assertTrue(screen(main) instanceof NewsDetailFragment);
        assertEquals("news_id=8", lastRequest("newsdetails").getBody().readUtf8());
    }

    @Test
    public void noResultEmptyOrFailedSaysSo() {
        answer("search", page());
        MainActivity main = search("zzz");
        assertEquals("No News Found", message(main));
        assertEquals(View.GONE, main.findViewById(R.id.searchResultRecyclerView).getVisibility());

        // With no answer queued the search gets no usable page, and the screen must read the same
        // as for an empty one.
        answers.remove("search");
        main.onBackPressed();
        submit(main, "zzz");
        assertEquals("No News Found", message(main));

        // A connection cut at start makes the search fail and must show the no-internet panel; Try
        // again then re-sends from page 1 and shows the new answer.
        answers.put("search", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        main.onBackPressed();
        submit(main, "zzz");
        waitFor(() -> main.findViewById(R.id.no_internet_found_panel).getVisibility() == View.VISIBLE);
        answer("search", page(item("7", "Harbour bridge reopens")));
        main.findViewById(R.id.tryAgain).performClick();
        waitFor(() -> texts(main.findViewById(R.id.searchResultRecyclerView)).contains("Harbour bridge reopens"));
        assertTrue(lastRequest("search").getPath().endsWith("&page=1"));
    }

    MainActivity search(String text) {
        MainActivity main = startApp();
        MainActivity.search.performClick();
        submit(main, text);
        return main;
    }

    void submit(MainActivity main, String text) {
        settle();
        EditText box = main.findViewById(R.id.searchEditText);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    static String message(MainActivity main) {
        return ((TextView) main.findViewById(R.id.defaultMessage)).getText().toString();
    }
}
