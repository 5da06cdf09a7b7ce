/*
 * Lists saved news rows from the list handed in, each with its headline and a Picasso-loaded
 * image. A card tap packs the row's id, image, detail and headline into a bundle for
 * LocalDetailFragment. The remove control deletes the row by uid through DatabaseHandler2, then
 * drops it from the list and from the view. The list is the caller's own object, stored without
 * copying, so removals show there too.
 */
package com.telsaria.newsandroidapp.Adapters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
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

import com.telsaria.newsandroidapp.Fragments.LocalDetailFragment;
import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.model.LocalDataBaseResponse;
import com.telsaria.newsandroidapp.utils.DatabaseHandler2;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Saved favourites. Tapping a row opens it offline in LocalDetailFragment; its remove control
 * deletes the row from the database and from the list. mContext must be a MainActivity.
 */
public class LocalDataBaseAdapter extends RecyclerView.Adapter<LocalDataBaseAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<LocalDataBaseResponse> list;
    SQLiteDatabase db;
    /**
     * Used by the remove control to delete rows by uid.
     */
    DatabaseHandler2 databaseHandler;

    public LocalDataBaseAdapter(Context mContext, ArrayList<LocalDataBaseResponse> list, SQLiteDatabase db, DatabaseHandler2 databaseHandler) {
        this.mContext = mContext;
        this.list = list;
        this.db = db;
        this.databaseHandler = databaseHandler;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.favourite_list_items, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // Only the headline and image are shown here; detail is needed only when the row is
        // opened.
        LocalDataBaseResponse row = list.get(position);
        myViewHolder.newsTitle.setText(row.getHeadline());
        Picasso.with(mContext).load(row.getImage())
                .placeholder(R.drawable.defaultimage)
                .error(R.drawable.defaulterrorimage).into(myViewHolder.newsImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        ImageView newsImage;
        TextView newsTitle;
        TextView remove;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            newsImage = itemView.findViewById(R.id.newsImage);
            newsTitle = itemView.findViewById(R.id.newsTitle);
            remove = itemView.findViewById(R.id.remove);

            // The whole card is the tap target, and the row is looked up at tap time, so a
            // recycled holder opens the row it shows now.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocalDataBaseResponse row = list.get(getAdapterPosition());
                    Fragment fragment = new LocalDetailFragment();
                    Bundle bundle = new Bundle();
                    // All four values come from the saved row itself.
                    bundle.putString("id", row.getId());
                    bundle.putString("image", row.getImage());
                    bundle.putString("detail", row.getDetail());
                    bundle.putString("headline", row.getHeadline());
                    fragment.setArguments(bundle);
                    ((MainActivity) mContext).loadFragment(fragment, true);
                }
            });
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read once and used for all three steps in this order. The
                    // database row goes first, by uid, then the list entry. Last,
                    // notifyItemRemoved lets RecyclerView animate the removal and shift later rows
                    // up without a full rebind.
                    int position = getAdapterPosition();
                    databaseHandler.deleteEntry(list.get(position).getUid());
                    list.remove(position);
                    notifyItemRemoved(position);
                }
            });
        }
    }
}
