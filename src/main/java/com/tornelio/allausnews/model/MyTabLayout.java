package com.tornelio.allausnews.model;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip of a newspaper page (home page and columnists), inflated from
 * fragment_newspaper_content.
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
