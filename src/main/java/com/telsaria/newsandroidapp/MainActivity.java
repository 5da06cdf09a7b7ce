/*
 * Runs the single activity that holds every screen. onCreate looks up the toolbar views into
 * static fields, wires the toolbar and side-menu clicks, and on a fresh start shows LatestNews.
 * Both the toolbar and the side menu route through loadFragment, which swaps the content area and
 * usually records a back step. Screens then use the static toolbar fields to show or hide parts
 * and to set their title.
 */
package com.telsaria.newsandroidapp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.telsaria.newsandroidapp.Fragments.About;
import com.telsaria.newsandroidapp.Fragments.CategoryFragment;
import com.telsaria.newsandroidapp.Fragments.ContactUsFragment;
import com.telsaria.newsandroidapp.Fragments.LatestNews;
import com.telsaria.newsandroidapp.Fragments.RecommendedNewsFragment;
import com.telsaria.newsandroidapp.Fragments.SearchFragment;
import com.telsaria.newsandroidapp.Fragments.favouriteFragment;

/**
 * Hosts every screen in its content area under one shared toolbar. The toolbar views are static
 * so that each fragment can set the combination it needs; the side menu opens the top-level
 * screens.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so each onCreate overwrites them with the views of the newest activity instance;
     * screens read them without holding a reference to the activity.
     */
    public static TextView category, back, menu, menu1, recommended, search, share, home, home1;
    public static TextView title, title2;
    public static View searchView;
    /**
     * Instance field, used by the drawer listener and the menu buttons to close and open the side
     * menu.
     */
    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        category = findViewById(R.id.category);
        back = findViewById(R.id.back);
        menu = findViewById(R.id.menu);
        menu1 = findViewById(R.id.menu1);
        recommended = findViewById(R.id.recommended);
        search = findViewById(R.id.search);
        share = findViewById(R.id.share);
        home = findViewById(R.id.home);
        home1 = findViewById(R.id.home1);
        title = findViewById(R.id.title);
        title2 = findViewById(R.id.title2);
        searchView = findViewById(R.id.searchView);
        // Only these eight views get this activity as their listener; title, title2 and searchView
        // get none here.
        for (View view : new View[]{category, back, menu, menu1, recommended, search, home, home1}) {
            view.setOnClickListener(this);
        }
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The drawer is closed before the screen changes, for every item, even one with no
                // case below.
                drawerLayout.closeDrawer(GravityCompat.START);
                // Index 0 tells a screen that it was opened from this menu.
                switch (item.getItemId()) {
                    case R.id.nav_home:
                        loadFragment(new LatestNews(), true);
                        break;
                    case R.id.nav_categories:
                        loadFragment(new CategoryFragment(0), true);
                        break;
                    case R.id.nav_hot_news:
                        loadFragment(new RecommendedNewsFragment(0), true);
                        break;
                    case R.id.nav_favourites:
                        loadFragment(new favouriteFragment(), true);
                        break;
                    case R.id.nav_contact:
                        loadFragment(new ContactUsFragment(), true);
                        break;
                    case R.id.nav_about:
                        loadFragment(new About(), true);
                        break;
                }
                // Returning true marks the tapped item as selected in the menu.
                return true;
            }
        });
        // On recreation the fragment manager restores the screen that was showing, so loading
        // LatestNews again would put a second one on top.
        if (savedInstanceState == null) {
            // Not put on the back stack, so back from this first screen leaves the activity
            // instead of showing an empty container.
            loadFragment(new LatestNews(), false);
        }
    }

    /**
     * Replaces the content area with fragment; with addToBackStack, back returns to the screen
     * shown before.
     */
    public void loadFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment);
        if (addToBackStack) {
            // With a null name, the entry can only be popped in order, not by name.
            transaction.addToBackStack(null);
        }
        // commit only schedules the transaction; the swap runs later on the main thread.
        transaction.commit();
    }

    /**
     * Toolbar clicks; share gets its listener from the screen that shows it. Index 1 tells a
     * screen that it was opened from the toolbar.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Acts like the system back: it pops the last recorded screen, or closes the
                // activity when none is left.
                onBackPressed();
                break;
            case R.id.home:
            case R.id.home1:
                loadFragment(new LatestNews(), true);
                break;
            case R.id.category:
                loadFragment(new CategoryFragment(1), true);
                break;
            case R.id.recommended:
                loadFragment(new RecommendedNewsFragment(1), true);
                break;
            case R.id.search:
                loadFragment(new SearchFragment(), true);
                break;
            case R.id.menu:
            case R.id.menu1:
                // menu and menu1 both open the same drawer from the start edge; screens show one
                // or the other.
                drawerLayout.openDrawer(GravityCompat.START);
                break;
        }
    }
}
