/*
 * Covers the home screen when the latestnews request is dropped. The no-internet panel appears,
 * its try-again button asks for page 1 again and fills the list, and its favourites button opens
 * favourites. dropLatestNews sets a reply that disconnects before answering, so it must run before
 * startApp.
 */
package com.telsaria.newsandroidapp;

import android.view.View;

import com.telsaria.newsandroidapp.Fragments.favouriteFragment;

import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FailureTest extends AppTestBase {

    @Test
    public void aFailedHomeRequestShowsTheNoInternetPanelAndTryAgainAsksAgain() {
        dropLatestNews();
        MainActivity main = startApp();
        View panel = main.findViewById(R.id.no_internet_found_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The count is taken after start-up, so the check below holds however often start-up
        // itself asked.
        int asked = requestsTo("latestnews").size();

        answer("latestnews", page(item("7", "Rain returns")));
        main.findViewById(R.id.tryAgain).performClick();
        settle();

        assertEquals(asked + 1, requestsTo("latestnews").size());
        // The retry starts again from page 1.
        assertEquals("/api/latestnews?page=1", requestsTo("latestnews").get(asked).getPath());
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(texts(main.findViewById(R.id.recyclerview)).contains("Rain returns"));
    }

    @Test
    public void goToFavouritesOnTheNoInternetPanelOpensFavourites() {
        dropLatestNews();
        MainActivity main = startApp();

        main.findViewById(R.id.goToFavourite).performClick();
        settle();

        assertTrue(screen(main) instanceof favouriteFragment);
    }

    private void dropLatestNews() {
        answers.put("latestnews", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
    }
}
