/*
 * Fills recommended-news cards with a headline, image, date and first category name, hides the
 * time view, and opens a news detail fragment on tap. onCreateViewHolder inflates the row layout
 * that is also used for sub-category news, onBindViewHolder binds one item by index, and
 * getItemCount bounds the indexes. SplashScreen.status is read on every bind to set the text
 * direction.
 */
package com.telsaria.newsandroidapp.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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
import com.telsaria.newsandroidapp.model.RecommendedNewsResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecommendedNewsAdapter extends RecyclerView.Adapter<RecommendedNewsAdapter.MyViewHolde> {

    /**
     * Must be non-null, and each item must have at least one category, because both bind and click
     * read getCategories().get(0).
     */
    List<RecommendedNewsResponse.Datum> data;
    /**
     * Must be a MainActivity, because the click handler casts it to call loadFragment.
     */
    Context mContext;

    public RecommendedNewsAdapter(Context mContext, List<RecommendedNewsResponse.Datum> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolde onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Same layout as the SubCategoryNewsAdapter rows. It is inflated with no parent, so
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.subcaategories_news_items, null);
        return new MyViewHolde(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolde myViewHolde, final int position) {

        // A status of 1 selects right-to-left for the three text views, and any other value
        // selects left-to-right. Both branches overwrite all three views, so recycled rows don't
        // keep old settings.
        if (SplashScreen.status == 1) {
            myViewHolde.newsTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
            myViewHolde.date.setTextDirection(View.TEXT_DIRECTION_RTL);
            myViewHolde.categoryName.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            myViewHolde.newsTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
            myViewHolde.date.setTextDirection(View.TEXT_DIRECTION_LTR);
            myViewHolde.categoryName.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        myViewHolde.newsTitle.setText(data.get(position).getHeadline());
        Picasso.with(mContext).load(data.get(position).getPrimary_image())
                .placeholder(R.drawable.defaultimage)
                .error(R.drawable.defaulterrorimage).into(myViewHolde.newsImage);
        myViewHolde.date.setText(data.get(position).getDate());
        myViewHolde.categoryName.setText(data.get(position).getCategories().get(0).getCategory_name());
        // The layout's time view is hidden for every row here; the holder looks it up so this call
        // has a target.
        myViewHolde.time.setVisibility(View.GONE);

        myViewHolde.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment fragment = new NewsDetailFragment();
                Bundle bundle = new Bundle();
                // The id sent here comes from getNews_id(), not getId(). Prefixing "" converts it,
                // so 7 becomes "7" and null becomes "null".
                bundle.putString("id", "" + data.get(position).getNews_id());
                bundle.putString("date", "" + data.get(position).getDate());
                bundle.putString("cat_name", "" + data.get(position).getCategories().get(0).getCategory_name());
                bundle.putString("cat_id", "" + data.get(position).getCategories().get(0).getCat_id());
                fragment.setArguments(bundle);
                ((MainActivity) mContext).loadFragment(fragment, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero when the list is empty, so no rows are bound.
        return data.size();
    }

    class MyViewHolde extends RecyclerView.ViewHolder{

        ImageView newsImage;
        TextView newsTitle;
        TextView date;
        ImageView time;
        CardView cardView;
        TextView categoryName;

        public MyViewHolde(@NonNull View itemView) {
            super(itemView);

            newsImage = itemView.findViewById(R.id.newsImage);
            newsTitle = itemView.findViewById(R.id.newsTitle);
            date = itemView.findViewById(R.id.date);
            // Held only so onBindViewHolder can hide it.
            time = itemView.findViewById(R.id.time);
            cardView = itemView.findViewById(R.id.cardView);
            categoryName = itemView.findViewById(R.id.categoryName);
        }
    }
}
