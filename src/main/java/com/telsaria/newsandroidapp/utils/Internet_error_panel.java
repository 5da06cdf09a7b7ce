/*
 * A LinearLayout panel shown for a missing connection. It inflates the
 * no_internet_connection_model layout into itself and lets callers hook a refresh callback onto
 * the "try again" text and a favourites callback onto a button. Both hook methods look up children
 * through view, which only the (Context, AttributeSet) constructor sets, so the panel must be
 * built that way (as XML inflation does).
 */
package com.telsaria.newsandroidapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.callback.GoToFavouriteCallback;
import com.telsaria.newsandroidapp.callback.InternetRefreshCallback;

public class Internet_error_panel extends LinearLayout {

    public Context mContext;
    View view;
    LayoutInflater mLayoutInflater;

    public Internet_error_panel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Internet_error_panel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children to the panel and returns
        // the panel itself, so view is this panel.
        view=mLayoutInflater.inflate(R.layout.no_internet_connection_model,this);

    }

    public Internet_error_panel(Context context) {
        super(context);
    }

    /**
     * Each call replaces any earlier click listener on the tryAgain text, so only the latest
     * callback is invoked.
     */
    public void setOnRefreshListener(final InternetRefreshCallback internetRefreshCallback) {
        final TextView callFragment=view.findViewById(R.id.tryAgain);
        callFragment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                internetRefreshCallback.onInternetrefresh();
            }
        });

    }

    /**
     * Like the refresh hook, each call replaces the previous listener on the goToFavourite button.
     */
    public void goToFavourite(final GoToFavouriteCallback goToFavouriteCallback) {
        Button goToFavourite=view.findViewById(R.id.goToFavourite);
        goToFavourite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                goToFavouriteCallback.onFavouriteCall();
            }
        });

    }
}
