/*
 * Lists the saved articles read from the DAO in a RecyclerView and marks tab 4 in the main tab
 * strip. Taps and deletions are not handled here: the adapter gets the host activity, through the
 * listener taken in onAttach, and calls it.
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
import com.tornelio.allausnews.adapters.MyFavoriteNewsRecyclerViewAdapter;
import com.tornelio.allausnews.model.FavoriteNews;
import com.tornelio.allausnews.utility.Utility;

/**
 * The saved articles (tab 4).
 */
public class FavoriteNewsFragment extends Fragment {
    /**
     * The host activity, set in onAttach and cleared in onDetach; the adapter receives it when the
     * view is built.
     */
    private OnListFragmentInteractionListener mListener;

    public static FavoriteNewsFragment newInstance() {
        return new FavoriteNewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        // setScrollPosition only moves the indicator, so onTabSelected is not fired again, yet the
        // strip still matches when this view is rebuilt after Back.
        MainActivity.tabLayout.setScrollPosition(4, 0f, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is read once per view creation; later DAO changes appear only when the view is
        // built again.
        recyclerView.setAdapter(new MyFavoriteNewsRecyclerViewAdapter(getContext(), Utility.dao.allListFavoriteNews(), mListener));
        return recyclerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails at attach rather than later on a tap.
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

    public interface OnListFragmentInteractionListener {
        void onFavoriteNewsSelected(FavoriteNews item);
        void onFavoriteNewsDelete(int id);
    }
}
