/*
 * Lists every newspaper in the shared ProjectConstants.listAllFrontPageList. Each row shows an
 * asset icon, the name and a checkbox bound to the item's front-page flag. The adapter's own
 * ArrayAdapter storage is never filled: getCount and getView both read the shared list, so that
 * list must be populated before the list view asks for rows. Checking or unchecking a row writes 1
 * or 0 into that list item, reports it to the interaction listener and redraws the list.
 */
package com.tornelio.allausnews.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tornelio.allausnews.R;
import com.tornelio.allausnews.fragments.FrontPageImageListFragment;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.utility.ProjectConstants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;

public class FrontPageSelectListAdapter extends ArrayAdapter<Newspaper>{

    private Context context;
    /**
     * Overwritten on every getView call with the row being built, so it only holds the most recent
     * row's item.
     */
    Newspaper newspaper;
    Typeface tf;
    private FrontPageImageListFragment.OnListFragmentInteractionListener mListener;

    public FrontPageSelectListAdapter(Context context, int resourceId, FrontPageImageListFragment.OnListFragmentInteractionListener listener) {
        super(context, resourceId);
        this.context=context;
        this.mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        MyHolder holder;
        Drawable drawable = null;
        // Reads straight from the shared list; position stays below its size because getCount
        // returns that size.
        newspaper =  ProjectConstants.listAllFrontPageList.get(position);

        // holder pattern
        if(convertView == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout's root params are not resolved against the
            // list.
            convertView=layoutInflater.inflate(R.layout.fragment_newspaper_select_list_item, null);
            holder = new MyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        if(newspaper != null)
        {
            try {
                // getIconImage is taken as a path inside the app's assets. If opening fails, the
                // trace is printed and drawable stays null, which clears the icon below.
                InputStream ims = getContext().getAssets().open(newspaper.getIconImage());
                 drawable = Drawable.createFromStream(ims, null);
                ims.close();
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
            }

            holder.newspaperImage.setImageDrawable(drawable);
            holder.newspaperName.setText(newspaper.getName());
            // A listener still attached from a recycled row is taken off before setChecked, so
            // binding reports no change.
            holder.favoriteListCheck.setTag(position);
            holder.favoriteListCheck.setOnCheckedChangeListener(null);
            // Only the value 1 counts as active; any other value unchecks the box.
            if (newspaper.getIsFrontPageActive()==1)
                holder.favoriteListCheck.setChecked(true);
            else
                holder.favoriteListCheck.setChecked(false);

            holder.favoriteListCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item is looked up through the position stored in the checkbox tag, which is
                // its index in the shared list.
                Newspaper n=ProjectConstants.listAllFrontPageList.get(Integer.parseInt(buttonView.getTag().toString()));
                if (isChecked) {
                    n.setIsFrontPageActive(1);
                    Log.d("tuygunDurun", "Position:  "+position +"  getTag: "+buttonView.getTag());
                    }
                    else {
                    n.setIsFrontPageActive(0);
                    Log.d("tuygunDurun", "Position:  "+position +"  getTag: "+buttonView.getTag());
                    }
                    // The listener is told after the flag is updated, and notifyDataSetChanged
                    // then rebinds the visible rows from the list.
                    mListener.onFrontPageActiveListSelected(n);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;

    }

    @Override
    public int getCount() {
        return ProjectConstants.listAllFrontPageList.size();
    }

    public class MyHolder
    {
        CircleImageView newspaperImage;
        TextView newspaperName;
        CheckBox favoriteListCheck;


        public MyHolder(View v)
        {
            newspaperImage = v.findViewById(R.id.newspaper_icon_image_select_list);
            newspaperName = v.findViewById(R.id.newspaper_name_select_list);
            favoriteListCheck=v.findViewById(R.id.is_front_page_active_check_list);


        }
    }
}
