/*
 * Binds a list of Newspaper items to rows that show a name and a front-page image, which Glide
 * loads from each item's mini manset URL. A circular progress bar is shown when a load starts, and
 * the Glide listener hides it on success or failure. Row clicks hand the bound Newspaper to the
 * fragment's interaction listener. The list passed in is used directly as the adapter's data.
 */
package com.tornelio.allausnews.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.tornelio.allausnews.R;
import com.tornelio.allausnews.fragments.FrontPageImageListFragment;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.utility.Utility;

import java.util.List;

public class FrontPageImageListRecyclerViewAdapter extends RecyclerView.Adapter<FrontPageImageListRecyclerViewAdapter.ViewHolder> {



    /**
     * Backing list as passed to the constructor; its size is the item count and position indexes
     * into it.
     */
    private final List<Newspaper> mValues;
    /**
     * May be null, in which case row clicks are ignored.
     */
    private final FrontPageImageListFragment.OnListFragmentInteractionListener mListener;
    private Context mContext;
    private Utility utility;

    public FrontPageImageListRecyclerViewAdapter(Context mContext, List<Newspaper> items, FrontPageImageListFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        this.mContext = mContext;
        utility = new Utility(mContext);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_front_page_image_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.mImageFrontPageName.setText(holder.mItem.getName());
        // The image load is queued with post, so it runs on the UI thread after this bind call
        // returns rather than inside it.
        holder.mImageFrontPage.post(new Runnable() {
            @Override
            public void run() {
                holder.circleProgressBar.setVisibility(View.VISIBLE);
                holder.circleProgressBar.animate().start();

                Glide.with(mContext).load
                        (mValues.get(position).getMiniMansetUrl())
                        .thumbnail(0.1f)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.circleProgressBar.animate().cancel();
                                holder.circleProgressBar.setVisibility(View.INVISIBLE);
                                // Returning false lets Glide still pass the failure on to the
                                // image view target; only the spinner is handled here.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.circleProgressBar.animate().cancel();
                                holder.circleProgressBar.setVisibility(View.INVISIBLE);
                                // False here too, so Glide still sets the loaded drawable into the
                                // image view.
                                return false;
                            }
                        }) .into(holder.mImageFrontPage);
            }
        });


        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Reads holder.mItem at click time, so a recycled row reports the item from
                    // its latest bind.
                    mListener.onFrontPageImageSelected(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mImageFrontPageName;
        public final ImageView mImageFrontPage;
        public Newspaper mItem;
        /**
         * Shown at the start of each load and hidden by both listener callbacks.
         */
        CircleProgressBar circleProgressBar;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            mImageFrontPageName =  view.findViewById(R.id.image_front_page_name);
            mImageFrontPage = view.findViewById(R.id.image_front_page);
            circleProgressBar=view.findViewById(R.id.progBarFrntPageList);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mImageFrontPageName.getText() + "'";
        }
    }
}
