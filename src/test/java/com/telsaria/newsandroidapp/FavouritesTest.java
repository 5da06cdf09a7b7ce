/*
 * Tests saved stories using rows written straight into the data2 table by save. Those rows are
 * read back through the favourites screen, the offline detail screen, and DatabaseHandler2's Exist
 * and deleteEntry2. db is built on the Robolectric application, so rows saved before startApp are
 * there when the app reads them. openFavourites goes through the side menu and settles before it
 * returns.
 */
package com.telsaria.newsandroidapp;

import android.content.ContentValues;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.telsaria.newsandroidapp.Fragments.LocalDetailFragment;
import com.telsaria.newsandroidapp.utils.DatabaseHandler2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavouritesTest extends DetailFlowBase {

    final DatabaseHandler2 db = new DatabaseHandler2(RuntimeEnvironment.getApplication());

    @Test
    public void savedItemOpensOfflineFromTheNoInternetPanel() {
        save("5", "Saved story");
        answers.put("latestnews", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        MainActivity main = startApp();
        waitFor(() -> main.findViewById(R.id.no_internet_found_panel).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.goToFavourite).performClick();
        settle();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // For each row, texts gives the Remove label before the headline.
        assertEquals(Arrays.asList("Remove", "Saved story"), texts(list));
        // API calls are counted just before the tap, so the equal count afterwards shows the saved
        // story opened without a request.
        long apiCalls = requests.stream().filter(r -> r.getPath().startsWith("/api/")).count();
        tap(list, 0);
        settle();

        assertTrue(screen(main) instanceof LocalDetailFragment);
        assertEquals("Saved story", ((TextView) main.findViewById(R.id.postTitle)).getText().toString());
        // The stored HTML is loaded as is, without the body wrapper the online detail screen adds.
        assertEquals("<p>Body 5, 100% #1</p>", shadowOf((WebView) main.findViewById(R.id.postDescWebView)).getLastLoadDataWithBaseURL().data);
        assertEquals(apiCalls, requests.stream().filter(r -> r.getPath().startsWith("/api/")).count());
    }

    @Test
    public void removeDropsTheItemAndAnEmptyListSaysSo() {
        save("5", "Saved story");
        save("6", "Other story");
        MainActivity main = startApp();
        openFavourites(main);
        RecyclerView list = main.findViewById(R.id.recyclerview);

        // Removing the first row, story 5, leaves one row in the list and takes 5 out of the table
        // while 6 stays.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove).performClick();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Remove", "Other story"), texts(list));
        assertEquals("", db.Exist("5"));
        assertEquals("6", db.Exist("6"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove).performClick();
        // The screen is opened again after the last removal, so the empty state is built from an
        // empty table.
        openFavourites(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recyclerview).getVisibility());
    }

    @Test
    public void existAndDeleteEntry2MatchTheNewsId() {
        assertEquals("", db.Exist("5"));
        save("5", "Saved story");
        // A duplicate row for 5 still makes Exist return a plain 5.
        save("5", "Saved story again");
        save("6", "Other story");
        assertEquals("5", db.Exist("5"));
        assertEquals("", db.Exist("7"));

        // deleteEntry2 takes the id as an int and, as the next check shows, leaves no row for 5
        // while 6 remains.
        db.deleteEntry2(5);
        assertEquals("", db.Exist("5"));
        assertEquals("6", db.Exist("6"));
    }

    void openFavourites(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_favourites, 0);
        settle();
    }

    /** A row as NewsDetailFragment saves it: IsFavourite holds the news id. */
    void save(String id, String headline) {
        ContentValues row = new ContentValues();
        row.put("ImgFavourite", img(id));
        row.put("HeadLine", headline);
        row.put("NewsDetail", "<p>Body " + id + ", 100% #1</p>");
        row.put("IsFavourite", id);
        db.getWritableDatabase().insert("data2", null, row);
    }
}
