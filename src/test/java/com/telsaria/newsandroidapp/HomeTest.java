/*
 * Exercises the home screen built from the slider and latestnews answers. The tests cover the
 * banner pager, paging of the news list on scroll, pull to refresh, share, where each banner type
 * leads, and the layout with no banners or a failed list. The helpers build server-shaped JSON:
 * slider wraps banners, banner fills type and open_id, and page(current, last, ids) makes a page
 * of items titled Story plus id. tapBanner picks the pager child aligned with the scroll position,
 * so the banner in view is tapped rather than a neighbour kept alongside it.
 */
package com.telsaria.newsandroidapp;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telsaria.newsandroidapp.Fragments.LatestNews;
import com.telsaria.newsandroidapp.Fragments.NewsDetailFragment;
import com.telsaria.newsandroidapp.Fragments.SubCategoryFragment;
import com.telsaria.newsandroidapp.Fragments.SubcategoryNewsFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsBannersAndNewsLoadsTheNextPageRefreshesAndShares() throws Exception {
        answer("slider", slider(banner("news", "7", "Storm reaches the coast"), banner("category", "5", "Election special")));
        // This is page 1 of 3 with six items, so the list holds six before any scroll.
        answer("latestnews", page(1, 3, "1", "2", "3", "4", "5", "6"));
        MainActivity main = startApp();

        assertTrue(texts(main.findViewById(R.id.pager)).containsAll(Arrays.asList("Storm reaches the coast", "Election special")));
        RecyclerView list = main.findViewById(R.id.recyclerview);
        assertEquals(6, list.getAdapter().getItemCount());

        answer("latestnews", page(2, 3, "7", "8"));
        touchList(main, false, 1); // not at the bottom yet: nothing more is requested
        settle();
        assertEquals(1, count("latestnews"));
        assertOneMorePageAtATime(main, "latestnews");
        // Page 2 of 3 appends its two items, so the list grows from 6 to 8.
        assertEquals("2", lastRequest("latestnews").getRequestUrl().queryParameter("page"));
        assertEquals(8, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Story 8"));

        // A refresh while page 3 is on its way drops that page: the list starts again at page 1.
        answer("latestnews", page(3, 3, "10"));
        touchList(main, true, 1);
        // Waiting for the page 3 request makes the refresh below overlap a page that is really in
        // flight.
        awaitPageRequest("latestnews", "3");
        answer("latestnews", page(1, 1, "11", "12", "13", "14", "15", "16"));
        // The refresh listener is called directly instead of through a swipe.
        refreshListener(main).onRefresh();
        settle();
        assertEquals("1", lastRequest("latestnews").getRequestUrl().queryParameter("page"));
        // Only Story 11 to 16 remain; items 1 to 8 and item 10 from the overlapped page 3 are
        // gone.
        assertEquals(Arrays.asList("Story 11", "Story 12", "Story 13", "Story 14", "Story 15", "Story 16"), headlines(list));
        // A refresh reloads the banners too, giving two slider requests.
        assertEquals(2, count("slider"));
        int sent = count("latestnews");
        touchList(main, true, 1); // page 1 of 1: nothing more to load
        settle();
        assertEquals(sent, count("latestnews"));

        MainActivity.share.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The share button starts a chooser around a send intent that carries the store link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.telsaria.newsandroidapp"));
    }

    @Test
    public void eachBannerTypeOpensItsScreen() {
        answer("slider", slider(banner("category", "5", "Election special"), banner("subcategory", "51", "Local races"), banner("news", "7", "Storm reaches the coast"), banner("video", "9", "Live stream")));
        answer("latestnews", page(1, 1, "1"));
        MainActivity main = startApp();

        tapBanner(main, 3, "Live stream"); // a type that no screen serves opens nothing
        assertTrue(screen(main) instanceof LatestNews);

        tapBanner(main, 0, "Election special");
        assertTrue(screen(main) instanceof SubCategoryFragment);
        // A category banner asks for that category's subcategories and page 1 of its news, both
        // with cat_id 5 taken from open_id.
        assertEquals("cat_id=5", lastRequest("viewcatsubcategories").getBody().readUtf8());
        assertEquals("cat_id=5&page=1", lastRequest("viewnewsbycategory").getBody().readUtf8());

        // home returns to the list screen so the next banner can be tapped from the pager.
        MainActivity.home.performClick();
        settle();
        tapBanner(main, 1, "Local races");
        assertTrue(screen(main) instanceof SubcategoryNewsFragment);
        assertEquals("subcat_id=51&page=1", lastRequest("subcategory_news").getBody().readUtf8());

        MainActivity.home.performClick();
        settle();
        tapBanner(main, 2, "Storm reaches the coast");
        assertTrue(screen(main) instanceof NewsDetailFragment);
        assertEquals("news_id=7", lastRequest("newsdetails").getBody().readUtf8());
    }

    @Test
    public void backFromABannersScreenShowsTheBannersAgain() {
        answer("slider", slider(banner("news", "7", "Storm reaches the coast"), banner("news", "8", "Bridge reopens")));
        answer("latestnews", page(1, 1, "1"));
        MainActivity main = startApp();
        tapBanner(main, 0, "Storm reaches the coast");

        main.onBackPressed();
        settle();
        assertTrue(screen(main) instanceof LatestNews);
        List<String> shown = texts(main.findViewById(R.id.pager));
        // The message lists what the pager shows, to help when the banners are missing.
        assertTrue("the banner pager shows " + shown, shown.containsAll(Arrays.asList("Storm reaches the coast", "Bridge reopens")));
    }

    @Test
    public void bannersStillArriveAfterAPauseWhileTheyLoad() {
        // The slider reply is held for two seconds, so the pause and resume below happen while it
        // is still loading.
        answers.put("slider", new MockResponse().setBody(slider(banner("news", "7", "Storm reaches the coast"))).setBodyDelay(2, TimeUnit.SECONDS));
        answer("latestnews", page(1, 1, "1"));
        MainActivity main = startApp();
        mainController.pause().resume();

        waitFor(() -> texts(main.findViewById(R.id.pager)).contains("Storm reaches the coast"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.nestedScrollView).getVisibility());
    }

    @Test
    public void withoutBannersTheFrameIsHiddenAndAListErrorBlanksTheHeading() {
        answer("slider", slider());
        // A 500 reply is a server error rather than a dropped connection, so the no-internet panel
        // stays hidden.
        answers.put("latestnews", new MockResponse().setResponseCode(500).setBody("{}"));
        MainActivity main = startApp();

        assertEquals(View.GONE, main.findViewById(R.id.frameLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.nestedScrollView).getVisibility());
        // No text at all is shown under the scroll view, not even a heading.
        assertEquals(Collections.emptyList(), texts(main.findViewById(R.id.nestedScrollView)));
        assertEquals(View.GONE, main.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.no_internet_found_panel).getVisibility());
    }

    /** Brings banner position into view and taps the image of the pager's current page, which shows title. */
    private void tapBanner(MainActivity main, int position, String title) {
        ViewPager pager = main.findViewById(R.id.pager);
        // Passing false skips the page animation, so the scroll position is final once settled.
        pager.setCurrentItem(position, false);
        settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The child whose left edge equals the pager's scroll offset is the page in view; the
            // other children are neighbours laid out beside it.
            if (page.getLeft() == pager.getScrollX()) {
                assertEquals(Collections.singletonList(title), texts(page));
                page.findViewById(R.id.image_one).performClick();
                settle();
                return;
            }
        }
        // Reached only when no child lines up with the scroll offset.
        throw new AssertionError("banner " + position + " (" + title + ") is not in view; the pager shows " + texts(pager));
    }

    /**
     * Keeps only the texts starting with Story, the titles that page gives its items, and drops
     * other labels.
     */
    private List<String> headlines(View list) {
        List<String> out = new ArrayList<>();
        for (String text : texts(list)) {
            if (text.startsWith("Story ")) {
                out.add(text);
            }
        }
        return out;
    }

    private int count(String endpoint) {
        int n = 0;
        for (RecordedRequest request : requests) {
            // This is a prefix match, so latestnews counts /api/latestnews?page=2 whatever its
            // query.
            n += request.getPath().startsWith("/api/" + endpoint) ? 1 : 0;
        }
        return n;
    }

    String slider(String... banners) {
        return "{\"website_url\":\"https://news.example\",\"data\":[" + String.join(",", banners) + "]}";
    }

    String banner(String type, String openId, String title) {
        // The id and image name are b plus open_id, so open_id 7 gives id b7.
        return "{\"id\":\"b" + openId + "\",\"slider_image\":\"" + img("b" + openId) + "\",\"type\":\"" + type + "\",\"open_id\":\"" + openId + "\",\"openid_title\":\"" + title + "\"}";
    }

    String page(int current, int last, String... ids) {
        // Items take indexes 0 to ids.length - 1, and each is titled Story plus its id, so id 7
        // becomes Story 7.
        return page(current, last, 0, ids.length, i -> item(ids[i], "Story " + ids[i]));
    }
}
