/*
 * Shows a list of newspapers in a RecyclerView, with the list type chosen through newInstance. For
 * "fav" it shows utility's favourite newspapers and marks tab 1; for any other type it shows the
 * shared ProjectConstants.listNewspaper and marks tab 0. The adapter also receives the type and
 * the host activity as listener, so taps on a row, its favourite flag or its RSS flag go to
 * MainActivity.
 */
package com.tornelio.allausnews.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornelio.allausnews.MainActivity;
import com.tornelio.allausnews.R;
import com.tornelio.allausnews.adapters.NewspaperListRecyclerViewAdapter;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.utility.ProjectConstants;

/**
 * The list of newspapers: every newspaper for list type "all" (tab 0), the favourites for "fav"
 * (tab 1).
 */
public class NewspaperListFragment extends Fragment {
    /**
     * Bundle key for the list type; the default "all" applies when the fragment has no arguments.
     */
    private static final String ARG_LIST_TYPE = "list-type";
    private String mListType = "all";
    private OnListFragmentInteractionListener mListener;

    public static NewspaperListFragment newInstance(String listType) {
        NewspaperListFragment fragment = new NewspaperListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LIST_TYPE, listType);
        // Stored as arguments so the fragment manager can restore the type when it recreates the
        // fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mListType = getArguments().getString(ARG_LIST_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        // Only the exact text "fav" selects favourites, so "all" or any other value gives index 0
        // and the full list.
        boolean favorites = mListType.equals("fav");
        MainActivity.tabLayout.setScrollPosition(favorites ? 1 : 0, 0f, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new NewspaperListRecyclerViewAdapter(getContext(),
                favorites ? MainActivity.utility.getFavoriteNewspapers() : ProjectConstants.listNewspaper, mListener, mListType));
        return recyclerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * MainActivity implements these: open a newspaper page, and write a row after its favourite or
     * RSS flag changed.
     */
    public interface OnListFragmentInteractionListener {
        void onListSelected(Newspaper item);
        void onFavoriteSelected(Newspaper item);
        void onRssSelected(Newspaper item);
    }
}
