/*
 * Shows the channels of one category in a grid. onCreate reads the categoryId extra and starts
 * LoadChannelsTask. That task posts the credentials and the id to the API, turns the reply into
 * ChannelItem entries in the shared channels list, and then wraps the list in a ChannelAdapter on
 * the main thread. The search box filters that adapter once it exists, and a banner and a
 * self-retrying interstitial ad load alongside.
 */
package com.zenteria.tv3lpc.droid2021;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.config.AppConfig;

import app.listener.ChannelAdListener;
import app.listener.ChannelSelectHandler;
import app.adapter.ChannelAdapter;
import app.decoration.GridSpacingDecoration;
import app.model.Category;
import app.model.ChannelItem;
import app.model.Stream;
import app.model.StreamInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zenteria.tv3lpc.droid2021.decoration.GridAutoFitLayoutManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelActivity extends AppCompatActivity
{
    /**
     * Fallback for getIntExtra; the key's presence is checked first, so it is reached only if the
     * key holds a non-int value.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Filled on the background thread by LoadChannelsTask, and handed to the adapter only in
     * onPostExecute, after filling has ended.
     */
    public List<ChannelItem> channels;
    /**
     * Null until the load finishes, which is why the search listener checks it.
     */
    public ChannelAdapter channelAdapter;
    public RecyclerView recyclerView;

    public int categoryId;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recycler_view);

        GridAutoFitLayoutManager layoutManager = new GridAutoFitLayoutManager(this, 180);
        recyclerView.setLayoutManager(layoutManager);

        // Cells get a 5 dp gutter, converted to pixels for this screen.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, AppConfig.dpToPixels(this, 5), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        channels = new ArrayList<ChannelItem>();

        // Without a categoryId extra no request is made and the grid stays empty, though ads still
        // load.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("categoryId"))
        {
            categoryId = getIntent().getIntExtra("categoryId", DEFAULT_INDEX);

            LoadChannelsTask taskRunner = new LoadChannelsTask();
            taskRunner.execute();
        }

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        loadInterstitialAd();
    }

    /**
     * The interstitial load callback; its activity is the screen that asked for the ad.
     */
    public class InterstitialLoadListener extends InterstitialAdLoadCallback
    {
        /**
         * Gives code that receives this callback object a route back to the outer activity.
         */
        public final ChannelActivity activity = ChannelActivity.this;
    }

    public final void loadInterstitialAd()
    {
        String adUnitId = getString(R.string.init_ad_unit);
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadListener()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                // A failed load clears the stale ad and requests another at once, and keeps doing
                // so until one loads.
                interstitialAd = null;
                loadInterstitialAd();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad)
            {
                interstitialAd = ad;
                // Here this is the load listener, whose activity field leads back to this screen.
                interstitialAd.setFullScreenContentCallback(new ChannelAdListener(this));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Typing before the load finishes does nothing, because the adapter does not exist
                // yet.
                if (channelAdapter != null)
                {
                    channelAdapter.filter(newText);
                }

                return true;
            }
        });

        return true;
    }

    public class LoadChannelsTask extends AsyncTask<Void, Void, Boolean>
    {
        /**
         * Exposes the outer activity to objects that are given this task, such as the select
         * handler below.
         */
        public final ChannelActivity activity = ChannelActivity.this;

        @Override
        public Boolean doInBackground(Void... v)
        {
            try
            {
                URL url = new URL(AppConfig.apiUrl + "/channels");

                StringBuilder builder = new StringBuilder();
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("User-Agent", AppConfig.userAgent);

                // Connecting and reading each give up after 30 seconds, throwing into the catch
                // below.
                conn.setReadTimeout(30 * 1000);
                conn.setConnectTimeout(30 * 1000);

                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                // setDoOutput lets the body be written; without it HttpURLConnection refuses
                // getOutputStream.
                conn.setDoOutput(true);

                JSONObject jsonObject = new JSONObject();
                // The key field is the Base64-decoded result of SplashActivity.Key(), sent as text
                // alongside the AppConfig credentials and the selected category.
                jsonObject.put("key", new String(Base64.decode(SplashActivity.Key(), Base64.DEFAULT)));
                jsonObject.put("userName", AppConfig.userName);
                jsonObject.put("password", AppConfig.password);
                jsonObject.put("categoryId", categoryId);

                DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                out.write(jsonObject.toString().getBytes("UTF-8"));
                out.flush();
                // Closing the stream ends the body before getInputStream waits for the reply.
                out.close();

                InputStreamReader reader = new InputStreamReader(conn.getInputStream());
                BufferedReader buffer = new BufferedReader(reader);
                String inputLine;

                // readLine drops line breaks, so the reply is joined into one string before
                // parsing; JSON does not need them.
                while ((inputLine = buffer.readLine()) != null)
                {
                    builder.append(inputLine);
                }

                reader.close();
                buffer.close();
                conn.disconnect();

                JSONObject responseObject = new JSONObject(builder.toString().trim());

                // Both arrays are required: a missing key throws, is logged below, and leaves
                // channels empty.
                JSONArray subCategories = responseObject.getJSONArray("subCategories");
                JSONArray streams = responseObject.getJSONArray("streams");

                // Subcategories are added first, so they precede streams in the list; each getInt
                // or getString throws if its key is absent.
                for (int i = 0; i < subCategories.length(); i++)
                {
                    JSONObject object = subCategories.getJSONObject(i);

                    Category category = new Category();
                    category.categoryId = object.getInt("id");
                    category.categoryName = object.getString("categoryName");
                    category.categoryIcon = object.getString("categoryIcon");

                    ChannelItem channel = new ChannelItem();
                    channel.category = category;

                    channels.add(channel);
                }

                for (int i = 0; i < streams.length(); i++)
                {
                    JSONObject object = streams.getJSONObject(i);

                    Stream stream = new Stream();
                    // The id is required but not kept
                    object.getInt("id");
                    stream.streamName = object.getString("streamName");
                    stream.streamIcon = object.getString("streamIcon");
                    stream.source = object.getString("source");

                    // streamInfo is optional; without it stream.streamInfo stays null and the
                    // player uses the default User-Agent.
                    if (object.has("streamInfo"))
                    {
                        JSONObject info = object.getJSONObject("streamInfo");

                        StreamInfo streamInfo = new StreamInfo();

                        // The isNull check keeps a JSON null from being read as text, so the field
                        // stays null for PlayerActivity's null tests.
                        if (info.has("userAgent") && !info.isNull("userAgent"))
                        {
                            streamInfo.userAgent = info.getString("userAgent");
                        }

                        if (info.has("type") && !info.isNull("type"))
                        {
                            streamInfo.type = info.getString("type");
                        }

                        if (info.has("referrer") && !info.isNull("referrer"))
                        {
                            streamInfo.referrer = info.getString("referrer");
                        }

                        stream.streamInfo = streamInfo;
                    }

                    ChannelItem channelItem = new ChannelItem();
                    channelItem.stream = stream;

                    channels.add(channelItem);
                }
            }
            catch (Exception e)
            {
                // Any network or parse failure stops the loops where they are, so items already
                // added remain in channels.
                Log.e("ChannelActivity", e.toString());
            }
            // The result is true whether or not an exception occurred, so onPostExecute always
            // builds the adapter from whatever was parsed.
            return true;
        }

        @Override
        public void onPostExecute(Boolean result)
        {
            if (result)
            {
                // Runs on the main thread after doInBackground returns; this is the task, passed
                // on to the select handler.
                channelAdapter = new ChannelAdapter(ChannelActivity.this, channels, new ChannelSelectHandler(this));
                recyclerView.setAdapter(channelAdapter);
            }
        }
    }
}
