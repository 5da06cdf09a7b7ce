/*
 * Lists search results as cards with a headline, image, category name and date, and opens the
 * matching news detail when a card is tapped. onCreateViewHolder inflates a row, onBindViewHolder
 * fills it from the list by index, and getItemCount limits the indexes. The text direction follows
 * SplashScreen.status, read anew on each bind.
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
import com.telsaria.newsandroidapp.model.SearchResultResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.MyViewHolder> {

    /**
     * Must be a MainActivity, because the click handler casts it to call loadFragment.
     */
    Context mContext;
    /**
     * Must be non-null, and each result needs at least one category, since its first category's
     * name and id are read.
     */
    List<SearchResultResponse.Datum> list;

    public SearchResultAdapter(Context mContext, List<SearchResultResponse.Datum> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // No parent is passed, so the row is not attached here; RecyclerView adds it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_product_items, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {

        // A status of 1 gives right-to-left and any other value gives left-to-right. Each branch
        // sets all three views, so reused holders are reset.
        if (SplashScreen.status == 1) {
            myViewHolder.newsTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
            myViewHolder.categoryName.setTextDirection(View.TEXT_DIRECTION_RTL);
            myViewHolder.date.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            myViewHolder.newsTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
            myViewHolder.categoryName.setTextDirection(View.TEXT_DIRECTION_LTR);
            myViewHolder.date.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        myViewHolder.newsTitle.setText(list.get(position).getHeadline());
        // Picasso shows the default image until the image loads, and the error image if loading
        // fails.
        Picasso.with(mContext).load(list.get(position).getPrimary_image())
                .placeholder(R.drawable.defaultimage)
                .error(R.drawable.defaulterrorimage).into(myViewHolder.newsImage);
        myViewHolder.categoryName.setText(list.get(position).getCategories().get(0).getCategory_name());
        myViewHolder.date.setText(list.get(position).getDate());

        // The index position is captured at bind time; the item is looked up from list only when
        // the card is clicked.
        myViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment fragment = new NewsDetailFragment();
                Bundle bundle = new Bundle();
                // Values are sent as strings: prefixing "" turns an id of 15 into "15" and a null
                // into "null".
                bundle.putString("id", "" + list.get(position).getId());
                bundle.putString("date", "" + list.get(position).getDate());
                bundle.putString("cat_name", "" + list.get(position).getCategories().get(0).getCategory_name());
                bundle.putString("cat_id", "" + list.get(position).getCategories().get(0).getCat_id());
                fragment.setArguments(bundle);
                ((MainActivity)mContext).loadFragment(fragment,true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty result list yields zero rows.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView newsDescription;
        ImageView newsImage;
        TextView newsTitle;
        CardView cardView;
        TextView categoryName;
        TextView date;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            newsDescription = itemView.findViewById(R.id.newsDescription);
            newsImage = itemView.findViewById(R.id.newsImage);
            newsTitle = itemView.findViewById(R.id.newsTitle);
            cardView = itemView.findViewById(R.id.cardView);
            categoryName = itemView.findViewById(R.id.categoryName);
            date = itemView.findViewById(R.id.date);

        }
    }
}
