/*
 * Tests the category flow: the grid opened from the toolbar, a category's subcategory strip and
 * news list, a subcategory's news, the recommended news, and the message each screen shows when
 * the server fails. The helpers at the end build the JSON each endpoint answers with, using the
 * key names that screen reads. AppTestBase's page adds paging meta to a list. Answers are set
 * before the action that sends the request, because the server looks up the answers map when the
 * request arrives.
 */
package com.telsaria.newsandroidapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telsaria.newsandroidapp.Fragments.CategoryFragment;
import com.telsaria.newsandroidapp.Fragments.NewsDetailFragment;
import com.telsaria.newsandroidapp.Fragments.RecommendedNewsFragment;
import com.telsaria.newsandroidapp.Fragments.SubCategoryFragment;
import com.telsaria.newsandroidapp.Fragments.SubcategoryNewsFragment;

import org.junit.Test;

import java.util.Arrays;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CategoryTest extends AppTestBase {

    @Test
    public void categoryGridOpensTheTappedCategory() {
        // categories takes ids and names in turn: "5","Sport","6","Science" gives cat_id 5 Sport
        // and cat_id 6 Science.
        answer("allcategories", categories("5", "Sport", "6", "Science"));
        MainActivity main = startApp();

        MainActivity.category.performClick();
        settle();
        assertTrue(screen(main) instanceof CategoryFragment);
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("Sport", "Science"), texts(grid));
        tap(grid, 1);
        assertTrue(screen(main) instanceof SubCategoryFragment);
        // body reads the form-encoded request. Tapping position 1 sends cat_id=6 both for the
        // subcategories and for the news, and the news request also carries page=1.
        assertEquals("cat_id=6", body("viewcatsubcategories"));
        assertEquals("cat_id=6&page=1", body("viewnewsbycategory"));
    }

    @Test
    public void categoryGridLoadsOnePageAtATimeAlsoAfterAPauseAndARefreshDropsAPendingPage() throws Exception {
        // Categories 0 to 19 as page 1 of 3, so the grid has more pages to load.
        answer("allcategories", page(1, 3, 0, 20, id -> category("" + id, "Cat " + id)));
        MainActivity main = startApp();
        MainActivity.category.performClick();
        settle();
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        // Set before the touches, so the single request they send gets ids 20 to 39, which brings
        // the grid to 40 entries.
        answer("allcategories", page(2, 3, 20, 20, id -> category("" + id, "Cat " + id)));
        assertOneMorePageAtATime(main, "allcategories");
        assertEquals(40, grid.getAdapter().getItemCount());

        // After a pause the next page is page 3, not page 1 again; a refresh drops it while it is on its way.
        mainController.pause().resume();
        answer("allcategories", page(3, 3, 40, 20, id -> category("" + id, "Cat " + id)));
        touchList(main, true, 1);
        // This wait does not run the looper, so the page 3 answer has not reached the app when the
        // refresh starts.
        awaitPageRequest("allcategories", "3");
        assertEquals("3", lastRequest("allcategories").getRequestUrl().queryParameter("page"));
        // A single page with ids 60 to 79. A count of 20 with Cat 60 first shows the refresh
        // replaced the list and the late page 3 was not added; keeping it would give 40.
        answer("allcategories", page(1, 1, 60, 20, id -> category("" + id, "Cat " + id)));
        refreshListener(main).onRefresh();
        settle();
        assertEquals("1", lastRequest("allcategories").getRequestUrl().queryParameter("page"));
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals("Cat 60", texts(grid).get(0));
    }

    @Test
    public void categoryScreenListsSubcategoriesAndNewsAndOpensATappedSubcategory() {
        answer("viewcatsubcategories", subcategories("51", "Football", "52", "Tennis"));
        // The news endpoint wraps each story in "news": 12 stories, ids 70 to 81, as page 1 of 3.
        answer("viewnewsbycategory", page(1, 3, 70, 12, id -> "{\"news\":" + news("" + id, "Story " + id) + "}"));
        MainActivity main = openCategory();

        // The panel shows because subcategories came back; when that endpoint answers 404, the
        // error test expects it GONE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.subcategories_panel).getVisibility());
        RecyclerView strip = main.findViewById(R.id.rv_subCategories);
        assertEquals(Arrays.asList("Football", "Tennis"), texts(strip));
        assertTrue(texts(main.findViewById(R.id.rv_news)).contains("Story 70"));
        assertOneMorePageAtATime(main, "viewnewsbycategory");
        tap(strip, 1);
        assertTrue(screen(main) instanceof SubcategoryNewsFragment);
        // Position 1 is Tennis, so the request carries subcat_id 52.
        assertEquals("subcat_id=52&page=1", body("subcategory_news"));
    }

    @Test
    public void subcategoryNewsListOpensTheTappedStory() {
        answer("viewcatsubcategories", subcategories("51", "Football"));
        // This endpoint wraps each story in "news_data", not "news".
        answer("subcategory_news", page(1, 3, 80, 12, id -> "{\"news_data\":" + news("" + id, "Story " + id) + "}"));
        MainActivity main = openCategory();
        tap(main.findViewById(R.id.rv_subCategories), 0);

        RecyclerView list = main.findViewById(R.id.recyclerview);
        assertTrue(texts(list).containsAll(Arrays.asList("Story 80", "Story 81")));
        assertOneMorePageAtATime(main, "subcategory_news");
        tap(list, 1);
        assertTrue(screen(main) instanceof NewsDetailFragment);
        // Position 1 is story 81, so the details request carries news_id=81.
        assertEquals("news_id=81", body("newsdetails"));
    }

    @Test
    public void hotNewsListsTheRecommendedNews() {
        // The recommended items use the key "id" rather than "news_id".
        answer("recommendednews", page(1, 3, 90, 12, id -> hot("" + id, "Story " + id)));
        MainActivity main = startApp();

        MainActivity.recommended.performClick();
        settle();
        assertTrue(screen(main) instanceof RecommendedNewsFragment);
        assertEquals("1", lastRequest("recommendednews").getRequestUrl().queryParameter("page"));
        assertTrue(texts(main.findViewById(R.id.recyclerview)).containsAll(Arrays.asList("Story 90", "Story 91")));
        assertOneMorePageAtATime(main, "recommendednews");
    }

    @Test
    public void serverErrorsShowEachScreensMessage() {
        // Only rtlstatus has an answer, so allcategories gets the 404 with {} and the grid shows
        // its message.
        MainActivity main = startApp();
        MainActivity.category.performClick();
        settle();
        assertMessage(main, "No Category Found", R.id.recyclerview);

        // The category's subcategories and news endpoints still answer 404, so the category screen
        // shows its own message.
        answer("allcategories", categories("5", "Sport"));
        main.onBackPressed();
        settle();
        MainActivity.category.performClick();
        settle();
        tap(main.findViewById(R.id.recyclerview), 0);
        assertMessage(main, "No News Found", R.id.rv_news);
        assertEquals(View.GONE, main.findViewById(R.id.subcategories_panel).getVisibility());

        // Now the strip can be tapped, but subcategory_news still answers 404.
        answer("viewcatsubcategories", subcategories("51", "Football"));
        main.onBackPressed();
        settle();
        tap(main.findViewById(R.id.recyclerview), 0);
        tap(main.findViewById(R.id.rv_subCategories), 0);
        assertTrue(screen(main) instanceof SubcategoryNewsFragment);
        assertMessage(main, "No News Found", R.id.recyclerview);

        // recommendednews never gets an answer in this test.
        MainActivity.recommended.performClick();
        settle();
        assertMessage(main, "No Recommended News Found", R.id.recyclerview);
    }

    /** Home, then the toolbar's categories, then the first category of the grid. */
    private MainActivity openCategory() {
        // Only the grid has an answer here; each caller sets the category screen's answers before
        // calling this.
        answer("allcategories", categories("5", "Sport"));
        MainActivity main = startApp();
        MainActivity.category.performClick();
        settle();
        tap(main.findViewById(R.id.recyclerview), 0);
        return main;
    }

    /**
     * All these screens use the same message view, R.id.message; the given list must be hidden
     * while the message shows.
     */
    private void assertMessage(MainActivity main, String text, int hiddenList) {
        TextView message = main.findViewById(R.id.message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(text, message.getText().toString());
        assertEquals(View.GONE, main.findViewById(hiddenList).getVisibility());
    }

    private String body(String endpoint) {
        // clone reads a copy of the recorded body buffer, so the body can be read again by a later
        // call.
        return lastRequest(endpoint).getBody().clone().readUtf8();
    }

    /**
     * Expects an even count of arguments; an odd count throws ArrayIndexOutOfBoundsException at
     * idsAndNames[i + 1].
     */
    String categories(String... idsAndNames) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < idsAndNames.length; i += 2) {
            out.append(i == 0 ? "" : ",").append(category(idsAndNames[i], idsAndNames[i + 1]));
        }
        return "{\"data\":[" + out + "],\"meta\":{\"current_page\":1,\"last_page\":1}}";
    }

    String category(String id, String name) {
        // The image URL points at the mock server, which answers 404, so the app shows its error
        // image.
        return "{\"cat_id\":\"" + id + "\",\"category_name\":\"" + name + "\",\"category_image\":\"" + img("c" + id) + "\"}";
    }

    String subcategories(String... idsAndNames) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < idsAndNames.length; i += 2) {
            out.append(i == 0 ? "" : ",").append("{\"subcat_id\":\"").append(idsAndNames[i]).append("\",\"subcategory_name\":\"").append(idsAndNames[i + 1]).append("\",\"subcategory_image\":\"").append(img("s" + idsAndNames[i])).append("\"}");
        }
        // The answer always names category 5 Sport as the parent, whichever category was tapped.
        return "{\"success\":true,\"data\":{\"cat_id\":\"5\",\"category_name\":\"Sport\",\"subcategories\":[" + out + "]}}";
    }

    String news(String id, String headline) {
        // Story items carry "news_date" and always belong to category 5 Sport.
        return "{\"news_id\":\"" + id + "\",\"news_date\":\"2 May 2024\",\"headline\":\"" + headline + "\",\"primary_image\":\"" + img(id) + "\",\"categories\":[{\"cat_id\":\"5\",\"category_name\":\"Sport\"}]}";
    }

    String hot(String id, String headline) {
        // The recommended items use "id" and "date", where story items use "news_id" and
        // "news_date".
        return "{\"id\":\"" + id + "\",\"date\":\"3 May 2024\",\"headline\":\"" + headline + "\",\"primary_image\":\"" + img(id) + "\",\"categories\":[{\"cat_id\":\"5\",\"category_name\":\"Sport\"}]}";
    }
}
