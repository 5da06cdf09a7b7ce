/*
 * Shows related news as cards with just an image and a headline, and opens a news detail fragment
 * when one is tapped. RecyclerView creates rows through onCreateViewHolder, fills them by index in
 * onBindViewHolder, and sizes the list with getItemCount. SplashScreen.status picks the title's
 * direction on each bind.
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
import com.telsaria.newsandroidapp.model.RelatedNewsResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RelatedNewsAdapter extends RecyclerView.Adapter<RelatedNewsAdapter.MyViewHolder> {

    /**
     * Must be a MainActivity, since the click handler casts it to load the detail fragment.
     */
    Context mContext;
    /**
     * Must be non-null. Each item must carry at least one category, because the click reads index
     * 0 even though the row shows no category.
     */
    List<RelatedNewsResponse.Datum> data;

    public RelatedNewsAdapter(Context mContext, List<RelatedNewsResponse.Datum> data){
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.related_news_items,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {

        // Only the title gets a direction: right-to-left for a status of 1, left-to-right for any
        // other value.
        if (SplashScreen.status == 1) {
            myViewHolder.postTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            myViewHolder.postTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        // The default image is shown while loading, and the error image if the load fails.
        Picasso.with(mContext).load(data.get(position).getPrimary_image())
                .placeholder(R.drawable.defaultimage)
                .error(R.drawable.defaulterrorimage).into(myViewHolder.image_one);
        myViewHolder.postTitle.setText(data.get(position).getHeadline());

        myViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new NewsDetailFragment();
                Bundle bundle = new Bundle();
                // The bundle carries four strings: the news id, the date, and the first category's
                // name and id. Prefixing "" turns a null into "null".
                bundle.putString("id",""+data.get(position).getNews_id());
                bundle.putString("date",""+data.get(position).getDate());
                bundle.putString("cat_name",""+data.get(position).getCategories().get(0).getCategory_name());
                bundle.putString("cat_id",""+data.get(position).getCategories().get(0).getCat_id());
                fragment.setArguments(bundle);
                ((MainActivity)mContext).loadFragment(fragment,true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the list's size, so an empty list shows nothing.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView postTitle;
        ImageView image_one;
        CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            postTitle = itemView.findViewById(R.id.postTitle);
            image_one = itemView.findViewById(R.id.image_one);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
