/*
 * Covers the image slider on the detail screen. Tapping a slide opens ZoominPagerFragment as a
 * dialog at that slide's position, it keeps its pages when the activity is recreated, and its
 * close button removes it. A YouTube slide shows a thumbnail tagged with the video id; tapping it
 * starts PlayFullScreenVideoActivity, which opens the link with a view intent. extractYTId is
 * checked on several URL forms.
 */
package com.telsaria.newsandroidapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telsaria.newsandroidapp.Fragments.DetailViewPagerFragment;
import com.telsaria.newsandroidapp.Fragments.DetailViewPagerFragment.ZoominPagerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SliderTest extends DetailFlowBase {

    static final String VIDEO = "https://www.youtube.com/watch?v=abcdefghijk";

    @Test
    public void tappedSlideOpensTheFullScreenPagerThereAndCloseShutsIt() {
        answer("newsdetails", detail("7", "Rain returns to the valley", null, "second"));
        MainActivity main = openFromHome();
        ViewPager slider = main.findViewById(R.id.pager1);
        // Slide 1 is selected before the tap so that the dialog's starting page can be checked
        // against it.
        slider.setCurrentItem(1);
        settle();

        // Slides are found by the position number each one carries as its tag in the slider.
        slider.findViewWithTag(1).findViewById(R.id.image_one).performClick();
        settle();
        ZoominPagerFragment dialog = zoom(main);
        assertTrue(dialog.getDialog().isShowing());
        ViewPager pages = dialog.getView().findViewById(R.id.pager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());

        // The system recreates the shown dialog, as after a rotation: it keeps its pages.
        main = mainController.recreate().get();
        settle();
        dialog = zoom(main);
        pages = dialog.getView().findViewById(R.id.pager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());

        dialog.getView().findViewById(R.id.close_dialog).performClick();
        settle();
        // zoom() gives null only when no ZoominPagerFragment is left in the fragment manager, so
        // close must remove the fragment, not just hide it.
        assertNull(zoom(main));
    }

    @Test
    public void youTubeSlidePlaysTheVideo() {
        answer("newsdetails", detail("7", "Rain returns to the valley", VIDEO));
        MainActivity main = openFromHome();
        View slide = ((ViewPager) main.findViewById(R.id.pager1)).findViewWithTag(0);
        // The thumbnail is tagged with the id taken from the watch URL, and the plain image is
        // hidden on a video slide.
        assertEquals("abcdefghijk", slide.findViewById(R.id.thumbnail).getTag());
        assertEquals(View.GONE, slide.findViewById(R.id.image_one).getVisibility());

        slide.findViewById(R.id.video_panel).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayFullScreenVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(VIDEO, play.getStringExtra("video_link"));

        // With no app registered for the vnd.youtube scheme the player opens the web URL; once a
        // YouTube app resolves that scheme, the same intent opens vnd.youtube:<id> instead.
        assertEquals(Uri.parse(VIDEO), opened(play).getData());
        ResolveInfo youTubeApp = new ResolveInfo();
        youTubeApp.activityInfo = new ActivityInfo();
        youTubeApp.activityInfo.packageName = "com.google.android.youtube";
        youTubeApp.activityInfo.name = "Watch";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:abcdefghijk")), youTubeApp);
        assertEquals(Uri.parse("vnd.youtube:abcdefghijk"), opened(play).getData());
    }

    @Test
    public void extractYTIdFindsTheIdInEachForm() {
        assertEquals("abcdefghijk", DetailViewPagerFragment.extractYTId("https://youtu.be/abcdefghijk"));
        assertEquals("abcdefghijk", DetailViewPagerFragment.extractYTId("https://www.youtube.com/watch?v=abcdefghijk&t=5"));
        assertEquals("abcdefghijk", DetailViewPagerFragment.extractYTId("https://www.youtube.com/videos/abcdefghijk#top"));
        assertEquals("abcdefghijk", DetailViewPagerFragment.extractYTId("https://www.youtube.com/embed/abcdefghijk?autoplay=1"));
        // A channel URL is not one of the video forms, so no id is taken and the method returns
        // the string error.
        assertEquals("error", DetailViewPagerFragment.extractYTId("https://www.youtube.com/channel/abcdefghijk"));
    }

    /** Runs PlayFullScreenVideoActivity on play: it must open the video and finish. */
    static Intent opened(Intent play) {
        // setup() runs the activity through create, start and resume, so whatever the player does
        // on launch has happened before the finishing check.
        Activity player = Robolectric.buildActivity(PlayFullScreenVideoActivity.class, play).setup().get();
        assertTrue(player.isFinishing());
        Intent view = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view;
    }

    static ZoominPagerFragment zoom(MainActivity main) {
        // Returns the first ZoominPagerFragment among the activity's fragments, or null when none
        // is attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ZoominPagerFragment) {
                return (ZoominPagerFragment) fragment;
            }
        }
        return null;
    }
}
