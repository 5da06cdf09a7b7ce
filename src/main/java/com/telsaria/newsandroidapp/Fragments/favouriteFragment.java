/*
 * Lists the favourite news rows saved locally in SQLite. onCreateView sets the shared MainActivity
 * toolbar widgets for this screen, opens the database through DatabaseHandler2 and calls setData.
 * setData reads every row of table data2 into LocalDataBaseResponse objects. It then either shows
 * the empty message or hands the list, the open database and the handler to LocalDataBaseAdapter.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telsaria.newsandroidapp.Adapters.LocalDataBaseAdapter;
import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.model.LocalDataBaseResponse;
import com.telsaria.newsandroidapp.utils.DatabaseHandler2;

import java.util.ArrayList;

public class favouriteFragment extends ParentFragment {
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Scratch fields overwritten on every cursor row in setData. Only the values copied into each
     * LocalDataBaseResponse outlive the loop.
     */
    Cursor cursor;
    String image;
    String headline;
    String id;
    int uid;
    String detail;
    private ArrayList<LocalDataBaseResponse> singleRowArrayList;
    private SQLiteDatabase db;
    private LocalDataBaseResponse singleRow;
    private DatabaseHandler2 myDatabase;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        ButterKnife.bind(this, view);

        myDatabase = new DatabaseHandler2(mContext);


        // Here menu1 and home1 are shown instead of menu and home, and back is hidden.
        MainActivity.category.setVisibility(View.VISIBLE);
        MainActivity.title.setVisibility(View.GONE);
        MainActivity.title2.setVisibility(View.GONE);
        MainActivity.title2.setText("");
        MainActivity.menu.setVisibility(View.GONE);
        MainActivity.menu1.setVisibility(View.VISIBLE);
        MainActivity.back.setVisibility(View.GONE);
        MainActivity.share.setVisibility(View.GONE);
        MainActivity.search.setVisibility(View.VISIBLE);
        MainActivity.recommended.setVisibility(View.VISIBLE);
        MainActivity.searchView.setVisibility(View.GONE);
        MainActivity.home.setVisibility(View.GONE);
        MainActivity.home1.setVisibility(View.VISIBLE);
        db = myDatabase.getWritableDatabase();
        setData();
        return view;
    }

    private void setData() {
        db = myDatabase.getWritableDatabase();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(layoutManager);
        singleRowArrayList = new ArrayList<>();
        String[] columns = {"id", "ImgFavourite", "HeadLine", "NewsDetail", "IsFavourite"};
        // All-null selection arguments return every row of data2, in the table's default order,
        // with only the five listed columns.
        cursor = db.query("data2", columns, null, null, null, null, null);
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("id");
            int index2 = cursor.getColumnIndex("ImgFavourite");
            int index3 = cursor.getColumnIndex("HeadLine");
            int index4 = cursor.getColumnIndex("NewsDetail");
            int index5 = cursor.getColumnIndex("IsFavourite");
            // The id column goes into uid as an int, while the IsFavourite column's string goes
            // into the field named id.
            uid = cursor.getInt(index1);
            image = cursor.getString(index2);
            headline = cursor.getString(index3);
            detail = cursor.getString(index4);
            id = cursor.getString(index5);
            // Arguments follow the LocalDataBaseResponse constructor order: image, headline, uid,
            // the IsFavourite value, then detail.
            singleRow = new LocalDataBaseResponse(image, headline, uid, id, detail);
            singleRowArrayList.add(singleRow);
        }
        cursor.close();
        // With no rows, the list is hidden, the empty text is shown and no adapter is set.
        // Otherwise the list keeps its layout visibility.
        if (singleRowArrayList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        } else {
            LocalDataBaseAdapter sinGleListDataBaseAdapter = new LocalDataBaseAdapter(mContext, singleRowArrayList, db, myDatabase);
            recyclerview.setAdapter(sinGleListDataBaseAdapter);
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
