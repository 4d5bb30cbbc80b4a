/*
 * Shows favorite news items as rows with the newspaper name, header and date, and reports taps and
 * deletions to a fragment listener. The constructor loads one condensed typeface from the app
 * assets. Each ViewHolder is an inner class, so it applies that shared typeface to its text views
 * when it is created. The adapter keeps the caller's list and changes it directly: a delete tells
 * the listener the item's id, removes the item from that same list, then redraws.
 */
package com.tornelio.allausnews.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornelio.allausnews.R;
import com.tornelio.allausnews.fragments.FavoriteNewsFragment;
import com.tornelio.allausnews.model.FavoriteNews;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link FavoriteNews} and makes a call to the
 * specified {@link FavoriteNewsFragment.OnListFragmentInteractionListener}.
 *
 */
public class MyFavoriteNewsRecyclerViewAdapter extends RecyclerView.Adapter<MyFavoriteNewsRecyclerViewAdapter.ViewHolder> {

    /**
     * Holds the list passed in, not a copy, so a removal here also changes the caller's list.
     */
    private final List<FavoriteNews> mValues;
    private final FavoriteNewsFragment.OnListFragmentInteractionListener mListener;
    private Context context;

    Typeface tf;

    public MyFavoriteNewsRecyclerViewAdapter(Context cnt,List<FavoriteNews> items,
                                             FavoriteNewsFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        context = cnt;
        // Loaded once per adapter, so every holder reuses the same Typeface instead of reading the
        // asset for each row.
        tf = Typeface.createFromAsset(context.getAssets(), "RobotoCondensed-Light.ttf");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_favoritenews_list_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The holder keeps its current item, and the click listeners below read it at click time.
        // After a holder is rebound to another position, they act on the new item, not the first
        // one.
        holder.mItem = mValues.get(position);
        holder.mNewspaperName.setText(mValues.get(position).getNewspaperName());
        holder.mFavoriteNewsHeader.setText(mValues.get(position).getHeader());
        holder.mFavoriteNewsDate.setText(mValues.get(position).getDate());


        // Taps on the row's layout and on the root view both open the item; only the root-view
        // listener checks mListener for null.
        holder.mFavoriteNewsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFavoriteNewsSelected(holder.mItem);
            }
        });

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onFavoriteNewsSelected(holder.mItem);
                }
            }
        });

        holder.mDeleteFavoriteNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets only the id. The row is then removed from mValues by equals,
                // and notifyDataSetChanged redraws every row because no single position is
                // reported.
                mListener.onFavoriteNewsDelete(holder.mItem.getId());
                mValues.remove(holder.mItem);
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mNewspaperName;
        public final TextView mFavoriteNewsHeader;
        public final TextView mFavoriteNewsDate;
        public final RelativeLayout mFavoriteNewsLayout;
        public final ImageButton mDeleteFavoriteNews;


        public FavoriteNews mItem;

        /**
         * Looks up the row views once per holder. It sets the name and header bold and the date
         * normal, all in the adapter's typeface.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            mNewspaperName = view.findViewById(R.id.newspaperName);
            mNewspaperName.setTypeface(tf, Typeface.BOLD);

            mFavoriteNewsHeader = view.findViewById(R.id.newsHeader);
            mFavoriteNewsHeader.setTypeface(tf, Typeface.BOLD);


            mFavoriteNewsDate = view.findViewById(R.id.favoriteNewsDate);
            mFavoriteNewsDate.setTypeface(tf, Typeface.NORMAL);

            mFavoriteNewsLayout = view.findViewById(R.id.favoriteNewsLayout);
            mDeleteFavoriteNews = view.findViewById(R.id.deleteFavoriteNews);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mFavoriteNewsHeader.getText() + "'";
        }
    }
}
