/*
 * Shows newspapers as rows with an icon, a name, a favorite checkbox and an RSS checkbox, and for
 * non-premium users puts an ad row at adapter position 15 of every 30. getItemViewType chooses ad
 * or content for each position and records the choice in mViewType, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder maps the adapter position back to a newspaper
 * index and fills only content rows. Checkbox taps update the Newspaper object and call the
 * fragment listener before redrawing the list. For the RSS box, they also import or remove manset
 * news through Utility.
 */
package com.tornelio.allausnews.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tornelio.allausnews.R;
import com.tornelio.allausnews.fragments.NewspaperListFragment;
import com.tornelio.allausnews.model.MansetTag;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Newspaper} and makes a call to the
 * specified {@link NewspaperListFragment.OnListFragmentInteractionListener}.
 *
 */
public class NewspaperListRecyclerViewAdapter extends RecyclerView.Adapter<NewspaperListRecyclerViewAdapter.ViewHolder> {

    private ArrayList<Newspaper> mValues;
    private NewspaperListFragment.OnListFragmentInteractionListener mListener;
    private Context context;
    private String listType;

    Typeface tf;
    Utility utility;

    /**
     * View type codes returned by getItemViewType and passed back to onCreateViewHolder and the
     * ViewHolder constructor.
     */
    int AD_TYPE = 0;
    int CONTENT_TYPE = 1;

    /**
     * Type most recently returned by getItemViewType. onBindViewHolder reads this shared field,
     * not the holder's own mViewType, to decide whether to fill the row.
     */
    int mViewType = -1;

