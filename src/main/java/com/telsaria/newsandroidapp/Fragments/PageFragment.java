/*
 * Shows one home-banner slide, an image with a title, and opens a matching screen when the image
 * is tapped. newInstance copies the banner's open id, type, title and image URL into the argument
 * bundle. onCreateView reads them back into fields, loads the image with Picasso, sets the title's
 * text direction, and installs the click listener that uses type and id. The keys written in
 * newInstance must match those read in onCreateView.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.SplashScreen;
import com.telsaria.newsandroidapp.model.HomeBannerResponse;
import com.squareup.picasso.Picasso;

public class PageFragment extends Fragment {

    String name;
    String image;
    String id;
    String title;
    String type;

    /**
     * The banner title is stored under "title" and read back into the name field, which is what
     * postTitle displays.
     */
    public static PageFragment newInstance(HomeBannerResponse.Datum datum) {
        Bundle args = new Bundle();
        args.putString("id", datum.getOpenId());
        args.putString("type", datum.getType());
        args.putString("title", datum.getOpenidTitle());
        args.putString("image", datum.getSliderImage());
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        id = getArguments().getString("id");
        type = getArguments().getString("type");
        name = getArguments().getString("title");
        image = getArguments().getString("image");
        View view = inflater.inflate(R.layout.fragment_page_one, container, false);
        ImageView mImageView = view.findViewById(R.id.image_one);
        TextView postTitle = view.findViewById(R.id.postTitle);
        // FIT_XY stretches the image to fill the view in both directions, ignoring its aspect
        // ratio.
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Picasso shows the placeholder drawable until the image arrives; any exception while
        // starting the load is caught so onCreateView still returns the view.
        try {
            Picasso.with(getActivity())
                    .load(image).placeholder(R.drawable.defaultimage)
                    .into(mImageView);
        } catch (Exception e) {

        }

        // A status of 1 lays the title out right-to-left and every other value left-to-right;
        // PrivacyPolicy applies the same test to its HTML.
        if (SplashScreen.status == 1) {
            postTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            postTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        postTitle.setText(name);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = null;
                Bundle bundle = new Bundle();
                // The banner type decides both the screen to open and the argument key it reads:
                // "category" passes the id as brand_id, "subcategory" as subcat_id, and "news" as
                // id. Any other type, or none, opens nothing.
                switch (String.valueOf(type)) {
                    case "category":
                        fragment = new SubCategoryFragment();
                        bundle.putString("brand_id", id);
                        break;

                    case "subcategory":
                        fragment = new SubcategoryNewsFragment();
                        bundle.putString("subcat_id", id);
                        break;

                    case "news":
                        fragment = new NewsDetailFragment();
                        bundle.putString("id", id);
                        break;
                    default:
                        return;
                }

                // The default case returns, so only the three known types reach here and fragment
                // is never null; getActivity() must be a MainActivity for the cast.
                fragment.setArguments(bundle);
                ((MainActivity) getActivity()).loadFragment(fragment, true);
            }
        });
        return view;
    }

}
