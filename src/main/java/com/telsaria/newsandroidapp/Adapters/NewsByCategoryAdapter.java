/*
 * Lists a category's news items, each with its headline, date, a Picasso-loaded image and the name
 * of its first category, laid out right-to-left when SplashScreen.status is 1. A card tap opens
 * NewsDetailFragment with the news id, the date and the first category's name and id as string
 * arguments. Views are found once per holder, while the listener is set on every bind.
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
import com.telsaria.newsandroidapp.model.NewsByCategoryResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * News of one category. Every field lives under getNews(). Tapping an item opens
 * NewsDetailFragment; activity must be a MainActivity, because the click handler casts it.
 */
public class NewsByCategoryAdapter extends RecyclerView.Adapter<NewsByCategoryAdapter.MyViewHolder> {

    List<NewsByCategoryResponse.Datum> list;
    /**
     * Used both to inflate rows and to load images, and cast to MainActivity on taps.
     */
    FragmentActivity activity;

    public NewsByCategoryAdapter(FragmentActivity activity, List<NewsByCategoryResponse.Datum> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.subcaategories_news_items, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        // Direction is set on every bind for all three texts, since a recycled holder keeps the
        // direction of the row it showed before.
        if (SplashScreen.status == 1) {
            myViewHolder.newsTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
            myViewHolder.date.setTextDirection(View.TEXT_DIRECTION_RTL);
            myViewHolder.catName.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            myViewHolder.newsTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
            myViewHolder.date.setTextDirection(View.TEXT_DIRECTION_LTR);
            myViewHolder.catName.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        // Final so the click listener below can capture it; each bind captures the news item of
        // that position.
        final NewsByCategoryResponse.News news = list.get(position).getNews();
        myViewHolder.newsTitle.setText(news.getHeadline());
        myViewHolder.date.setText(news.getNews_date());
        Picasso.with(activity).load(news.getPrimary_iamge())
                .placeholder(R.drawable.defaultimage)
                .error(R.drawable.defaulterrorimage).into(myViewHolder.image);
        // Only the first entry of getCategories() is used, both here and in the tap arguments.
        myViewHolder.catName.setText(news.getCategories().get(0).getCategory_name());

        // A new listener replaces the old one on each bind, so a recycled card always opens the
        // item it now shows.
        myViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new NewsDetailFragment();
                Bundle bundle = new Bundle();
                // Concatenation turns each value into text; a null field arrives as the string
                // null.
                bundle.putString("id", "" + news.getNews_id());
                bundle.putString("date", "" + news.getNews_date());
                bundle.putString("cat_name", "" + news.getCategories().get(0).getCategory_name());
                bundle.putString("cat_id", "" + news.getCategories().get(0).getCat_id());
                fragment.setArguments(bundle);
                ((MainActivity) activity).loadFragment(fragment, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView catName, date;
        CardView cardView;
        TextView newsTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The fields are named differently from their ids: image is newsImage and catName is
            // categoryName in the layout.
            image = itemView.findViewById(R.id.newsImage);
            catName = itemView.findViewById(R.id.categoryName);
            date = itemView.findViewById(R.id.date);
            cardView = itemView.findViewById(R.id.cardView);
            newsTitle = itemView.findViewById(R.id.newsTitle);
        }
    }
}
