/*
 * Tests the About screen reached from the side menu. One test checks that its rows start a mail
 * chooser and store-page view intents. The other checks that the terms, privacy and about-app rows
 * each show the server's HTML and that back returns to About. Each test starts the app with
 * startApp and runs the looper with settle after every action.
 */
package com.telsaria.newsandroidapp;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.telsaria.newsandroidapp.Fragments.About;
import com.telsaria.newsandroidapp.Fragments.AboutAppFragment;
import com.telsaria.newsandroidapp.Fragments.PrivacyPolicy;
import com.telsaria.newsandroidapp.Fragments.TermsFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends AppTestBase {

    @Test
    public void aboutMailsAndOpensTheStorePages() {
        MainActivity main = startApp();
        openSideMenu(main, R.id.nav_about);
        assertTrue(screen(main) instanceof About);

        String address = ((TextView) main.findViewById(R.id.emailId)).getText().toString();
        // The mail row starts a chooser wrapping a SENDTO intent, whose data is mailto: followed
        // by the exact address shown on screen.
        Intent chooser = click(main, R.id.emailLayout);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + address, mail.getData().toString());

        Intent rate = click(main, R.id.rateLayout);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.telsaria.newsandroidapp", rate.getData().toString());

        Intent more = click(main, R.id.moreLayout);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getData().toString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void termsPrivacyAndAboutAppShowTheServersHtml() {
        // The bodies contain % and #, and the check below requires them to reach the WebView
        // unchanged inside body tags.
        answer("terms", "{\"success\":true,\"data\":\"<p>Our terms, 100% #1</p>\"}");
        answer("privacy", "{\"success\":true,\"data\":\"<p>Our privacy, 100% #1</p>\"}");
        answer("about", "{\"success\":true,\"data\":\"<p>About the app, 100% #1</p>\"}");
        MainActivity main = startApp();
        openSideMenu(main, R.id.nav_about);

        // Each row holds the view to click, the screen class expected afterwards, and the HTML
        // expected in the page.
        Object[][] pages = {
                {R.id.termsLayout, TermsFragment.class, "<p>Our terms, 100% #1</p>"},
                {R.id.privacyLayout, PrivacyPolicy.class, "<p>Our privacy, 100% #1</p>"},
                {R.id.aboutLayout, AboutAppFragment.class, "<p>About the app, 100% #1</p>"}};
        for (Object[] page : pages) {
            main.findViewById((Integer) page[0]).performClick();
            settle();
            assertEquals(page[1], screen(main).getClass());
            // Reads the data of the last loadDataWithBaseURL call on the WebView with id terms,
            // which all three screens share.
            String html = shadowOf((WebView) main.findViewById(R.id.terms)).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains("<body>" + page[2] + "</body>"));
            // Goes back to About before the next row, because the next row's view is found on the
            // About screen.
            MainActivity.back.performClick();
            settle();
            assertTrue(screen(main) instanceof About);
        }
    }

    /**
     * Clicks, lets the app settle, and returns the next started activity intent, which removes it
     * from the shadow's queue. Returns null if nothing was started.
     */
    private Intent click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        settle();
        return shadowOf(main).getNextStartedActivity();
    }
}
