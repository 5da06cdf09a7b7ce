/*
 * Shows a search box and, when the keyboard's search action is pressed, opens FragmentSearchResult
 * with the trimmed query. onCreateView binds the views, sets MainActivity's shared toolbar views
 * for a screen with back and home buttons and the search button hidden, shows the "Search here"
 * hint, and installs the editor-action listener. The inflated view is kept in a field so
 * onDestroyView can hide the soft keyboard using its window token.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;

public class SearchFragment extends ParentFragment {
    @BindView(R.id.clearPreference)
    TextView clearPreference;
    @BindView(R.id.defaultMessage)
    TextView defaultMessage;
    @BindView(R.id.searchResultRecyclerView)
    RecyclerView searchResultRecyclerView;
    @BindView(R.id.searchEditText)
    EditText searchEditText;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Set in onCreateView and null until then, which onDestroyView checks before using it.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_result, container, false);
        ButterKnife.bind(this, view);

        MainActivity.category.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.GONE);
        MainActivity.title2.setVisibility(View.GONE);
        MainActivity.title2.setText("");
        MainActivity.menu.setVisibility(View.GONE);
        MainActivity.back.setVisibility(View.VISIBLE);
        MainActivity.search.setVisibility(View.GONE);
        MainActivity.share.setVisibility(View.GONE);
        MainActivity.recommended.setVisibility(View.GONE);
        MainActivity.home1.setVisibility(View.GONE);
        MainActivity.home.setVisibility(View.VISIBLE);
        MainActivity.menu1.setVisibility(View.GONE);

        // The card and hint are visible at the start; the hint is hidden once a search is
        // submitted.
        cardView.setVisibility(View.VISIBLE);
        defaultMessage.setVisibility(View.VISIBLE);
        defaultMessage.setText("Search here");


        init_searchView();

        return view;
    }

    private void init_searchView() {
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled and returns true to consume it; other actions
                // return false so their default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    defaultMessage.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    Fragment fragment = new FragmentSearchResult();
                    fragment.setArguments(bundle);
                    // The query travels under the "text" key with surrounding spaces trimmed, so "
                    // rain " is sent as "rain".
                    bundle.putString("text", searchEditText.getText().toString().trim());
                    ((MainActivity) mContext).loadFragment(fragment, true);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (view != null) {
            // Hides the keyboard opened for the search box so it does not stay up over the next
            // screen; flag 0 asks for no special hiding behaviour.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
