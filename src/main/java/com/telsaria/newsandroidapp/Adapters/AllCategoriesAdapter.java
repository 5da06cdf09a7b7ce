/*
 * Shows category tiles from the Datum list, each with a Picasso-loaded image and its name. A tap
 * opens SubCategoryFragment with that category's id in its arguments. Text direction follows
 * SplashScreen.status on every bind.
 */
package com.telsaria.newsandroidapp.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.newsandroidapp.Fragments.SubCategoryFragment;
import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.SplashScreen;
import com.telsaria.newsandroidapp.model.AllCategoryResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Category tiles. Tapping one opens SubCategoryFragment for that category. mContext must be a
 * MainActivity, because the click handler casts it.
 */
public class AllCategoriesAdapter extends RecyclerView.Adapter<AllCategoriesAdapter.MyViewHolder> {

    Context mContext;
    List<AllCategoryResponse.Datum> categories;

    public AllCategoriesAdapter(Context mContext, List<AllCategoryResponse.Datum> categories) {
        this.mContext = mContext;
        this.categories = categories;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_category_items, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // Set on every bind because holders are recycled: status 1 gives right-to-left and any
        // other value left-to-right.
        if (SplashScreen.status == 1) {
            myViewHolder.name.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            myViewHolder.name.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        // The placeholder shows while the image loads, and the error drawable shows if loading
        // fails.
        Picasso.with(mContext).load(categories.get(position).getCategory_image())
                .placeholder(R.drawable.defaultimage)
                .error(R.drawable.defaulterrorimage).into(myViewHolder.icon);
        myViewHolder.name.setText(categories.get(position).getCategory_name());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);

            // The listener is set once per holder and looks the row up with getAdapterPosition at
            // tap time, so a recycled holder opens the category it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = new SubCategoryFragment();
                    Bundle bundle = new Bundle();
                    // The category id travels as a string under the key brand_id; concatenation
                    // turns any id type into text.
                    bundle.putString("brand_id", "" + categories.get(getAdapterPosition()).getCat_id());
                    fragment.setArguments(bundle);
                    ((MainActivity) mContext).loadFragment(fragment, true);
                }
            });
        }
    }
}
