/*
 * Shows news for a sub-category as cards, reading each item's fields from its nested news data
 * object, and opens a news detail fragment on tap. RecyclerView builds rows in onCreateViewHolder,
 * fills them by index in onBindViewHolder and bounds them with getItemCount. SplashScreen.status
 * decides the text direction at each bind.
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
import com.telsaria.newsandroidapp.model.SubCategoryNewsResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubCategoryNewsAdapter extends RecyclerView.Adapter<SubCategoryNewsAdapter.MyViewHolder> {

    /**
     * Each item must have non-null news data with at least one category, since every bind and
     * click goes through getNews_data() and reads category 0.
     */
    List<SubCategoryNewsResponse.Datum> list;
    /**
     * Inflates rows, loads images and, cast to MainActivity, switches fragments, so it must be a
     * MainActivity.
     */
    FragmentActivity activity;

    public SubCategoryNewsAdapter(FragmentActivity activity, List<SubCategoryNewsResponse.Datum> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the same row layout as RecommendedNewsAdapter; its time view is not touched here,
        // so it stays as the layout defines it.
        View view = LayoutInflater.from(activity).inflate(R.layout.subcaategories_news_items, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {

        // A status of 1 sets right-to-left on the title, date and category; any other value sets
        // left-to-right.
        if (SplashScreen.status == 1) {
            myViewHolder.newsTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
            myViewHolder.date.setTextDirection(View.TEXT_DIRECTION_RTL);
            myViewHolder.catName.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            myViewHolder.newsTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
            myViewHolder.date.setTextDirection(View.TEXT_DIRECTION_LTR);
            myViewHolder.catName.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        myViewHolder.newsTitle.setText(list.get(position).getNews_data().getHeadline());
        // The date shown comes from getNews_date(), and the same value is sent to the detail
        // screen on tap.
        myViewHolder.date.setText(list.get(position).getNews_data().getNews_date());
        Picasso.with(activity).load(list.get(position).getNews_data().getPrimary_image())
                .placeholder(R.drawable.defaultimage)
                .error(R.drawable.defaulterrorimage).into(myViewHolder.image);
        myViewHolder.catName.setText(list.get(position).getNews_data().getCategories().get(0).getCategory_name());

        myViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment fragment = new NewsDetailFragment();
                Bundle bundle = new Bundle();
                // The nested news id, the date, and the first category's name and id are passed as
                // strings. Prefixing "" makes 9 into "9" and null into "null".
                bundle.putString("id", "" + list.get(position).getNews_data().getNews_id());
                bundle.putString("date", "" + list.get(position).getNews_data().getNews_date());
                bundle.putString("cat_name", "" + list.get(position).getNews_data().getCategories().get(0).getCategory_name());
                bundle.putString("cat_id", "" + list.get(position).getNews_data().getCategories().get(0).getCat_id());
                fragment.setArguments(bundle);
                ((MainActivity) activity).loadFragment(fragment, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero when the list is empty.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView catName, date;
        CardView cardView;
        TextView newsTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.newsImage);
            catName = itemView.findViewById(R.id.categoryName);
            date = itemView.findViewById(R.id.date);
            cardView = itemView.findViewById(R.id.cardView);
            newsTitle = itemView.findViewById(R.id.newsTitle);
        }
    }
}
