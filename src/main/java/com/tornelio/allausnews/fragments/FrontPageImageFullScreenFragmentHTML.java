/*
 * Shows one newspaper front page full screen in a web view and lets the user step through all
 * active front pages in a loop, share the page link, or crop a screenshot of it. onCreateView
 * filters the stored newspaper list down to active entries, finds the one whose id was passed to
 * newInstance, and loads its URL. The Next and Previous buttons then move frontpageIndex with
 * wrap-around, refresh the neighbour fields and reload the page. Every step also passes through
 * controlAds, which counts steps in adMobIndex and in the shared ProjectConstants.adShowCount to
 * decide when a full-screen or rewarded ad is due. The crop path needs storage permission, then
 * runs takeScreenshot, saveBitmap and the cropper in that order.
 */
package com.tornelio.allausnews.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tornelio.allausnews.MainActivity;
import com.tornelio.allausnews.R;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

import im.delight.android.webview.AdvancedWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FrontPageImageFullScreenFragmentHTML extends Fragment {
    /**
     * Bundle key under which newInstance stores the newspaper id; onCreate reads it back with the
     * same key.
     */
    private static final String ARG_NEWSPAPER_ID = "front-page-url";

    /**
     * Id of the newspaper to open first; it stays 0 if the fragment was created without arguments.
     */
    private int mNewsPaperId;

    /**
     * Host activity as cast in onAttach; it is null again after onDetach.
     */
    private OnFragmentInteractionListener mListener;
    ImageButton imgNextButton;
    ImageButton imgPrevButton;
    Toolbar toolbar;
    FragmentActivity mActivity;
    Utility utility;
    /**
     * listFrontPageUrl holds only the active entries of listAllFrontPageUrl, in the same order,
     * and frontpageIndex indexes into it.
     */
    ArrayList<Newspaper> listFrontPageUrl;
    ArrayList<Newspaper> listAllFrontPageUrl;
    Newspaper newspaper;
    /**
     * Neighbours of newspaper in the looped list, refreshed after every move; with five entries at
     * index 0 they are entries 4 and 1.
     */
    Newspaper preNewspaper;
    Newspaper nextNewspaper;
    /**
     * Set to -1 in onCreateView and stays -1 when no active entry matches mNewsPaperId.
     */
    int frontpageIndex;
    AdView mAdView;
    AdvancedWebView frontPageFullScreenwebviewHTML;
    ProgressBar progBarFullScreenHTML;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    int REQUEST_CODE = 11;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menuSave:
                break;
            case R.id.menuShare:
                // Shares the current page URL plus a fixed line of text as plain text through a
                // system chooser.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.should_read));// subject
                share.putExtra(Intent.EXTRA_TEXT, newspaper.getMansetUrl() + "\n *ExampleSoft Gazeteler uygulaması*");

                startActivity(Intent.createChooser(share, getResources().getString(R.string.link)));

                break;
            case R.id.menuCrop:
                // With write storage permission already held, the crop starts at once; otherwise
                // the user is asked in a dialog and the crop starts later from
                // onRequestPermissionsResult.
                if (ActivityCompat.checkSelfPermission(mActivity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    beginCropProcess();
                } else {
                    // shouldShowRequestPermissionRationale is true only after an earlier denial,
                    // so the toast appears on repeated asks; the dialog is shown either way.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(mActivity.getApplicationContext(), R.string.permission, Toast.LENGTH_LONG).show();
                    }
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
                    alertDialog.setPositiveButton(R.string.grant_permission, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Asks for both write and read storage; onRequestPermissionsResult
                            // looks only at the first result, which is the write permission.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
                        }
                    });
                    alertDialog.setNegativeButton(R.string.do_not_grant_permission, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Toast.makeText(mActivity.getApplicationContext(), R.string.do_not_permission, Toast.LENGTH_SHORT).show();
                            dialog.cancel();
                        }
                    });
                    alertDialog.setIcon(R.mipmap.ic_launcher).setMessage(R.string.permission);

                    // Create the permission dialog
                    AlertDialog alertDialogCreate = alertDialog.create();

                    // Show the permission dialog
                    alertDialogCreate.show();
                }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The cropper writes its result to the same URI it reads from, so the saved screenshot file is
     * replaced by the cropped image. start(mActivity) sends the cropper's result to the activity,
     * not to this fragment. If saving throws an IOException, it is only printed and no crop
     * starts.
     */
    private void beginCropProcess() {
        try {
            Bitmap b = takeScreenshot();
            File save = saveBitmap(b);
            Uri saveUri = Uri.fromFile(save);
            CropImage.activity(saveUri)
                    .setOutputUri(saveUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(mActivity);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for REQUEST_CODE are handled here; a denial or an empty result array, as
        // from a cancelled request, does nothing.
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                beginCropProcess();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.front_page_menu, menu);
    }


    public FrontPageImageFullScreenFragmentHTML() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with the newspaper id in its arguments, so the id is kept when the
     * system recreates the fragment; use this instead of the constructor.
     */
    public static FrontPageImageFullScreenFragmentHTML newInstance(int newspaperId) {
        FrontPageImageFullScreenFragmentHTML fragment = new FrontPageImageFullScreenFragmentHTML();
        Bundle args = new Bundle();
        args.putInt(ARG_NEWSPAPER_ID, newspaperId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mNewsPaperId = getArguments().getInt(ARG_NEWSPAPER_ID);
        }
        // The activity is cached for dialogs, permission checks and the toolbar lookup; these uses
        // assume the fragment is attached.
        mActivity = getActivity();
        // Starts the ad counter at 3, so the first ad comes on the sixth navigation step: five
        // steps take it from 3 to 8, and the sixth finds 8.
        adMobIndex=3;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_front_page_full_screen_image_html, container, false);
        // WebView app cache limited to 8 MB


        frontPageFullScreenwebviewHTML = rootView.findViewById(R.id.frontPageFullScreenwebviewHTML);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden; wide viewport
        // with overview mode opens the page zoomed out to the view's width.
        frontPageFullScreenwebviewHTML.getSettings().setDisplayZoomControls(false);
        frontPageFullScreenwebviewHTML.getSettings().setBuiltInZoomControls(true);
        frontPageFullScreenwebviewHTML.getSettings().setLoadWithOverviewMode(true);
        frontPageFullScreenwebviewHTML.getSettings().setUseWideViewPort(true);
        frontPageFullScreenwebviewHTML.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        frontPageFullScreenwebviewHTML.getSettings().setAppCacheEnabled(true);
        progBarFullScreenHTML = rootView.findViewById(R.id.progBarFullScreenHTML);
        progBarFullScreenHTML.setMax(100);
        frontPageFullScreenwebviewHTML.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar is made visible on each update, so it reappears for every new page load,
                // and is hidden once progress reaches 100.
                progBarFullScreenHTML.setVisibility(View.VISIBLE);
                progBarFullScreenHTML.setProgress(progress);
                if (progress == 100) {
                    progBarFullScreenHTML.setVisibility(View.INVISIBLE);
                }
                super.onProgressChanged(view, progress);
            }
        });

        mAdView = rootView.findViewById(R.id.mainAdViewFrontPageFullscreenID);
        // Premium users get the banner view removed from its layout; all others get a banner ad
        // request.
        if (ProjectConstants.isPremium) {
            RelativeLayout adLayoutFrontpageFullScreen = rootView.findViewById(R.id.adLayoutFrontpageFullScreen);
            adLayoutFrontpageFullScreen.removeViewInLayout(mAdView);
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mAdView.loadAd(adRequest);
        }

        setHasOptionsMenu(true);

        imgNextButton = rootView.findViewById(R.id.imageButtonNext);

        // imageButtonNext calls selectNext, which moves to index + 1. imageButtonPrevious
        // calls selectPrevious, which moves to index - 1.
        imgNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNext();
            }
        });
        imgPrevButton = rootView.findViewById(R.id.imageButtonPrevious);
        imgPrevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPrevious();
            }
        });
        toolbar = mActivity.findViewById(R.id.toolbar);


        // Moves the activity's shared tab strip to position 3.
        MainActivity.tabLayout.setScrollPosition(3, 0f, true);


        newspaper = new Newspaper();
        frontpageIndex = -1;
        utility = new Utility(mActivity.getApplicationContext());
        listAllFrontPageUrl = utility.getFrontPageUrlList();
        listFrontPageUrl = new ArrayList<>();
        // Keeps entries whose active flag is exactly 1, in their stored order.
        for (int i = 0; i < listAllFrontPageUrl.size(); i++) {
            if (listAllFrontPageUrl.get(i).getIsFrontPageActive() == 1) {
                listFrontPageUrl.add(listAllFrontPageUrl.get(i));
            }
        }

        // The scan does not stop early, so if the id occurs more than once the last match wins.
        // With no match, newspaper stays a new empty Newspaper and frontpageIndex stays -1.
        for (int i = 0; i < listFrontPageUrl.size(); i++) {
            if (listFrontPageUrl.get(i).getId() == mNewsPaperId) {
                newspaper = listFrontPageUrl.get(i);
                frontpageIndex = i;
            }
        }
        // Both neighbour lookups treat -1 as 0 and need at least one active entry, since get on an
        // empty list throws.
        getPreNewspaper(frontpageIndex);
        getNextNewspaper(frontpageIndex);
        insertImage();


        return rootView;
    }

    int adMobIndex;

    private void selectNext() {
        // Wraps the last index to 0, and the unmatched -1 also moves to 0. Ads are checked before
        // the new page loads.
        if (frontpageIndex != listFrontPageUrl.size() - 1) frontpageIndex++;
        else frontpageIndex = 0;
        controlAds();
        newspaper = listFrontPageUrl.get(frontpageIndex);
        getPreNewspaper(frontpageIndex);
        getNextNewspaper(frontpageIndex);
        insertImage();


    }

    /**
     * Wraps from 0 to the last entry; for example, with 5 entries index 0 becomes 4. An unmatched
     * start of -1 also becomes 4.
     */
    private void selectPrevious() {
        if (frontpageIndex > 0) frontpageIndex--;
        else {
            frontpageIndex = listFrontPageUrl.size() - 1;
        }
        controlAds();
        newspaper = listFrontPageUrl.get(frontpageIndex);
        getPreNewspaper(frontpageIndex);
        getNextNewspaper(frontpageIndex);
        insertImage();
    }

    /**
     * Negative indexes and those above the list size are treated as 0 first. With 5 entries, index
     * 2 gives 3 and index 4 gives 0.
     */
    private void getNextNewspaper(int frontPageIndex) {
        if (frontPageIndex < 0 || frontPageIndex > listFrontPageUrl.size()) {
            frontPageIndex = 0;
        }
        // if frontPageIndex = listFrontPageUrl.size()-1 -> this is last element of list
        int nextIndex = (frontPageIndex != listFrontPageUrl.size() - 1) ? frontPageIndex + 1 : 0;
        nextNewspaper = listFrontPageUrl.get(nextIndex);
    }

    /**
     * Mirrors getNextNewspaper: with 5 entries, index 2 gives 1, and index 0 gives 4, as does -1
     * once it is treated as 0.
     */
    private void getPreNewspaper(int frontPageIndex) {
        if (frontPageIndex < 0 || frontPageIndex > listFrontPageUrl.size()) {
            frontPageIndex = 0;
        }
        // if frontPageIndex =0 -> this is first element
        int previousIndex = (frontPageIndex != 0) ? frontPageIndex - 1 : listFrontPageUrl.size() - 1;
        preNewspaper = listFrontPageUrl.get(previousIndex);

    }

    /**
     * Loads the current newspaper's URL; load progress then reaches the bar through the
     * WebChromeClient set in onCreateView.
     */
    private void insertImage() {
        frontPageFullScreenwebviewHTML.loadUrl(newspaper.getMansetUrl());

    }

    /**
     * Forwards the URI to the host only while the fragment is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Throws a RuntimeException at once if the host activity does not implement
        // OnFragmentInteractionListener.
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both orientations request portrait, so turning the device to landscape is answered by
        // asking the activity for portrait again.
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE)
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT)
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    // Implemented by the host activity to receive interaction events from this fragment.
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public Bitmap takeScreenshot() {

        // Captures the whole window. The crop starts below the status bar the window shows (the top
        // of its visible frame), the toolbar and tab bar and takes the web view's width and height;
        // for example, a 63 px top, a 168 px toolbar and 144 px tabs give y = 375.
        // createBitmap throws IllegalArgumentException if y plus the web view height exceeds the
        // window bitmap.
        View rootView = mActivity.findViewById(android.R.id.content).getRootView();
        // Switching the drawing cache off and on again drops any old cached bitmap, so
        // getDrawingCache draws the screen as it is now.
        rootView.setDrawingCacheEnabled(false);
        rootView.setDrawingCacheEnabled(true);

        rootView.refreshDrawableState();
        Bitmap bitmap = rootView.getDrawingCache();
        Paint paint = new Paint();
        Typeface typeface = Typeface.create("Helvetica", Typeface.BOLD);
        paint.setTypeface(typeface);
        paint.setColor(Color.BLACK);
        paint.setTextSize(25);
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        float statusBarHeight = 0;
        if (resId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        }
        // Crop the area below the status bar, toolbar and tabs, sized to the web view
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        return Bitmap.createBitmap(bitmap, 0, frame.top + toolbar.getHeight() + MainActivity.tabLayout.getHeight(), frontPageFullScreenwebviewHTML.getWidth(), frontPageFullScreenwebviewHTML.getHeight());
    }


    public File saveBitmap(Bitmap bitmap) throws IOException {
        // The name is 'SM' plus a timestamp to the second and '.jpg'; two saves in the same second
        // get the same name, and the later one overwrites the file.
        String name = new SimpleDateFormat("'SM'yyyyMMddhhmmss'.jpg'").format(new Date());
        // Files go under Pictures/AllNews on external storage; mkdirs creates any missing folders
        // first.
        File file = new File(Environment.getExternalStorageDirectory() + "/Pictures/AllNews/");

        // Write errors are logged and thrown, so no crop starts on a file that was not written.
        file.mkdirs();
        File f = new File(file, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes JPEG at quality 100; try-with-resources closes the stream even when compress
            // or flush fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            Log.e("AllNews", e.getMessage(), e);
            throw e;
        }
        return f;
    }

    // BEGIN : Ad Module
    boolean btnClicked = false;

    /**
     * At adMobIndex 8 an ad is due. With adShowCount at 16 or more, the user is offered a rewarded
     * video; below that the interstitial shows at once. The index then resets to 1, so later ads
     * come on every eighth step. Below 8 the index only grows for non-premium users, so premium
     * users never reach 8. adShowCount grows on every non-premium step, including the step that
     * shows an ad.
     */
    private void controlAds() {
        if (adMobIndex == 8) {
            if (ProjectConstants.adShowCount >= 16) {
                final Dialog dialog = new Dialog(mActivity);
                dialog.setContentView(R.layout.reward_dialog);
                Button btnRewardOk = dialog.findViewById(R.id.btnRewardOk);
                Button btnRewardNotOk = dialog.findViewById(R.id.btnRewardNotOk);
                btnRewardOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProjectConstants.myRewardedVideoAd.displayAd();
                        btnClicked = true;
                        dialog.dismiss();
                        // Only accepting the rewarded video resets the shared counter; this runs
                        // on the tap, after the increment at the end of controlAds has already
                        // happened.
                        ProjectConstants.adShowCount = 0;
                    }
                });
                btnRewardNotOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProjectConstants.adMob.displayAd();
                        btnClicked = true;
                        dialog.dismiss();
                    }
                });
                // Dismissing without a button, for example with back or an outside tap, still
                // shows the interstitial. The flag is cleared again for the next offer.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!btnClicked) {
                            ProjectConstants.adMob.displayAd();
                        }
                        btnClicked = false;
                    }
                });
                dialog.show();
            } else {
                ProjectConstants.adMob.displayAd();
            }
            adMobIndex = 1;
        } else if (!ProjectConstants.isPremium) {
            adMobIndex++;
        }
        if (!ProjectConstants.isPremium) ProjectConstants.adShowCount++;
        Log.d("adCounter", "ProjectConstants.adShowCount :   " + ProjectConstants.adShowCount);
    }
// END : Ad Module
}