    public NewspaperListRecyclerViewAdapter(Context cnt,ArrayList<Newspaper> items,
                                            NewspaperListFragment.OnListFragmentInteractionListener listener,
                                            String type) {

        mValues = items;
        mListener = listener;
        context = cnt;
        listType=type;
        // Utility supplies the manset tag reads and news imports used by the RSS checkbox.
        utility = new Utility(context);
        tf = Typeface.createFromAsset(context.getAssets(), "RobotoCondensed-Light.ttf");


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Ad rows get the AdMob layout; any other type value gets the newspaper row layout.
        if(viewType ==AD_TYPE){

           view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.admob_list, parent, false);
        }else{
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_newspaper_list_content, parent, false);
        }

        return new ViewHolder(view,viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Premium users get only content rows. Otherwise position % 30 == 15 makes positions 15,
        // 45, 75 and so on ad rows.
        if(ProjectConstants.isPremium){
            mViewType = CONTENT_TYPE;
            return CONTENT_TYPE;

        }
        else if((position%30)==15){
            mViewType = AD_TYPE;
            return AD_TYPE;
        }else{
            mViewType = CONTENT_TYPE;
            return CONTENT_TYPE;
        }
    }

    /**
     * With ads, adapter position 14 maps to newspaper 14, 16 maps to 16 - 31/30 = 15, and 46 maps
     * to 46 - 61/30 = 44. The ad rows 15 and 45 map to 14 and 43, but the type check below skips
     * them.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int adapterPosition) {
        // Each ad row above this one moves the newspapers down a row.
        final int position = ProjectConstants.isPremium ? adapterPosition : adapterPosition - (adapterPosition + 15) / 30;

        // The size check keeps get from throwing on an empty list. Ad rows skip the whole body and
        // keep the ad loaded in their constructor.
        if(mViewType == CONTENT_TYPE && mValues.size()>0) {
            holder.mItem = mValues.get(position);

            Drawable d = null;

            // The icon is an asset file name. If opening it throws, d stays null and the image is
            // cleared, the same as when there is no icon name.
            if (mValues.get(position).getIconImage() != null) {
                InputStream ims;
                try {
                    ims = context.getAssets().open(mValues.get(position).getIconImage());
                    d = Drawable.createFromStream(ims, null);
                    ims.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                holder.mImageView.setImageDrawable(d);
            } else {
                holder.mImageView.setImageDrawable(null);
            }

            // The background shape follows the category. For a category outside these six, the
            // background from the view's earlier bind stays.
            if (mValues.get(position).getCategory().equals(Newspaper.TIP_GAZETE_SIYASI)) {
                holder.mImageView.setBackgroundResource(R.drawable.news_shape);
            } else if (mValues.get(position).getCategory().equals(Newspaper.TIP_HABER_PORTAL)) {
                holder.mImageView.setBackgroundResource(R.drawable.news_shape_news_portal);
            } else if (mValues.get(position).getCategory().equals(Newspaper.TIP_SPOR)) {
                holder.mImageView.setBackgroundResource(R.drawable.news_shape_spor);
            } else if (mValues.get(position).getCategory().equals(Newspaper.TIP_TEKNOLOJI)) {
                holder.mImageView.setBackgroundResource(R.drawable.news_shape_tech);
            } else if (mValues.get(position).getCategory().equals(Newspaper.TIP_FINANCE)) {
                holder.mImageView.setBackgroundResource(R.drawable.news_shape_finance);
            } else if (mValues.get(position).getCategory().equals(Newspaper.TIP_EGLENCE)) {
                holder.mImageView.setBackgroundResource(R.drawable.news_shape_fun);
            }


            holder.mContentView.setText(mValues.get(position).getName());

            // Reset first because holders are recycled and would otherwise keep a previous row's
            // checked state.
            holder.mFavoriteCheck.setChecked(false);

            if (mValues.get(position).getIsFavorite() == 1) {
                holder.mFavoriteCheck.setChecked(true);
            }

            // The RSS box is hidden when the newspaper has no manset source. Otherwise it is shown
            // and reset the same way as the favorite box.
            if (mValues.get(position).getHasMansetSource() == 0) {
                holder.mRssCheck.setVisibility(View.GONE);
            } else {
                holder.mRssCheck.setVisibility(View.VISIBLE);

                holder.mRssCheck.setChecked(false);

                if (mValues.get(position).getIsMansetActive() == 1) {
                    holder.mRssCheck.setChecked(true);
                }
            }

            // The root view and the layout both open the newspaper; only the root view's listener
            // checks mListener for null.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onListSelected(holder.mItem);
                    }
                }
            });

            holder.mNewsPaperLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListSelected(holder.mItem);
                }
            });

            // Runs after the box has toggled, so isChecked is the new state. Unchecking in the
            // "fav" list type also removes the newspaper from mValues, so it drops out at the
            // following notifyDataSetChanged.
            holder.mFavoriteCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Newspaper newspaper = holder.mItem;

                    if (holder.mFavoriteCheck.isChecked()) {
                        newspaper.setIsFavorite(1);
                    } else {
                        if (listType.equals("fav")) {
                            mValues.remove(newspaper);
                        }
                        newspaper.setIsFavorite(0);

                    }
                    mListener.onFavoriteSelected(newspaper);
                    notifyDataSetChanged();
                }
            });

            holder.mRssCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Newspaper newspaper = holder.mItem;
                    // Checking imports news for the first manset tag whose newspaper id matches.
                    // Unchecking removes that newspaper's mansets through the shared dao. Both use
                    // the newspaper at the position captured at bind time, while the flag is set
                    // on holder.mItem.
                    ArrayList<MansetTag> mansetTags = utility.getMansetTagsFromDB();
                    if (holder.mRssCheck.isChecked()) {
                        newspaper.setIsMansetActive(1);
                        if (mansetTags.size() > 0) {
                            for (int i = 0; i < mansetTags.size(); i++) {

                                if (mansetTags.get(i).getNewspaperID() == mValues.get(position).getId()) {
                                    MansetTag mansetTag = mansetTags.get(i);
                                    utility.importTekMansetNews(mansetTag);
                                    break;
                                }
                            }
                        }

                    } else {
                        newspaper.setIsMansetActive(0);

                        Utility.dao.removeMansets(mValues.get(position));
                    }

                    mListener.onRssSelected(newspaper);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The ad rows at position 15 of every 30 come on top of the newspapers.
        if (ProjectConstants.isPremium || mValues.size() < 15) return mValues.size();
        // Each full 29 newspapers past the 15th adds one more ad. 15 newspapers give 16 rows with
        // the ad last, 43 give 44 rows, and 44 give 46 rows with ads at 15 and 45.
        return mValues.size() + (mValues.size() - 15) / 29 + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;

        public  CircleImageView mImageView;
        public  TextView mContentView;
        public  CheckBox mFavoriteCheck;
        public  CheckBox mRssCheck;
        public  RelativeLayout mNewsPaperLayout;

        AdView mAdView;
        public Newspaper mItem;

        /**
         * Kept so toString knows which views were looked up for this holder.
         */
        int mViewType;

        /**
         * AD_TYPE is an ad row. Its ad is requested once, when the holder is created, not on
         * each bind.
         */
        public ViewHolder(View view,int viewType) {
            super(view);
            mView = view;

            if(viewType == AD_TYPE){
                mAdView=view.findViewById(R.id.mainAdViewID);

                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

            }else{
                // Content rows look up their views and set the name bold; ad rows leave these
                // fields null.
                mImageView = view.findViewById(R.id.newspaper_icon_image);
                mContentView = view.findViewById(R.id.content);
                mContentView.setTypeface(tf, Typeface.BOLD);
                mFavoriteCheck=view.findViewById(R.id.favorite);
                mRssCheck = view.findViewById(R.id.rssCheck);
                mNewsPaperLayout = view.findViewById(R.id.newspaper);
            }
            mViewType = viewType;
        }

        @Override
        public String toString() {
            // Only content holders (CONTENT_TYPE) have mContentView set. Ad holders fall back to the
            // plain description.
            if(mViewType == CONTENT_TYPE){
                return super.toString() + " '" + mContentView.getText() + "'";
            }else {
                return super.toString();
            }
        }
    }
}
