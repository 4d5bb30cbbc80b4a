/*
 * Shows the front-page image of one newspaper full screen and lets the user step through the
 * newspapers whose front page is active, wrapping at both ends, with buttons or left and right
 * swipes. onCreateView builds the active list from Utility, finds the requested id in it and fills
 * the shared fields newspaper, preNewspaper, nextNewspaper and frontpageIndex; each navigation
 * step rewrites them before calling insertImage. insertImage shows a bitmap already cached on the
 * Newspaper, or has Glide load its URL, and then starts a chain of background tasks that download
 * and cache the current, next and previous pages in that order, reading those shared fields when
 * they run. Each page change also passes through controlAds, which counts changes and shows an
 * interstitial or offers a rewarded video. The options menu shares the current page's URL or, once
 * storage permission is granted, saves a screenshot of the image area and opens it in a cropper.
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tornelio.allausnews.MainActivity;
import com.tornelio.allausnews.R;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.model.OnSwipeTouchListener;
import com.tornelio.allausnews.model.TouchImageView;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;

/**
 * The hosting context must implement OnFragmentInteractionListener, or onAttach throws.
 */
public class FrontPageImageFullScreenFragment extends Fragment {
    private static final String ARG_NEWSPAPER_ID = "front-page-url";

    /**
     * Id of the newspaper to open first, read from the arguments in onCreate; it stays 0 when no
     * arguments were set.
     */
    private int mNewsPaperId;

    private OnFragmentInteractionListener mListener;

    private TouchImageView imageView;
    FragmentActivity mActivity;

    /**
     * listAllFrontPageUrl holds everything Utility returns, while listFrontPageUrl keeps only
     * entries whose getIsFrontPageActive() is 1; all navigation indexes refer to the second list.
     */
    ArrayList<Newspaper> listAllFrontPageUrl;
    ArrayList<Newspaper> listFrontPageUrl;
    /**
     * Current page and its two wrap-around neighbours; the AsyncTasks below read these fields when
     * they run, not when they are started.
     */
    Newspaper newspaper,preNewspaper,nextNewspaper;
    /**
     * Position of newspaper in listFrontPageUrl, or -1 when mNewsPaperId matched no active entry.
     */
    int frontpageIndex;
    /**
     * Page-change counter for controlAds. It starts at 3 and an ad is due when it reaches 8, so
     * the first ad comes on the 6th change; after the reset to 1, the next one comes on the 8th
     * change after that.
     */
    int adMobIndex;
    ImageButton imgNextButton,imgPrevButton;
    Toolbar toolbar;
    CircleProgressBar circleProgressBar;
    Utility utility;
    AdView mAdView;

    int REQUEST_CODE = 11;
    /**
     * Set by either dialog button so the dismiss listener in controlAds does not show a second ad.
     */
    boolean btnClicked = false;

    public FrontPageImageFullScreenFragment() {
    }

