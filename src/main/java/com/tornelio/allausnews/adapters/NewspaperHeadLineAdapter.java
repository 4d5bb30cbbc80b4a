package com.tornelio.allausnews.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.tornelio.allausnews.R;
import com.tornelio.allausnews.model.Newspaper;

import java.util.ArrayList;

/**
 * A pager of headline images with one page per Newspaper in mData.
 */
public class NewspaperHeadLineAdapter extends PagerAdapter {
    private ArrayList<Newspaper> mData;
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Starting with an empty list keeps getCount at 0 until setData is called.
     */
    public NewspaperHeadLineAdapter(Context context) {
        mData = new ArrayList<>(0);
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * This only swaps the reference. A pager already showing pages picks up the new list only
     * after notifyDataSetChanged.
     */
    public void setData(ArrayList<Newspaper> objects) {
        mData = objects;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader arg1) {
    }

    /**
     * Returning null means the pager keeps no adapter state across restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the View returned by instantiateItem, which makes the cast hold.
        container.removeView((View) object);
    }

    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = inflater.inflate(R.layout.fragment_newspaper_headline_item, container, false);
        ImageView imageView = item.findViewById(R.id.image);
        // Pages without a URL keep whatever image the layout defines.
        if ((mData.get(position).getMansetUrl() != null)) {
            Glide.with(mContext).load(mData.get(position).getMansetUrl()).into(imageView);
        }
        // The returned view is the key that isViewFromObject matches against the page.
        container.addView(item, 0);
        return item;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    static class ViewHolder {
        public ImageView image;
    }


}
