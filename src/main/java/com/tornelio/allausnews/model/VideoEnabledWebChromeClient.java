package com.tornelio.allausnews.model;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * The newspaper page's chrome client: shows the page's progress in the bar, and plays a video in
 * full screen by swapping the page's layout for the video layout while the video's view is shown.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View nonVideoLayout;
    private final ViewGroup videoLayout;
    private final View loadingView;
    private final ProgressBar progressBar;
    private ToggledFullscreenCallback toggledFullscreenCallback;
    private View videoView;

    /**
     * webView is the page's view; WebView itself hands this client the video's view, so it is not
     * kept.
     */
    public VideoEnabledWebChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView, WebView webView, ProgressBar progressBar) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        toggledFullscreenCallback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        videoView = view;
        nonVideoLayout.setVisibility(View.INVISIBLE);
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        if (videoView == null) return;
        videoLayout.removeView(videoView);
        videoLayout.setVisibility(View.INVISIBLE);
        nonVideoLayout.setVisibility(View.VISIBLE);
        videoView = null;
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(false);
    }

    @Override
    public View getVideoLoadingProgressView() {
        return loadingView;
    }
}
