/*
 * Checks which fragment each side menu entry and each toolbar button shows, the toolbar views
 * after navigation and after the activity is recreated, and the back path between toolbar screens.
 * The toolbar views are static fields of MainActivity, so they are read from the class. After a
 * recreate, the test takes the new activity from mainController.
 */
package com.telsaria.newsandroidapp;

import android.view.View;
import android.widget.TextView;

import com.telsaria.newsandroidapp.Fragments.About;
import com.telsaria.newsandroidapp.Fragments.CategoryFragment;
import com.telsaria.newsandroidapp.Fragments.ContactUsFragment;
import com.telsaria.newsandroidapp.Fragments.LatestNews;
import com.telsaria.newsandroidapp.Fragments.RecommendedNewsFragment;
import com.telsaria.newsandroidapp.Fragments.SearchFragment;
import com.telsaria.newsandroidapp.Fragments.favouriteFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NavigationTest extends AppTestBase {

    @Test
    public void eachSideMenuEntryOpensItsScreen() {
        MainActivity main = startApp();
        // Home comes last, so the button checks below follow a move from About to Home.
        Object[][] entries = {
                {R.id.nav_categories, CategoryFragment.class},
                {R.id.nav_hot_news, RecommendedNewsFragment.class},
                {R.id.nav_favourites, favouriteFragment.class},
                {R.id.nav_contact, ContactUsFragment.class},
                {R.id.nav_about, About.class},
                {R.id.nav_home, LatestNews.class}};
        for (Object[] entry : entries) {
            openSideMenu(main, (Integer) entry[0]);
            assertEquals(entry[1], screen(main).getClass());
        }
        // Home, reached from About (which shows menu1), shows one Menu button.
        assertEquals(View.VISIBLE, MainActivity.menu.getVisibility());
        assertEquals(View.GONE, MainActivity.menu1.getVisibility());
    }

    @Test
    public void categoriesAndHotNewsKeepTheirToolbarWhenTheSystemRecreatesThem() {
        MainActivity main = startApp();
        MainActivity.category.performClick();
        settle();
        // recreate replaces the activity, so main is reassigned to the new instance before the
        // screen is read.
        main = mainController.recreate().get();
        settle();
        assertEquals(CategoryFragment.class, screen(main).getClass());
        // Categories keeps its back button after being recreated.
        assertEquals(View.VISIBLE, MainActivity.back.getVisibility());

        openSideMenu(main, R.id.nav_hot_news);
        main = mainController.recreate().get();
        settle();
        assertEquals(RecommendedNewsFragment.class, screen(main).getClass());
        // Hot news shows menu1 and no back button after being recreated.
        assertEquals(View.VISIBLE, MainActivity.menu1.getVisibility());
        assertEquals(View.GONE, MainActivity.back.getVisibility());
    }

    @Test
    public void toolbarButtonsOpenTheirScreensAndBackReturns() {
        MainActivity main = startApp();
        Object[][] buttons = {
                {MainActivity.category, CategoryFragment.class},
                {MainActivity.recommended, RecommendedNewsFragment.class},
                {MainActivity.search, SearchFragment.class},
                {MainActivity.home, LatestNews.class}};
        for (Object[] button : buttons) {
            // Each button must be visible before the click, since performClick runs the listener
            // whether or not the view is shown.
            assertEquals(View.VISIBLE, ((TextView) button[0]).getVisibility());
            ((TextView) button[0]).performClick();
            settle();
            assertEquals(button[1], screen(main).getClass());
        }
        // Home has no toolbar back; the device's back key leaves it, then the toolbar's back.
        main.onBackPressed();
        settle();
        assertEquals(SearchFragment.class, screen(main).getClass());
        // buttons.length - 3 is 1, so the toolbar back leads from Search to Recommended, then from
        // Recommended to Category.
        for (int i = buttons.length - 3; i >= 0; i--) {
            assertEquals(View.VISIBLE, MainActivity.back.getVisibility());
            MainActivity.back.performClick();
            settle();
            assertEquals(buttons[i][1], screen(main).getClass());
        }
    }
}
