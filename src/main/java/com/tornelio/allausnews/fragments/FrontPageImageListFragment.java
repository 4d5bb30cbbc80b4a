/*
 * Shows the active newspaper front pages as a list or grid and lets the user change which ones are
 * active from a settings dialog. prepareWindow sets up the banner ad, the layout manager and an
 * adapter over ProjectConstants.listActiveFrontPageList. It runs once from onCreateView and again
 * when the settings dialog is confirmed, so the grid picks up the updated shared list. Item taps
 * and selection changes reach the host activity through OnListFragmentInteractionListener, which
 * onAttach requires.
 */
package com.tornelio.allausnews.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tornelio.allausnews.MainActivity;
import com.tornelio.allausnews.R;
import com.tornelio.allausnews.adapters.FrontPageImageListRecyclerViewAdapter;
import com.tornelio.allausnews.adapters.FrontPageSelectListAdapter;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the
 * interface.
 */
public class FrontPageImageListFragment extends Fragment {
    View view;
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Defaults to 2 columns when no arguments are given; a value of 1 or less gives a
     * single-column list.
     */
    private int mColumnCount = 2;
    AdView mAdView;
    private OnListFragmentInteractionListener mListener;
    Utility utility;

    public static FrontPageImageListFragment newInstance(int columnCount) {
        FrontPageImageListFragment fragment = new FrontPageImageListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.front_page_list_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_front_page_setting) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setIcon(R.drawable.ic_action_setting);
            final FrontPageSelectListAdapter arrayAdapter = new FrontPageSelectListAdapter(getActivity(), 0, mListener);
            builder.setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    prepareWindow();
                }
            });
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_front_page_image_list, container, false);
        prepareWindow();
        setHasOptionsMenu(true);

        return view;
    }

    /**
     * Needs view from onCreateView, so it must not run before that. Each call builds a new adapter
     * over the shared list, which is how changes made in the settings dialog become visible.
     */
    void prepareWindow() {
        mAdView = view.findViewById(R.id.mainAdViewFrontPageListID);
        if (ProjectConstants.isPremium) {
            RelativeLayout adLayoutFrontpageList = view.findViewById(R.id.adLayoutFrontpageList);
            adLayoutFrontpageList.removeViewInLayout(mAdView);
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }

        utility = new Utility(getContext());

        // Moves the activity's shared tab strip to position 3, as the full-screen page also does.
        MainActivity.tabLayout.setScrollPosition(3, 0f, true);

        Context context = view.getContext();
        RecyclerView recyclerView = view.findViewById(R.id.front_page_image_list);


        // Set the adapter
        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }
        recyclerView.setAdapter(new FrontPageImageListRecyclerViewAdapter(getActivity().getApplicationContext(), ProjectConstants.listActiveFrontPageList, mListener));


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException at once if the host activity does not implement
        // OnListFragmentInteractionListener.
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
        // Cleared so the detached fragment no longer holds the activity; adapters and dialogs
        // built afterwards receive null.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListFragmentInteractionListener {
        void onFrontPageImageSelected(Newspaper item);
        void onFrontPageActiveListSelected(Newspaper item);
    }
}
