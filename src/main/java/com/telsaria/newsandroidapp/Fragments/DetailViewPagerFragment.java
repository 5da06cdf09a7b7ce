/*
 * Shows one entry of a list of media URLs as a pager page. An entry containing "youtube" gets a
 * YouTube thumbnail that opens PlayFullScreenVideoActivity on tap, and any other entry is loaded
 * as an image with Picasso. newInstance packs the position, the list and the zoomable flag into
 * arguments that onCreateView reads back. Tapping a non-zoomable page opens ZoominPagerFragment, a
 * full-screen transparent dialog whose ViewPager shows the same list through
 * DetailBannerPagerAdapter from the tapped position, with a circle indicator and a close button.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telsaria.newsandroidapp.Adapters.CircularViewPagerHandler;
import com.telsaria.newsandroidapp.Adapters.DetailBannerPagerAdapter;
import com.telsaria.newsandroidapp.PlayFullScreenVideoActivity;
import com.telsaria.newsandroidapp.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.relex.circleindicator.CircleIndicator;

public class DetailViewPagerFragment extends Fragment {

    @BindView(R.id.image_one)
    ZoomageView imageOne;
    @BindView(R.id.thumbnail)
    YouTubeThumbnailView thumbnail;
    @BindView(R.id.VideoPreviewPlayButton)
    ImageView VideoPreviewPlayButton;
    @BindView(R.id.video_panel)
    RelativeLayout videoPanel;
    /**
     * Holds the most recently opened zoom dialog; each tap on the image replaces it.
     */
    ZoominPagerFragment dialog;

    /**
     * The position must be a valid index into imagesList, because onCreateView reads that entry
     * without a check.
     */
    public static DetailViewPagerFragment newInstance(int position, ArrayList<String> imagesList, boolean isZoomable) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putStringArrayList("imageList", imagesList);
        args.putBoolean("isZommable", isZoomable);
        DetailViewPagerFragment fragment = new DetailViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static String extractYTId(String ytUrl) {
        String vId = "error";

        Pattern pattern = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
        Matcher matcher = pattern.matcher(ytUrl);
        if (matcher.find()) {
            vId = matcher.group();
        }
        return vId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_image_preview_model, container, false);
        // getArguments() has a value only when the fragment came from newInstance; without it
        // these reads fail.
        final int position = getArguments().getInt("position");
        final ArrayList<String> imagesList = getArguments().getStringArrayList("imageList");
        boolean isZoomable = getArguments().getBoolean("isZommable");


        // Tagging the root with its position lets code that holds the page view tell which entry
        // it shows.
        rootView.setTag(position);


        // These lookups run before ButterKnife.bind below, so the fields can be used inside this
        // method. The bind then assigns the same views again and also fills imageOne.
        ImageView image_one = rootView.findViewById(R.id.image_one);
        thumbnail = rootView.findViewById(R.id.thumbnail);
        VideoPreviewPlayButton = rootView.findViewById(R.id.VideoPreviewPlayButton);
        videoPanel = rootView.findViewById(R.id.video_panel);


        if (imagesList.get(position).contains("youtube")) {
            image_one.setVisibility(View.GONE);
            videoPanel.setVisibility(View.VISIBLE);
        } else {
            image_one.setVisibility(View.VISIBLE);
            videoPanel.setVisibility(View.GONE);
            Picasso.with(getActivity())
                    .load(imagesList.get(position))
                    .placeholder(R.drawable.defaultimage)
                    .into(image_one);
            // Pages created with isZoomable true, as in the dialog's pager, get no click listener,
            // so tapping inside the zoom view opens no further dialog.
            if (!isZoomable) {
                image_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showFullSize(position, imagesList);
                    }
                });
            }
        }

        if (imagesList.get(position).contains("youtube")) {

            // Initialization is asynchronous and both failure callbacks are empty. On any error
            // the panel keeps no thumbnail and gets no click action.
            thumbnail.initialize(getResources().getString(R.string.youtube_api_key), new YouTubeThumbnailView.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, final YouTubeThumbnailLoader youTubeThumbnailLoader) {
                    youTubeThumbnailLoader.setVideo(extractYTId(imagesList.get(position)));


                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                        @Override
                        public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                            // The loader is released once its single thumbnail is shown, and only
                            // then does the panel become clickable.
                            youTubeThumbnailLoader.release();

                            videoPanel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), PlayFullScreenVideoActivity.class);
                                    // The activity receives the full link, not the id that
                                    // extractYTId produced.
                                    intent.putExtra("video_link", imagesList.get(position));
                                    startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

                        }
                    });
                }

                @Override
                public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

                }
            });
        }


        ButterKnife.bind(this, rootView);

        return rootView;
    }


    /**
     * Opens the zoom dialog through the activity's support fragment manager with an empty tag.
     * newInstance is called on the dialog itself because only the receiver gets the position and
     * list, not the fragment it returns.
     */
    private void showFullSize(int position, ArrayList<String> imagesList) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        dialog = new ZoominPagerFragment();
        dialog.newInstance(position, imagesList);
        dialog.show(fm, "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A full-screen dialog pager. Its position and image list come from arguments that newInstance
     * sets before show, and onCreateView reads them again so that a recreated dialog shows the
     * same entry.
     */
    public static class ZoominPagerFragment extends DialogFragment {
        @BindView(R.id.close_dialog)
        ImageView closeDialog;
        ArrayList<String> imagesList;
        @BindView(R.id.indicator)
        CircleIndicator indicator;
        @BindView(R.id.pager)
        ViewPager pager;
        int position;
        /**
         * mPager and close_dialog are filled by findViewById in onCreateView and drive the pager;
         * after ButterKnife.bind, pager and closeDialog refer to the same views.
         */
        private ViewPager mPager;
        private ImageView close_dialog;

        /**
         * This writes the values onto the receiver itself, and into its arguments, from which a
         * dialog that the system recreates reads them back. The fragment it returns is a separate
         * instance that holds neither value.
         */
        ZoominPagerFragment newInstance(int position, ArrayList<String> imagesList) {
            this.imagesList = imagesList;
            this.position = position;
            Bundle args = new Bundle();
            args.putInt("position", position);
            args.putStringArrayList("imageList", imagesList);
            setArguments(args);
            return new ZoominPagerFragment();
        }

        public void closeDialog() {
            dismiss();
        }

        @Override
        public void onStart() {
            super.onStart();

            // getDialog() is null when the fragment is shown as an ordinary fragment. Otherwise
            // the window is stretched to fill the screen with a transparent background.
            Dialog dialog = getDialog();
            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View rootView = inflater.inflate(R.layout.fragment_zoom_in_pager, container, false);


            mPager = rootView.findViewById(R.id.pager);
            indicator = rootView.findViewById(R.id.indicator);

            close_dialog = rootView.findViewById(R.id.close_dialog);
            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDialog();
                }
            });

            imagesList = getArguments().getStringArrayList("imageList");
            position = getArguments().getInt("position");
            // init reads mPager, indicator, imagesList and position, so it must run after the
            // lookups and argument reads above.
            init();


            ButterKnife.bind(this, rootView);
            return rootView;
        }

        private void init() {
            // The pages are added through this dialog's child fragment manager, and true is passed
            // as the adapter's third argument.
            DetailBannerPagerAdapter adapter = new DetailBannerPagerAdapter(getChildFragmentManager(), imagesList, true);
            mPager.setAdapter(adapter);
            indicator.setViewPager(mPager);
            // The second setCurrentItem call decides the final page, which is the tapped position.
            mPager.setCurrentItem(mPager.getChildCount() * DetailBannerPagerAdapter.LOOPS_COUNT / 2, false);
            mPager.setCurrentItem(position);
            mPager.setOnPageChangeListener(new CircularViewPagerHandler(mPager));

        }


        @Override
        public void onDestroyView() {
            super.onDestroyView();
        }
    }
}
