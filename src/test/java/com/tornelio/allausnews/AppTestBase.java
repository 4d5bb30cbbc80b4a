package com.tornelio.allausnews;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;
import com.tornelio.allausnews.dao.DBOpenHelper;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as its launcher would and serves the pages the network jobs read from this
 * machine: put a path and its body into PAGES, and use url(path) in the data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final Map<String, byte[]> PAGES = new ConcurrentHashMap<>();
    static final Map<String, Integer> HITS = new ConcurrentHashMap<>();
    /** A path put here is answered only once its latch is counted down. */
    static final Map<String, CountDownLatch> HELD = new ConcurrentHashMap<>();
    static HttpServer server;

    static String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    static byte[] image() throws Exception {
        return Files.readAllBytes(Paths.get("src/main/assets/asb.jpg"));
    }

    @Before
    public void resetApp() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                byte[] body = PAGES.get(exchange.getRequestURI().getPath());
                HITS.merge(exchange.getRequestURI().getPath(), 1, Integer::sum);
                CountDownLatch held = HELD.get(exchange.getRequestURI().getPath());
                try {
                    if (held != null) held.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // answer now
                }
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        }
        PAGES.clear();
        HITS.clear();
        HELD.clear();
        Glide.tearDown();
        ProjectConstants.isPremium = false;
        ProjectConstants.adShowCount = 0;
        ProjectConstants.mansetSelectedNewspaper = null;
        ProjectConstants.FRONTPAGE_IMAGES_URL = url("/gallery");
        Utility.tempUrl = "";
    }

    static void sql(String sql, Object... args) {
        DBOpenHelper helper = new DBOpenHelper(RuntimeEnvironment.getApplication());
        helper.getWritableDatabase().execSQL(sql, args);
        helper.close();
    }

    static int intColumn(String sql) {
        DBOpenHelper helper = new DBOpenHelper(RuntimeEnvironment.getApplication());
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            helper.close();
        }
    }

    /** Points the headline tag of a newspaper at a page of this machine, as its data row. */
    static void serveTag(int newspaperId, String path) {
        sql("update mansetTagList set sourceUrl = ?, firstAnnex = ? where newspaperID = ?", url(path), url("/"), newspaperId);
        MainActivity.utility.getMansetTagsFromDB();
        MainActivity.utility.getActiveMansetTags();
    }

    static MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        // Layout passes come with the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Lets background work (jsoup, Glide, AsyncTask) and the main looper run until done holds; a
     * check that meets the lists or the database while a task rewrites them is tried again.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400; i++) {
            idle();
            try {
                if (done.call()) return;
            } catch (RuntimeException busy) {
                // read again next round
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** No AsyncTask of the app is running or waiting. */
    static boolean quiet() {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        return executor.getActiveCount() == 0 && executor.getQueue().isEmpty();
    }

    static void selectTab(int position) {
        MainActivity.tabLayout.getTabAt(position).select();
        idle();
    }

    static RecyclerView list(MainActivity activity, int id) {
        RecyclerView recyclerView = activity.findViewById(id);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 8000);
        return recyclerView;
    }

    static View row(RecyclerView recyclerView, int position) {
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