    /**
     * Share sends the current page's URL as plain text through a chooser. Crop either starts right
     * away or first asks for storage permission through a dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.menuShare){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.should_read));
            sendIntent.putExtra(Intent.EXTRA_TEXT,newspaper.getMansetUrl()+"\n *Acme Gazeteler uygulaması*");
            startActivity(Intent.createChooser(sendIntent,getResources().getString(R.string.link)));
        }
        if(id==R.id.menuCrop){
            // Only write permission is checked here, although the dialog requests read permission
            // as well.
            int result = ActivityCompat.checkSelfPermission(mActivity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if(result == PackageManager.PERMISSION_GRANTED){
                beginCropProcess();
            }
            else{

                // This is true after an earlier denial; the toast is shown in addition to the
                // dialog, which appears in either case.
                if( shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    Toast.makeText(mActivity.getApplicationContext(),R.string.permission,Toast.LENGTH_LONG).show();
                }
                  AlertDialog.Builder b = new AlertDialog.Builder(mActivity);
                b.setPositiveButton(R.string.grant_permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fragment's own requestPermissions is used, so the answer comes back
                        // to onRequestPermissionsResult below with REQUEST_CODE.
                        requestPermissions(new String[] {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE },
                                REQUEST_CODE);
                    }
                });
                b.setNegativeButton(R.string.do_not_grant_permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(mActivity.getApplicationContext(),R.string.do_not_permission,Toast.LENGTH_SHORT).show();
                        dialog.cancel();
                    }
                });
                b.setIcon(R.mipmap.ic_launcher).setMessage(R.string.permission);
                AlertDialog ab = b.create();
                ab.show();
            }
        }

        // The superclass result is returned even when share or crop handled the item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Captures the image area, writes it to a JPEG and opens the cropper with that file as both
     * input and output, so the cropped result replaces the saved screenshot. The cropper is
     * started from the activity, so its result goes to the activity rather than to this fragment.
     * A failed write is only printed, and no crop starts.
     */
    private void beginCropProcess() {
        try {
            Bitmap bitmap = takeScreenshot();
            File file = saveBitmap(bitmap);
            Uri outputFileUri = Uri.fromFile(file);
            CropImage.activity(outputFileUri).setOutputUri(outputFileUri).setGuidelines(CropImageView.Guidelines.ON).start(mActivity);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100, then inserts it into the MediaStore under the
     * title "Title" and turns the returned path string into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Only the first grant result is checked, which is write permission because it comes first in
     * the array requested above; other request codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == REQUEST_CODE){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                beginCropProcess();
            }
        }
        else{
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * This is called only because onCreateView calls setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.front_page_menu, menu);
    }

    public static FrontPageImageFullScreenFragment newInstance(int mNewsPaperId) {
        FrontPageImageFullScreenFragment fragment = new FrontPageImageFullScreenFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_NEWSPAPER_ID, mNewsPaperId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mNewsPaperId = getArguments().getInt(ARG_NEWSPAPER_ID);
        }

        // mActivity is taken here, before onCreateView and every handler that use it.
        mActivity = getActivity();
        adMobIndex = 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_front_page_full_screen_image, container, false);




        mAdView = view.findViewById(R.id.mainAdViewFrontPageFullscreenID);
        // Premium users get the ad view removed from its parent layout; all other users get an ad
        // request loaded.
        if(ProjectConstants.isPremium){
            // Uygulama reklamsız ise (premium ise)
            // Admob reklamı mainadview den kaldır.
            RelativeLayout layout = view.findViewById(R.id.adLayoutFrontpageFullScreen);
            layout.removeViewInLayout(mAdView);

        }
        else{
            // Premium üye değilsek adView i gösteriyoruz.

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }


        setHasOptionsMenu(true);

        // selectNext steps forward in the list (index + 1) and selectPrevious steps back (index -
        // 1), for the buttons and the swipe handlers below.
        imgNextButton = view.findViewById(R.id.imageButtonNext);
        imgNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNext();
            }
        });

        imgPrevButton = view.findViewById(R.id.imageButtonPrevious);
        imgPrevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPrevious();
            }
        });

        // The toolbar belongs to the activity, not to this layout; takeScreenshot uses its height
        // to find where the image starts.
        toolbar = mActivity.findViewById(R.id.toolbar);

        // Moves the activity's shared static tab bar to tab 3 with no scroll offset.
        MainActivity.tabLayout.setScrollPosition(3,0f,true);

        circleProgressBar = view.findViewById(R.id.progBarFullScreenFrntPage);

        // Fragment içinde kullanılacak veri tanımları
        newspaper = new Newspaper();
        frontpageIndex = -1;

        // Tüm haberler ve ön sayfa haberleri tanımları
        utility = new Utility(mActivity.getApplicationContext());
        // Keeps only active front pages, in the order Utility returns them.
        listAllFrontPageUrl = utility.getFrontPageUrlList();
        listFrontPageUrl = new ArrayList<>();
        for(int k=0;k<listAllFrontPageUrl.size();k++){
            if(listAllFrontPageUrl.get(k).getIsFrontPageActive() == 1){
                listFrontPageUrl.add(listAllFrontPageUrl.get(k));
            }
        }

        // The loop doesn't stop at a match, so if two active entries share the id, the later one
        // is selected.
        for(int k=0;k<listFrontPageUrl.size();k++){
            if(listFrontPageUrl.get(k).getId() == mNewsPaperId){
                newspaper = listFrontPageUrl.get(k);
                frontpageIndex = k;
            }
        }

        // An index of -1 is treated as 0 by both helpers; with 5 active pages, that gives index 4
        // as previous and index 1 as next. Both need at least one active page in the list.
        getPreNewspaper(frontpageIndex);
        getNextNewspaper(frontpageIndex);

        imageView = view.findViewById(R.id.image_full_screen_front_page);
        // A right swipe goes to the previous page and a left swipe to the next one; vertical
        // swipes do nothing.
        imageView.setOnTouchListener(new OnSwipeTouchListener(mActivity.getApplicationContext()){
            public void onSwipeRight() {
                // Open previous
                selectPrevious();
            }
            public void onSwipeLeft() {
                // Open Next
                selectNext();
            }
            public void onSwipeTop() {

            }
            public void onSwipeBottom() {
            }

        });


        // Shows the first page and starts the prefetch chain for it and its neighbours.
        insertImage();

        return view;
    }

    /**
     * With 5 pages, index 4 wraps to 0, and index -1 becomes 0 because it isn't the last index.
     */
    private void selectNext() {
        if(frontpageIndex != listFrontPageUrl.size() - 1) frontpageIndex+=1;
        else frontpageIndex = 0;
        // The ad check runs before the new page is set, so an ad dialog opens over the incoming
        // page.
        controlAds();
        newspaper = listFrontPageUrl.get(frontpageIndex);
        getPreNewspaper(frontpageIndex);
        getNextNewspaper(frontpageIndex);
        insertImage();
        YoYo.with(Techniques.SlideInRight)
                .duration(200)
                .playOn(imageView);

    }

    /**
     * Same sequence as selectNext, mirrored, with a slide from the left.
     */
    private void selectPrevious() {
        // Wraps around. With 5 pages, index 0 (or -1, the id not found) goes to 4.
        if(frontpageIndex > 0) frontpageIndex-=1;
        else frontpageIndex = listFrontPageUrl.size() - 1;
        controlAds();
        newspaper = listFrontPageUrl.get(frontpageIndex);
        getPreNewspaper(frontpageIndex);
        getNextNewspaper(frontpageIndex);
        insertImage();
        YoYo.with(Techniques.SlideInLeft)
                .duration(200)
                .playOn(imageView);
    }

    private void getNextNewspaper(int ftpgIndex){
        int tempIndex=0;

        // An index outside 0..size is treated as 0. On the last index, next wraps to 0; with 5
        // pages, 2 gives 3 and 4 gives 0.
        if(ftpgIndex<0||ftpgIndex>listFrontPageUrl.size()) ftpgIndex=0;

        if(ftpgIndex == listFrontPageUrl.size() - 1) tempIndex=0;
        else tempIndex = ftpgIndex + 1;
        nextNewspaper = listFrontPageUrl.get(tempIndex);


    }

    private void getPreNewspaper(int ftpgIndex){
        int temIndex=0;

        if(ftpgIndex<0||ftpgIndex>listFrontPageUrl.size()) ftpgIndex=0;
        // Index 0 wraps to the last entry; with 5 pages, 0 gives 4 and 3 gives 2.
        if(ftpgIndex != 0) temIndex=ftpgIndex - 1;
        else temIndex=listFrontPageUrl.size()-1;
        preNewspaper = listFrontPageUrl.get(temIndex);

    }


    // Seçili index e göre resmi getiren fonksiyon
    private void insertImage() {
        // A bitmap cached by the prefetch tasks is shown directly. Otherwise Glide loads the page
        // URL into the view and shows the spinner until either callback hides it.
        if(newspaper.getFrontPageImage() != null){
            // A load still running for the page shown before would land on top of this one.
            Glide.with(mActivity.getApplicationContext()).clear(imageView);
            imageView.setImageBitmap(newspaper.getFrontPageImage());
        }
        else {
            // The Runnable reads the newspaper field when it runs, so if a second swipe comes
            // before then, the newer page is loaded.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    circleProgressBar.setVisibility(View.VISIBLE);
                    Glide.with(mActivity.getApplicationContext())
                            .load(newspaper.getMansetUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    circleProgressBar.setVisibility(View.GONE);
                                    // Returning false lets Glide carry on and put its error or
                                    // result into the view itself.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    circleProgressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(imageView);
                }
            });
        }

        // Started on every call, even when the bitmap is cached; in that case doInBackground does
        // nothing, but onPostExecute still moves the chain on to the next page. The thread pool
        // lets these tasks run side by side instead of queueing on the default serial executor.
        PrepareImage prepareImage = new PrepareImage();
        prepareImage.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * First link of the prefetch chain. It blocks its worker thread on Glide's future and stores
     * the decoded bitmap on the current Newspaper, so later visits take the setImageBitmap path in
     * insertImage.
     */
    public class PrepareImage extends  AsyncTask<Void,Void,Void>{
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A page already cached is not downloaded again.
                if(newspaper.getFrontPageImage() == null){
                    // Devices with more than 2,000,000,000 of totalMemory request the bitmap at its
                    // original size. The rest request 900 x 1433 to keep each cached bitmap smaller.
                    if(ProjectConstants.totalMemory > 2000000000){
                        // get() waits on this worker thread until Glide finishes or fails, and the
                        // result is stored only if it succeeds. On a successful decode, the
                        // listener also starts a PrepareNextImage.
                        newspaper.setFrontPageImage(Glide.with(mActivity.getApplicationContext()).asBitmap()
                                .load(newspaper.getMansetUrl())
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        PrepareNextImage preNext = new PrepareNextImage();
                                        preNext.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        return true;
                                    }
                                })
                                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
                    }
                    else
                        newspaper.setFrontPageImage( Glide.with(mActivity.getApplicationContext()).asBitmap()
                                .load(newspaper.getMansetUrl())
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        PrepareNextImage preNext = new PrepareNextImage();
                                        preNext.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        return false;
                                    }
                                })
                                .into(900,1433).get());
                    Log.d("FrontPageDebug", newspaper.getName() + " OK!");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground, whether or not the load succeeded, and
         * starts the next-page prefetch.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            PrepareNextImage preNext = new PrepareNextImage();
            preNext.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Second link. It caches the following page's bitmap the same way and, on success in the
     * large-memory branch, also starts PreparePreImage from its listener.
     */
    public class PrepareNextImage extends  AsyncTask<Void,Void,Void>{
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if(nextNewspaper.getFrontPageImage() == null){

                    if(ProjectConstants.totalMemory > 2000000000){
                        nextNewspaper.setFrontPageImage(Glide.with(mActivity.getApplicationContext()).asBitmap()
                                .load(nextNewspaper.getMansetUrl())
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        PreparePreImage prePre = new PreparePreImage();
                                        prePre.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        return false;
                                    }
                                })
                                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());

                    }
                    else{
                        // The smaller-memory branch has no listener, so here only onPostExecute
                        // starts the previous-page task.
                        nextNewspaper.setFrontPageImage(Glide.with(mActivity.getApplicationContext()).asBitmap()
                                .load(nextNewspaper.getMansetUrl())
                                .into(900,1433).get());
                    }

                    Log.d("FrontPageDebug", nextNewspaper.getName() + " OK!");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            PreparePreImage prePre = new PreparePreImage();
            prePre.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Last link: caches the previous page and starts nothing after it.
     */
    public class PreparePreImage extends  AsyncTask<Void,Void,Void>{
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if(preNewspaper.getFrontPageImage() == null){

                    if(ProjectConstants.totalMemory > 2000000000) {
                        preNewspaper.setFrontPageImage(Glide.with(mActivity.getApplicationContext()).asBitmap()
                                .load(preNewspaper.getMansetUrl())
                                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
                    }
                    else
                        preNewspaper.setFrontPageImage(Glide.with(mActivity.getApplicationContext()).asBitmap()
                                .load(preNewspaper.getMansetUrl())
                                .into(900,1433).get());
                    Log.d("FrontPageDebug", preNewspaper.getName() + " OK!");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Fails fast with a RuntimeException when the host doesn't implement the listener, so
     * mListener is non-null while attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Android calls this only when the activity handles configuration changes itself. Both
     * branches request portrait, so a turn to landscape is undone.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){

            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Captures the whole window through the view drawing cache and cuts out the rectangle where
     * the image view sits.
     */
    public Bitmap takeScreenshot() {
        View rootView = mActivity.findViewById(android.R.id.content).getRootView();
        // Turning the cache off first discards any earlier capture, so the next getDrawingCache
        // renders the current screen.
        rootView.setDrawingCacheEnabled(false);
        rootView.setDrawingCacheEnabled(true);
        rootView.refreshDrawableState();
        Bitmap bit = rootView.getDrawingCache();
        Paint paint = new Paint();
        Typeface tf = Typeface.create("Helvetica", Typeface.BOLD);
        paint.setTypeface(tf);
        paint.setColor(Color.BLACK);
        paint.setTextSize(25);

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
       // The crop begins below the status bar the window shows (the top of its visible frame), the
       // tab layout and toolbar and matches the image view's size. For example, a 63 px top, a 144
       // px tab bar, a 168 px toolbar and a 1080 x 1500 view give the region from y = 375 to y =
       // 1875. createBitmap throws if that runs past the captured bitmap.
       Rect frame = new Rect();
       rootView.getWindowVisibleDisplayFrame(frame);
       return Bitmap.createBitmap(bit,0,frame.top + MainActivity.tabLayout.getHeight() + toolbar.getHeight(), imageView.getWidth(), imageView.getHeight());

    }

    /**
     * Writes the bitmap as a quality-100 JPEG under Pictures/AllNews on external storage and
     * returns the file.
     */
    public File saveBitmap(Bitmap myBitmap) throws IOException{
        // hh is the 12-hour clock, so 14:05:09 gives a name ending in 020509.jpg. A name that
        // already exists is overwritten, because FileOutputStream truncates the file.
        SimpleDateFormat sdf = new SimpleDateFormat("'SM'yyyyMMddhhmmss'.jpg'");
         String fileName = sdf.format(new Date());
        File file = new File(Environment.getExternalStorageDirectory() + "/Pictures/AllNews/");
        // The result of mkdirs is not checked; if the folder is missing, the stream below throws
        // FileNotFoundException, which is an IOException and is rethrown by the catch.
        file.mkdirs();
        File jpegFile = new File(file, fileName);
        // try-with-resources closes the stream even when compress or flush fails.
        try (FileOutputStream outputStream = new FileOutputStream(jpegFile)) {
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (java.io.IOException e) {
            // Write failures are logged and passed on, so no crop starts on a missing image.
            Log.e("AllNews", e.getMessage(), e);
            throw e;
        }
        return jpegFile;
    }

    /**
     * Called once per page change. When adMobIndex reaches 8, it shows an ad and resets the index
     * to 1; otherwise it advances the index for non-premium users. Premium users stay at 3, so
     * this branch never fires for them.
     */
    private void controlAds(){
        if(adMobIndex == 8 ){
            // Once 16 or more changes have been counted, the user is offered a rewarded video
            // instead of a plain interstitial.
            if(ProjectConstants.adShowCount >= 16){

                final Dialog dialog = new Dialog(mActivity);
                dialog.setContentView(R.layout.reward_dialog);

                Button btnEvet = dialog.findViewById(R.id.btnRewardOk);
                Button btnHayir = dialog.findViewById(R.id.btnRewardNotOk);



                btnEvet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProjectConstants.myRewardedVideoAd.displayAd();
                        btnClicked = true;
                        dialog.dismiss();
                        // Only accepting the rewarded video resets the count; declining leaves it
                        // at 16 or more, so the next ad turn offers the dialog again.
                        ProjectConstants.adShowCount = 0;
                    }
                });

                btnHayir.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProjectConstants.adMob.displayAd();
                        btnClicked = true;
                        dialog.dismiss();
                    }
                });

                // A dismiss without a button click (back key or outside touch) still shows the
                // interstitial. The buttons set btnClicked first so that they don't show a second
                // ad; it is cleared again for the next offer.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        if(!btnClicked){
                            ProjectConstants.adMob.displayAd();
                        }
                        btnClicked = false;
                    }
                });

                dialog.show();
            }
            else{
                ProjectConstants.adMob.displayAd();
            }

            // Restarts the cycle, so the next ad comes after 7 more increments.
            adMobIndex = 1;

        }
        else if(!ProjectConstants.isPremium) adMobIndex++;

        // The count is raised after the check, so the change that reaches the threshold is judged
        // on the earlier value.
        if(!ProjectConstants.isPremium){
            ProjectConstants.adShowCount++;
        }
        Log.d("FrontPageDebug","ProjectConstants.adShowCount :   " + ProjectConstants.adShowCount);
    }
}
