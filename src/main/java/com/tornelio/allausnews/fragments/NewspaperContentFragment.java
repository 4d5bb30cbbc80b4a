/*
 * Shows one newspaper's website in a web view, with a banner ad for non-premium users, optional
 * tabs to switch between the paper's home page and its columnists page, and menu actions to save
 * the page as a favorite, share its link, or crop a screenshot of it. newInstance stores the
 * newspaper id in the arguments, onCreate reads it, and onCreateView resolves it to a Newspaper,
 * sets up the web view, loads a pending Utility.tempUrl or else the home page, bumps the paper's
 * click count and builds the tabs. The crop path runs from the permission check through
 * takeScreenshot, saveBitmap and getOutputMediaFile to a FileProvider URI, which is passed to the
 * crop screen. The menu, the tabs and the screenshot all act on mNewspaperWebview, so they depend
 * on onCreateView having replaced it with the layout's view.
 */
package com.tornelio.allausnews.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tornelio.allausnews.MainActivity;
import com.tornelio.allausnews.R;
import com.tornelio.allausnews.model.FavoriteNews;
import com.tornelio.allausnews.model.MyTabLayout;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.model.VideoEnabledWebChromeClient;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

import im.delight.android.webview.AdvancedWebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link NewspaperContentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewspaperContentFragment extends Fragment {

    /**
     * Key shared by newInstance, which writes the id, and onCreate, which reads it back.
     */
    private static final String ARG_SELECTED_NEWSPAPER_ID = "selected-newspaper-index";

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int mSelectedNewspaperId;
    private String mSelectedNewsUrl;
    /**
     * Null until onCreateView resolves it; the favorite, tab and click-count code all read it
     * afterwards.
     */
    private Newspaper mNewspaper;

    private OnFragmentInteractionListener mListener;

    /**
     * The tab listener and the menu actions act on this fragment's own web view. The instance made
     * in onCreate is replaced by the layout's view in onCreateView.
     */
    public AdvancedWebView mNewspaperWebview;
    /**
     * Gets its tabs and listener in setTabLayoutButtons.
     */
    public MyTabLayout newspaperTabLayout;

    private int maxX, maxY;

    /**
     * Application context, used for toasts, string lookups, the FileProvider authority and the
     * media directory path.
     */
    private Context _context;
    /**
     * Host activity captured in onCreate; the crop screen is started from it and its window is
     * read for the screenshot offset.
     */
    Activity mActivity;
    AdView mAdView;
    ProgressBar pbar;

    /**
     * Looked up in the activity's layout, not this fragment's; only its height is used, to offset
     * the screenshot.
     */
    Toolbar toolbar;
    /**
     * Must match the code checked in onRequestPermissionsResult, or granting permission will not
     * start the crop.
     */
    int REQUEST_CODE = 11;

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuSave:
                FavoriteNews favoriteNews = new FavoriteNews();
                try {
                    // The page is looked up by its current URL, and a non-null URL on the result
                    // means it is already saved. Both caught exceptions come from the dao call; on
                    // either, nothing is saved, no toast appears, and the item is still reported
                    // as handled.
                    if (Utility.dao.getFavoriteNews(mNewspaperWebview.getUrl()).getUrl() != null) {
                        Toast.makeText(_context, _context.getString(R.string.already_saved_to_favorite_news), Toast.LENGTH_SHORT).show();
                    } else {
                        favoriteNews.setNewspaperID(mNewspaper.getId());
                        favoriteNews.setNewspaperName(mNewspaper.getName());
                        favoriteNews.setUrl(mNewspaperWebview.getUrl());
                        if (mNewspaperWebview.getTitle() != null) {
                            // The header is the title cut before its first "|": "Storm hits coast
                            // | Daily" gives "Storm hits coast ". A "|" at index 0 fails the > 0
                            // test, so the whole title is kept; a null title leaves the header
                            // unset.
                            if (mNewspaperWebview.getTitle().indexOf("|") > 0) {
                                favoriteNews.setHeader(mNewspaperWebview.getTitle().substring(0, mNewspaperWebview.getTitle().indexOf("|")));
                            } else {
                                favoriteNews.setHeader(mNewspaperWebview.getTitle());
                            }
                        }
                        Utility.dao.addFavoriteNews(favoriteNews);
                        Toast.makeText(_context, _context.getString(R.string.saved_to_favorite_news), Toast.LENGTH_SHORT).show();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                // Save returns here; share and crop break and fall through to the super call
                // below.
                return true;
            case R.id.menuShare:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.should_read));
                // The shared text is the current URL, a newline and a fixed app tagline.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, mNewspaperWebview.getUrl() + "\n *SampleWorks Gazeteler uygulaması*");
                startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.link)));
                break;
            case R.id.menuCrop:
                // With write access already granted the crop starts at once; otherwise the dialog
                // below asks first.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    beginCropProcess();

                } else {
                    // The rationale toast appears only when the system reports an earlier denial,
                    // but the dialog is shown in both cases.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(getContext(), R.string.permission, Toast.LENGTH_LONG).show();
                    }
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
                    alertBuilder.setPositiveButton(R.string.grant_permission, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Asks for write and read together; the answer arrives in
                            // onRequestPermissionsResult under REQUEST_CODE.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
                        }
                    });
                    alertBuilder.setNegativeButton(R.string.do_not_grant_permission, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(getContext(), R.string.do_not_permission, Toast.LENGTH_SHORT).show();
                            dialog.cancel();
                        }
                    });
                    alertBuilder.setIcon(R.mipmap.ic_launcher).setMessage(R.string.permission);
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                }

                break;
        }

        // Share, crop and any unknown item end here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns the visible page into a file, wraps it in a content URI and opens the crop screen on
     * that same file.
     */
    private void beginCropProcess() {
        Uri finalImageUri = null;

        try {
            // If either step throws IOException, finalImageUri stays null and the builder below
            // still receives null as both input and output.
            File currentGazetteFile = saveBitmap(takeScreenshot());
            // The authority is the package name plus ".provider"; getUriForFile resolves it
            // against the FileProvider declared with that authority.
            finalImageUri = FileProvider.getUriForFile(_context,
                    _context.getApplicationContext().getPackageName() + ".provider", currentGazetteFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Input and output are the same URI, so the cropped image overwrites the screenshot file.
        CropImage.activity(finalImageUri).setCropMenuCropButtonTitle(getResources().getText(R.string.action_finish))
                .setOutputUri(finalImageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(mActivity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            // Only the first result is checked, which is the write permission because it comes
            // first in the request; a denial does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                beginCropProcess();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Runs only because onCreateView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.newspaper_content_menu, menu);
    }

    public NewspaperContentFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment NewspaperContentFragment.
     */
    public static NewspaperContentFragment newInstance(int newspaperId) {
        // Passing the id through arguments lets it survive when the system recreates the
        // fragment through the empty constructor.
        NewspaperContentFragment fragment = new NewspaperContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SELECTED_NEWSPAPER_ID, newspaperId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSelectedNewspaperId = getArguments().getInt(ARG_SELECTED_NEWSPAPER_ID);
        }

        // Both the application context and the activity are taken here, so the fragment must
        // already be attached to an activity.
        _context = getActivity().getApplicationContext();
        mActivity = getActivity();
        mNewspaperWebview = new AdvancedWebView(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_newspaper_content, container, false);

        mAdView = view.findViewById(R.id.mainAdViewNewspaperContentID);
        // Premium users get the ad view and the sutunbar view removed from the ad layout and no ad
        // request; everyone else gets a banner loaded.
        if (ProjectConstants.isPremium) {
            RelativeLayout adLayout = view.findViewById(R.id.adLayoutNewspaperContent);
            RelativeLayout sutunbar = view.findViewById(R.id.sutunbar);

            adLayout.removeViewInLayout(mAdView);
            adLayout.removeViewInLayout(sutunbar);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        pbar = view.findViewById(R.id.progBar);
        // The web view reports load progress from 0 to 100, so the bar uses the same range.
        pbar.setMax(100);

        // Moves the main activity's tab indicator back to position 0 whenever this view is built.
        MainActivity.tabLayout.setScrollPosition(0, 0.0f, true);

        // If no list entry matches the id, mNewspaper is whatever this lookup returns, and every
        // later use depends on it.
        mNewspaper = MainActivity.utility.getNewsPaperFromList(mSelectedNewspaperId);

        mNewspaperWebview = view.findViewById(R.id.webViewGazete);
        View nonVideoLayout = view.findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = view.findViewById(R.id.videoLayout);
        View loadingView = inflater.inflate(R.layout.view_loading_video, null);
        // The chrome client is given both layouts, the loading view, the web view and the progress
        // bar; this fragment only reacts to its fullscreen callback below.
        VideoEnabledWebChromeClient webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, mNewspaperWebview, pbar);
        mNewspaperWebview.setGeolocationEnabled(true);
        mNewspaperWebview.setCookiesEnabled(true);
        // Indicates if the video is being displayed using a custom view (typically full-screen)
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Entering fullscreen ORs in the fullscreen and keep-screen-on bits, so other
                // window flags are kept; leaving clears only those two bits with AND NOT.
                // Low-profile dims the system bars, and VISIBLE restores them.
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getActivity().getWindow().setAttributes(attrs);
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        @SuppressLint("InlinedApi") int newUiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE;
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
                    }
                } else {
                    WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getActivity().getWindow().setAttributes(attrs);
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        @SuppressLint("InlinedApi") int newUiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
                    }
                }

            }
        });
        mNewspaperWebview.setWebChromeClient(webChromeClient);
        mNewspaperWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("https://m.youtube.com") || url.startsWith("https://www.youtube.com")) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    startActivity(myIntent);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, @NonNull WebResourceRequest request) {
                // Same rule for the request-based overload, which the platform calls on newer
                // releases; below LOLLIPOP the default handling always applies.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (request.getUrl().toString().startsWith("https://m.youtube.com") || request.getUrl().toString().startsWith("https://www.youtube.com"))) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());

                    startActivity(myIntent);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

        });
        // A non-empty Utility.tempUrl is loaded instead of the home page; it is cleared further
        // down, so it is used by one view only.
        if (Utility.tempUrl.equalsIgnoreCase("")) {
            mNewspaperWebview.loadUrl(mNewspaper.getUrl());
        } else {
            mNewspaperWebview.loadUrl(Utility.tempUrl);
        }
        mNewspaperWebview.getSettings().setDomStorageEnabled(true);

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        newspaperTabLayout = view.findViewById(R.id.newspaper_tab_layout);

        // The count goes up each time this view is created, including after recreation, and is
        // saved right away through the dao.
        mNewspaper.setClicked(mNewspaper.getClicked() + 1);
        Utility.dao.updateNewspaper(mNewspaper);

        setTabLayoutButtons();
        // Cleared only after the URL has been loaded, so the next newspaper view opens its own
        // home page.
        Utility.tempUrl = "";

        return view;
    }

    /**
     * Two tabs are added only when the paper has a writers URL; otherwise the bar is made
     * INVISIBLE, which keeps its space in the layout. The listener is added after the tabs, so the
     * automatic selection of the first tab does not trigger a second load.
     */
    private void setTabLayoutButtons() {
        newspaperTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        if (mNewspaper.getWriters_url() != null) {
            newspaperTabLayout.addTab(newspaperTabLayout.newTab().setText(R.string.home_page));
            newspaperTabLayout.addTab(newspaperTabLayout.newTab().setText(R.string.columnists));
        } else {
            newspaperTabLayout.setVisibility(View.INVISIBLE);
        }
        newspaperTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the home page and any other position is the columnists page.
                if (newspaperTabLayout.getSelectedTabPosition() == 0) {
                    mNewspaperWebview.loadUrl(mNewspaper.getUrl());
                } else {
                    mNewspaperWebview.loadUrl(mNewspaper.getWriters_url());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A tap on the tab that is already selected reloads its start page, which returns
                // the user there after browsing away.
                if (newspaperTabLayout.getSelectedTabPosition() == 0) {
                    mNewspaperWebview.loadUrl(mNewspaper.getUrl());
                } else {
                    mNewspaperWebview.loadUrl(mNewspaper.getWriters_url());
                }
            }
        });
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
    }

    public Bitmap takeScreenshot() {
        // Turning the drawing cache off and back on discards any stale cached frame, so
        // getDrawingCache renders the window as it is now.
        View rootView = getActivity().findViewById(android.R.id.content).getRootView();
        rootView.setDrawingCacheEnabled(false);
        rootView.setDrawingCacheEnabled(true);
        rootView.refreshDrawableState();
        Bitmap bitmapScreen = rootView.getDrawingCache();
        final Paint paint = new Paint();
        Typeface typefaceTitle = Typeface.create("Helvetica", Typeface.BOLD);
        paint.setTypeface(typefaceTitle);
        paint.setColor(Color.BLACK);
        paint.setTextSize(25);

        Rect rectangle = new Rect();
        Window window = mActivity.getWindow();
        // rectangle.top is where the visible window area starts below the status bar.
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

        // The crop starts at x = 0 and at a y offset of status bar, main tabs and toolbar stacked:
        // with top 48, tabs 96 and toolbar 112 it starts at y = 256 and is the web view's size.
        // createBitmap throws if that region extends past the captured bitmap.
        return Bitmap.createBitmap(bitmapScreen, 0, rectangle.top + MainActivity.tabLayout.getHeight() + toolbar.getHeight(), mNewspaperWebview.getWidth(), mNewspaperWebview.getHeight());
    }

    private File getOutputMediaFile() throws IOException {
        // The directory is /Android/data/<package>/Files under the external storage root, and
        // mkdirs creates any missing parents.
        File mediaStorage = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                + _context.getApplicationContext().getPackageName()
                + "/Files");

        // Create the storage directory if it does not exist
        if (!mediaStorage.exists()) {
            mediaStorage.mkdirs();
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        String mImageName = "MI_" + timeStamp + ".jpg";

        File mediaFile = new File(mediaStorage.getPath() + File.separator + mImageName);
        mediaFile.createNewFile();

        return mediaFile;
    }


    /**
     * Errors are only logged, and the file is returned either way, possibly empty.
     */
    public File saveBitmap(Bitmap bitmap) throws IOException {
        File pictureFile = getOutputMediaFile();
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // PNG is lossless, so the quality argument of 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            Log.e("AllNews", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("AllNews", e.getMessage(), e);
        }
        return pictureFile;
    }

    private File saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(_context.getApplicationContext());
        // getDir returns a private app directory and creates it if needed.
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        // The name is fixed, so each call overwrites the previous image; the data is written as
        // PNG.
        File mypath = new File(directory, "profile.jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mypath;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Null-checked because the field may not be set yet. Pausing and resuming the web
        // view along with the fragment stops and restarts page scripts and media.
        if (mNewspaperWebview != null) {
            mNewspaperWebview.onPause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mNewspaperWebview != null) {
            mNewspaperWebview.onResume();
        }
    }
}
