/*
 * Shows sub-categories as icon-and-name tiles and, on tap, opens a fragment listing that
 * sub-category's news. Binding only fills the icon and name. The tap handler is attached once per
 * holder in its constructor and looks up the item by the holder's current position.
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

import com.telsaria.newsandroidapp.Fragments.SubcategoryNewsFragment;
import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.SplashScreen;
import com.telsaria.newsandroidapp.model.SubcategoryResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SybcategoryAdapter extends RecyclerView.Adapter<SybcategoryAdapter.MyViewHolder> {

    /**
     * Must be a MainActivity, since the tap handler casts it.
     */
    Context mContext;
    List<SubcategoryResponse.Subcategory>subcategories;

    public SybcategoryAdapter(Context mContext, List<SubcategoryResponse.Subcategory> subcategories) {
        this.mContext = mContext;
        this.subcategories = subcategories;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_category_items, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {

        // A status of 1 sets the name right-to-left; any other value sets it left-to-right.
        if (SplashScreen.status == 1) {
            myViewHolder.name.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            myViewHolder.name.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        // The default image appears while loading, and the error image if the load fails.
        Picasso.with(mContext).load(subcategories.get(position).getSubcategory_image())
                .placeholder(R.drawable.defaultimage)
                .error(R.drawable.defaulterrorimage).into(myViewHolder.icon);
        myViewHolder.name.setText(subcategories.get(position).getSubcategory_name());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no tiles.
        return subcategories.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView icon;
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);

            // Set once here rather than in onBindViewHolder, so each reused holder keeps a single
            // listener and reads its current position when tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Fragment fragment = new SubcategoryNewsFragment();
                    Bundle bundle = new Bundle();
                    // Only the sub-category id is passed, as a string: prefixing "" turns 3 into
                    // "3".
                    bundle.putString("subcat_id", ""+subcategories.get(getPosition()).getSubcat_id());
                    fragment.setArguments(bundle);
                    ((MainActivity)mContext).loadFragment(fragment,true);
                }
            });
        }
    }
}
