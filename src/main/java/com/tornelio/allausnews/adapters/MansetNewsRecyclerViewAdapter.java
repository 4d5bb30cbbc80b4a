/*
 * Shows a list of Manset headlines as cards, each with an optional bold title in a condensed
 * Roboto typeface and an image loaded by Glide. Every bind replays a fade-in on the card. Taps on
 * the card and on its share button go to the shared ProjectConstants.mMansetListListener rather
 * than to a listener passed in. Only one row type is produced, so every row uses the same layout.
 */
package com.tornelio.allausnews.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;
import com.tornelio.allausnews.R;
import com.tornelio.allausnews.model.Manset;
import com.tornelio.allausnews.utility.ProjectConstants;

import java.util.List;

public class MansetNewsRecyclerViewAdapter extends RecyclerView.Adapter<MansetNewsRecyclerViewAdapter.ViewHolder> {
    /**
     * Last type returned by getItemViewType; toString reads it to decide whether to include the
     * content text.
     */
    int mViewType;
    private final List<Manset> mValues;
    /**
     * getItemViewType never returns AD_TYPE.
     */
    int AD_TYPE = 0;
    int CONTENT_TYPE = 1;
    private Context context;
    Typeface tf;


    public MansetNewsRecyclerViewAdapter(Context context, List<Manset> items) {
        mValues = items;
        this.context = context;
        // Loaded once per adapter from the app's assets and applied in each ViewHolder
        // constructor, which reads it through the enclosing adapter.
        tf = Typeface.createFromAsset(this.context.getAssets(), "RobotoCondensed-Light.ttf");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_manset_news_list_content, parent, false);
        return new ViewHolder(view,viewType);
    }


    @Override
    public int getItemViewType(int position) {
        // Always CONTENT_TYPE, so RecyclerView treats every row as one type and onCreateViewHolder
        // always receives 1.
        mViewType= CONTENT_TYPE;
        return CONTENT_TYPE;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.mItem = mValues.get(position);
        final Manset manset = mValues.get(position);
        YoYo.with(Techniques.FadeIn)
                .playOn(holder.mRssCardView);
        // An empty title hides the title view, and a non-empty one is shown only when
        // isTitleActive is 1. Every branch sets the visibility, because the holder may be recycled
        // from a row that showed or hid its title.
        if(manset.getTitle().equals(""))
        {
            holder.mTitle.setVisibility(View.GONE);

        }
        else {
            if (manset.getIsTitleActive()==1){
                holder.mTitle.setVisibility(View.VISIBLE);
                holder.mTitle.setText(manset.getTitle());
            }
            else{
                holder.mTitle.setVisibility(View.GONE);
                }
        }
        Glide.with(context).load(manset.getImageUrl()).into(holder.mThumbImage);

        // set onclick listener
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at click time, so a listener set after binding is still used; if it is
                // null, the tap does nothing.
                if (null != ProjectConstants.mMansetListListener) {
                    ProjectConstants.mMansetListListener.onMansetClick(holder.mItem);
                }
            }
        });

        holder.imgButtonMansetShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectConstants.mMansetListListener.onMansetShareClick(holder.mItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (mValues==null){return 0;}
        else{return mValues.size();}

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public TextView mTitle;
        public ImageView mThumbImage;
        public ImageButton imgButtonMansetShare;
        public TextView mContentView;
        public Manset mItem;
        public AdView mAdView;
        public CardView mRssCardView;

        public ViewHolder(View view,int viewType) {
            super(view);
            mView = view;
            mTitle =  view.findViewById(R.id.title_text);
            mTitle.setTypeface(tf, Typeface.BOLD);
            mThumbImage = view.findViewById(R.id.thumb_image);
            mContentView =  view.findViewById(R.id.content);
            mRssCardView= view.findViewById(R.id.cardview_rss);
            imgButtonMansetShare=view.findViewById(R.id.imgButtonMansetShare);
        }

        @Override
        public String toString() {
            if (mViewType==CONTENT_TYPE){
            return super.toString() + " '" + mContentView.getText() + "'"; }
            else{
            return super.toString();}
        }
    }

}
