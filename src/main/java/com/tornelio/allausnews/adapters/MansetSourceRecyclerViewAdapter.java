/*
 * Shows newspaper sources as circular asset icons and marks the selected one,
 * ProjectConstants.mansetSelectedNewspaper, with a thick green border. Tapping a source makes it
 * the selection and loads its stored headlines through Utility.dao into a new
 * MansetNewsRecyclerViewAdapter. That adapter goes into the shared ProjectConstants.rvMansetNews,
 * and the source's tag is then passed to the utility import call. The selection, the news list
 * view and its adapter are all static state in ProjectConstants.
 */
package com.tornelio.allausnews.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornelio.allausnews.R;
import com.tornelio.allausnews.model.Manset;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MansetSourceRecyclerViewAdapter extends RecyclerView.Adapter<MansetSourceRecyclerViewAdapter.ViewHolder> {
    int mViewType;
    private final List<Newspaper> mValues;
    int AD_TYPE = 0;
    int CONTENT_TYPE = 1;
    private Context context;
    /**
     * Built from the constructor's context; used on tap for getMansetTag and importTekMansetNews.
     */
    Utility utility;
    Typeface tf;

    public MansetSourceRecyclerViewAdapter(Context context, List<Newspaper> items) {
        mValues = items;
        this.context = context;
        utility=new Utility(context);
        tf = Typeface.createFromAsset(this.context.getAssets(), "RobotoCondensed-Light.ttf");
    }





    @Override
    public int getItemViewType(int position) {
        mViewType= CONTENT_TYPE;
        return CONTENT_TYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_manset_source_list_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Drawable drawable = null;
        holder.mItem = mValues.get(position);
        // Matching is by id, not by object. With selected id 3, the row with id 3 gets a 5-wide
        // green border and every other row a 1-wide border in black at alpha 0x37. With no
        // selection yet, borders are left as the recycled view had them.
        if (ProjectConstants.mansetSelectedNewspaper!=null){
        if (ProjectConstants.mansetSelectedNewspaper.getId()==holder.mItem.getId()){
            holder.mMansetSourceImage.setBorderWidth(5);
            holder.mMansetSourceImage.setBorderColor(Color.GREEN);
        }
        else {
            holder.mMansetSourceImage.setBorderWidth(1);
            holder.mMansetSourceImage.setBorderColor(Color.parseColor("#37000000"));
            }
        }
        String iconUrl=mValues.get(position).getIconImage();
        // A null icon path clears the image so a recycled row doesn't keep another source's icon;
        // a failed asset open leaves drawable null, with the same effect.
        if(iconUrl!=null)
        {
            try {
                InputStream ims = context.getAssets().open(mValues.get(position).getIconImage());
                drawable = Drawable.createFromStream(ims, null);
                ims.close();
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
            }

            holder.mMansetSourceImage.setImageDrawable(drawable);
        }
        else
        {
            holder.mMansetSourceImage.setImageDrawable(null);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rebind this requests happens on a later layout pass, after the selection
                // below is set, so the borders follow the new selection.
                notifyDataSetChanged();
                ProjectConstants.mansetSelectedNewspaper=holder.mItem;
                // The news list shows the stored headlines straight away, before
                // importTekMansetNews is called with the source's tag.
                final ArrayList<Manset> list=Utility.dao.getMansetList(holder.mItem.getId());
                ProjectConstants.adapterNews = new MansetNewsRecyclerViewAdapter(context, list);
                ProjectConstants.rvMansetNews.setAdapter(ProjectConstants.adapterNews);
                utility.importTekMansetNews(utility.getMansetTag(holder.mItem.getId()));

            }
        });
    }

    @Override
    public int getItemCount() {
        if (mValues==null){return 0;}
        else {return mValues.size();}
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public CircleImageView mMansetSourceImage;
        public Newspaper mItem;
        public CardView mRssCardView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mMansetSourceImage =  view.findViewById(R.id.manset_source_image);
            mRssCardView= view.findViewById(R.id.cardview_manset_source_list);
        }
    }
    @Override
    public String toString() {
            return super.toString(); }

}
