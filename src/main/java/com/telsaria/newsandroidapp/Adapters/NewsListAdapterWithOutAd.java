/*
 * Shows a scrolling list of news items as cards, each with a category name, headline, date and
 * image, and opens a detail screen when a card is tapped. RecyclerView asks onCreateViewHolder for
 * rows, fills them by index through onBindViewHolder, and bounds the indexes with getItemCount.
 * The global SplashScreen.status value is read on every bind to pick the text direction.
 */
package com.telsaria.newsandroidapp.Adapters;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.newsandroidapp.Fragments.NewsDetailFragment;
import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.SplashScreen;
import com.telsaria.newsandroidapp.model.LatestNewsResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsListAdapterWithOutAd extends RecyclerView.Adapter<NewsListAdapterWithOutAd.ItemViewHolder> {

    /**
     * Items to display, read on every bind and count, so it must be non-null. Each item needs at
     * least one category, since index 0 of its categories is read.
     */
    List<LatestNewsResponse.Datum> list;
    /**
     * Used to inflate rows and load images. It is also cast to MainActivity to swap in the detail
     * fragment, so it must be a MainActivity instance.
     */
    FragmentActivity activity;

    public NewsListAdapterWithOutAd(FragmentActivity activity, List<LatestNewsResponse.Datum> list) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent view; RecyclerView attaches the row itself once the holder is
        // returned.
        View view = LayoutInflater.from(activity).inflate(R.layout.news_list_items, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, final int i) {

        // Both branches set all three views, so a reused holder never keeps an earlier direction.
        // A status of 1 gives right-to-left; any other value gives left-to-right.
        if (SplashScreen.status == 1) {
            itemViewHolder.catName.setTextDirection(View.TEXT_DIRECTION_RTL);
            itemViewHolder.newsTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
            itemViewHolder.date.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            itemViewHolder.catName.setTextDirection(View.TEXT_DIRECTION_LTR);
            itemViewHolder.newsTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
            itemViewHolder.date.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        itemViewHolder.catName.setText(list.get(i).getCategories().get(0).getCategory_name());
        itemViewHolder.newsTitle.setText(list.get(i).getHeadline());
        itemViewHolder.date.setText(list.get(i).getDate());
        // Picasso shows the default image while loading and the error image if the load fails.
        Picasso.with(activity).load(list.get(i).getPrimary_image())
                .placeholder(R.drawable.defaultimage)
                .error(R.drawable.defaulterrorimage).into(itemViewHolder.image);

        // The listener captures index i from this bind and reads the item from list only when the
        // card is clicked.
        itemViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment fragment = new NewsDetailFragment();
                Bundle bundle = new Bundle();
                // Prefixing "" turns each value into a String, so a getId() of 42 becomes "42" and
                // a null becomes "null".
                bundle.putString("id", "" + list.get(i).getId());
                bundle.putString("date", "" + list.get(i).getDate());
                bundle.putString("cat_name", "" + list.get(i).getCategories().get(0).getCategory_name());
                bundle.putString("cat_id", "" + list.get(i).getCategories().get(0).getCat_id());
                fragment.setArguments(bundle);
                ((MainActivity) activity).loadFragment(fragment, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows and no binds.
        return list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView catName, date;
        CardView cardView;
        TextView newsTitle;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.newsImage);
            catName = itemView.findViewById(R.id.categoryName);
            date = itemView.findViewById(R.id.date);
            cardView = itemView.findViewById(R.id.cardView);
            newsTitle = itemView.findViewById(R.id.newsTitle);
        }
    }
}
