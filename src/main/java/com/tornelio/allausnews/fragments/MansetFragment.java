/*
 * Shows two linked lists: a row or grid of Manset sources and a list of Manset items for the
 * currently selected Newspaper, read through Utility.dao. Most of its state lives in
 * ProjectConstants statics: the news RecyclerView and its adapter, the selected newspaper, the
 * active tag list, a scroll offset and the host listener. These statics are shared with other
 * code. onAttach stores the host activity as the listener, and onCreate reads the column count and
 * builds the Utility. onCreateView then inflates the layout and calls prepareWindow, which relies
 * on all of these. Ads are removed for premium users and loaded for everyone else.
 */
package com.tornelio.allausnews.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tornelio.allausnews.MainActivity;
import com.tornelio.allausnews.R;
import com.tornelio.allausnews.adapters.MansetNewsRecyclerViewAdapter;
import com.tornelio.allausnews.adapters.MansetSourceRecyclerViewAdapter;
import com.tornelio.allausnews.model.Manset;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

import java.util.ArrayList;

/**
 * A fragment representing a list of Items.
 *
 * Use the {@link #newInstance} factory method to
 * create an instance of this fragment.
 */
public class MansetFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    View view;

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Stays 1 unless the arguments carry a value; any value of 1 or less selects linear layouts,
     * and higher values select grids with that many columns.
     */
    private int mColumnCount = 1;


    MansetSourceRecyclerViewAdapter adapterSource;
    /**
     * Shown only when no newspaper was selected before the view was built.
     */
    ImageView img_manset_no_selected;

    AdView mAdView;
    /**
     * Created in onCreate with the attached context; prepareWindow depends on it for newspaper
     * lookups and the source list.
     */
    Utility utility;


    public MansetFragment() {
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d("tuygunDurun", "MansetFragment OnResume çalıştı");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("tuygunDurun", "MansetFragment OnPause çalıştı");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("tuygunDurun", "MansetFragment OnDestroy çalıştı");
    }


    @SuppressWarnings("unused")
    public static MansetFragment newInstance(int columnCount) {
        MansetFragment fragment = new MansetFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("tuygunDurun", "MansetFragment Oncreate çalıştı");

        utility  = new Utility(getContext());

        boolean isRemoveAd = ProjectConstants.isPremium;

        // A fragment made with the no-arg constructor has no arguments, so it keeps the default of
        // one column.
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d("tuygunDurun", "MansetFragment OncreateView çalıştı");
        // Inflate the layout for this fragment
        view =  inflater.inflate(R.layout.fragment_manset_list, container, false);
        // Runs after the view field is assigned, since prepareWindow finds all its children
        // through it.
        prepareWindow();


        return view;
    }



    void prepareWindow(){

        mAdView =  view.findViewById(R.id.mainAdViewRssNewsID);
        img_manset_no_selected = view.findViewById(R.id.img_manset_no_selected);




        // The null check covers layouts without an ad view; premium users have the view removed
        // from its RelativeLayout, and everyone else gets an ad request.
        if (ProjectConstants.isPremium && mAdView != null){
            RelativeLayout layout = view.findViewById(R.id.adLayoutRssList);
            layout.removeViewInLayout(mAdView);

        }else {

            AdRequest adRequest = new AdRequest.Builder().build();
            if (mAdView != null) mAdView.loadAd(adRequest);

        }

        // Moves the tab indicator to the third tab without firing a tab selection.
        MainActivity.tabLayout.setScrollPosition(2, 0f, true);

        // The news list is kept in a shared static rather than in a field, so code outside this
        // fragment can reach the current list and adapter. It is replaced each time the view is
        // inflated, and cleared when that view is destroyed.
        ProjectConstants.rvMansetNews = view.findViewById(R.id.recycler_view_manset_news_list);
        RecyclerView rvMansetSources = view.findViewById(R.id.recycler_view_manset_source_list);

        // With one column, sources scroll horizontally above a vertical news list; with 2, both
        // lists become two-column grids.
        if (mColumnCount <= 1) {

            LinearLayoutManager horizontalLayoutManagaer
                    = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            LinearLayoutManager mLayoutManagaer = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvMansetSources.setLayoutManager(horizontalLayoutManagaer);
            ProjectConstants.rvMansetNews.setLayoutManager(mLayoutManagaer);

        } else {

            rvMansetSources.setLayoutManager(new GridLayoutManager(getContext(), mColumnCount));
            ProjectConstants.rvMansetNews.setLayoutManager(new GridLayoutManager(getContext(), mColumnCount));
        }

        // ilk defa açılır ise buraya girecektir
        if ((ProjectConstants.listActiveMansetTag.size() > 0)){
            if (ProjectConstants.mansetSelectedNewspaper != null )
                img_manset_no_selected.setVisibility(View.GONE);
            else{
                img_manset_no_selected.setVisibility(View.VISIBLE);
                ProjectConstants.mansetSelectedNewspaper = utility.getNewsPaperFromList(ProjectConstants.listActiveMansetTag.get(0).getNewspaperID());

            }

            ArrayList<Manset> newsList = Utility.dao.getMansetList(ProjectConstants.mansetSelectedNewspaper.getId());
            ProjectConstants.adapterNews = new MansetNewsRecyclerViewAdapter(getContext(), newsList);
            ProjectConstants.rvMansetNews.setAdapter(ProjectConstants.adapterNews);

        }else{

            // The adapter built from a null list is stored for other code but not set on the
            // RecyclerView, so the news list shows nothing.
            ProjectConstants.adapterNews = new MansetNewsRecyclerViewAdapter(getContext(), null);
        }

        // The source list is always rebuilt from utility.getMansetControlList(), whether or not
        // any tags are active.
        adapterSource = new MansetSourceRecyclerViewAdapter(getContext(), utility.getMansetControlList());
        rvMansetSources.setAdapter(adapterSource);

        ProjectConstants.rvMansetNews.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds each vertical delta to a running pixel offset that this class never resets;
                // scrolling down 120 and then up 40 adds 80 in total.
                ProjectConstants.LAST_SCROLL_POS  += dy;

            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the static does not keep this view tree and its activity, unless a newer
        // view has already taken its place.
        if (ProjectConstants.rvMansetNews == getView().findViewById(R.id.recycler_view_manset_news_list))
            ProjectConstants.rvMansetNews = null;
    }

    @Override
    public void onAttach(Context context) {
        Log.d("tuygunDurun", "MansetFragment OnAttach çalıştı");

        super.onAttach(context);
        // The host activity must implement the listener; the reference is kept in a static so the
        // adapters can report clicks through ProjectConstants.
        if (context instanceof OnMansetListFragmentInteractionListener) {
            ProjectConstants.mMansetListListener = (OnMansetListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the static no longer holds the departing activity.
        ProjectConstants.mMansetListListener = null;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // işi burda kapatıyoruz fragment açık iken ekran döndürülürse tekrar başa dönmesini sağlıyor.
        MainActivity.tabLayout.getTabAt(2).select();
    }

    @Override
    public void onRefresh() {

    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */

    public interface OnMansetListFragmentInteractionListener {

        /**
         * Implemented by the host activity and reached through
         * ProjectConstants.mMansetListListener between onAttach and onDetach.
         */
        void onMansetSourceClick(Newspaper item);

        void onMansetClick(Manset item);

        void onMansetShareClick(Manset item);


    }
}
