/*
 * Checks the news detail screen reached by tapping the first home item. The tests cover what it
 * shows, its related list, share, the category link, the favourite toggle, the ad gate counted by
 * NewsDetailFragment.addTime, and recovery from a dropped request. The newsdetails answer is
 * replaced before each action that opens another story, because every opened story posts its own
 * news_id. Saved state is read with DatabaseHandler2.Exist, which these asserts show returns the
 * news id when saved and an empty string otherwise.
 */
package com.telsaria.newsandroidapp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.newsandroidapp.Fragments.NewsDetailFragment;
import com.telsaria.newsandroidapp.Fragments.SubCategoryFragment;
import com.telsaria.newsandroidapp.utils.DatabaseHandler2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailTest extends DetailFlowBase {

    @Test
    public void detailShowsTheItemAndLinksOn() {
        answer("newsdetails", detail("7", "Rain returns to the valley", null));
        answer("relatednews", page(item("9", "Dam levels rise")));

        MainActivity main = openFromHome();

        assertTrue(screen(main) instanceof NewsDetailFragment);
        // The story is asked for with a form body of news_id=7.
        assertEquals("news_id=7", lastRequest("newsdetails").getBody().readUtf8());
        assertEquals("Rain returns to the valley", text(main, R.id.postTitle));
        // The detail JSON carries no category or date field, so Cat 7 and the date do not come
        // from it.
        assertEquals("Cat 7", text(main, R.id.categoryName));
        assertEquals("1 May 2024", text(main, R.id.date));
        // The details HTML reaches the WebView wrapped in a body element, with the raw % and #
        // kept as written.
        assertTrue(shadowOf((WebView) main.findViewById(R.id.postDescWebView)).getLastLoadDataWithBaseURL().data.contains("<body><p>Body 7, 100% #1</p></body>"));
        RecyclerView related = main.findViewById(R.id.rv_Related);
        assertTrue(texts(related).contains("Dam levels rise"));

        // share is a static view on MainActivity, so it is clicked through the class.
        MainActivity.share.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The chooser wraps the send intent in EXTRA_INTENT, which holds the store link as its
        // text.
        assertEquals("Download The Telsaria News App: https://play.google.com/store/apps/details?id=com.telsaria.newsandroidapp",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The answer is swapped before the tap so the related story's request returns story 9.
        answer("newsdetails", detail("9", "Dam levels rise", null));
        tap(related, 0);
        waitFor(() -> "Dam levels rise".equals(text(main, R.id.postTitle)));
        assertEquals("news_id=9", lastRequest("newsdetails").getBody().readUtf8());

        // Tapping the category row asks for page 1 of that category's news and shows it in
        // SubCategoryFragment.
        main.findViewById(R.id.categoryrellayout).performClick();
        waitFor(() -> lastRequest("viewnewsbycategory") != null);
        assertTrue(screen(main) instanceof SubCategoryFragment);
        assertEquals("cat_id=90&page=1", lastRequest("viewnewsbycategory").getBody().readUtf8());
    }

    @Test
    public void favouriteTogglesAndShowsOnReopening() {
        answer("newsdetails", detail("7", "Rain returns to the valley", null));
        answer("relatednews", page(item("9", "Dam levels rise")));
        MainActivity main = openFromHome();
        // A story that has not been saved starts with the unfavourite icon.
        assertEquals(R.drawable.unfavorite_icon, icon(main));

        main.findViewById(R.id.favorite).performClick();
        assertEquals("Item added to your favourite list", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favorited_icon, icon(main));

        // Going back and reopening item 7 shows the saved state is read again on load, not only
        // kept in the view.
        main.onBackPressed();
        settle();
        tap(main.findViewById(R.id.recyclerview), 0);
        settle();
        assertEquals(R.drawable.favorited_icon, icon(main));

        main.findViewById(R.id.favorite).performClick();
        assertEquals("Item Removed From Your Favourite List", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.unfavorite_icon, icon(main));
        // Once the row is removed, Exist returns an empty string.
        assertEquals("", new DatabaseHandler2(main).Exist("7"));

        // Back on 7 from story 9 while the server is unreachable: the button still saves 7.
        NewsDetailFragment.addTime = 1;
        answer("newsdetails", detail("9", "Dam levels rise", null));
        tap(main.findViewById(R.id.rv_Related), 0);
        waitFor(() -> "Dam levels rise".equals(text(main, R.id.postTitle)));
        // The drop is set only after story 9 has loaded, so the request that fails is the one made
        // going back to 7.
        answers.put("newsdetails", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        main.onBackPressed();
        waitFor(() -> main.findViewById(R.id.no_internet_found_panel).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.favorite).performClick();
        // The saved story is 7, the one being returned to, not 9, which was on screen last.
        assertEquals("7", new DatabaseHandler2(main).Exist("7"));
        assertEquals("", new DatabaseHandler2(main).Exist("9"));
    }

    @Test
    public void thirdDetailViewLoadsAfterTheAdFails() {
        // With the counter at 3, opening the detail holds the request back. The request goes out
        // only after the ad attempt fails, and the counter then reads 4.
        NewsDetailFragment.addTime = 3;
        answer("newsdetails", detail("7", "Rain returns to the valley", null));
        MainActivity main = openFromHome();
        assertNull(lastRequest("newsdetails"));

        // A longer wait of 40000 is given because the request follows the ad failure rather than
        // the tap.
        waitFor(() -> lastRequest("newsdetails") != null && "Rain returns to the valley".equals(text(main, R.id.postTitle)), 40000);
        assertEquals(4, NewsDetailFragment.addTime);
    }

    @Test
    public void failedDetailRetriesFromTheNoInternetPanel() {
        answers.put("newsdetails", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        MainActivity main = openFromHome();
        waitFor(() -> main.findViewById(R.id.no_internet_found_panel).getVisibility() == View.VISIBLE);
        // The app bar is hidden while the panel shows.
        assertEquals(View.GONE, main.findViewById(R.id.appBarLayout).getVisibility());
        main.findViewById(R.id.favorite).performClick(); // nothing loaded: nothing to save
        assertNull(ShadowToast.getTextOfLatestToast());

        answer("newsdetails", detail("7", "Rain returns to the valley", null));
        // tryAgain repeats the detail request, now answered, then hides the panel and shows the
        // app bar again.
        main.findViewById(R.id.tryAgain).performClick();
        waitFor(() -> "Rain returns to the valley".equals(text(main, R.id.postTitle)));
        assertEquals(View.GONE, main.findViewById(R.id.no_internet_found_panel).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.appBarLayout).getVisibility());
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static int icon(MainActivity main) {
        // Drawables are compared by the resource id that Robolectric's shadow records them as
        // created from.
        return shadowOf(((ImageView) main.findViewById(R.id.favorite)).getDrawable()).getCreatedFromResId();
    }
}
