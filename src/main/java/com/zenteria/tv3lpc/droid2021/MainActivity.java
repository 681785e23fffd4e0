/*
 * Shows the top-level categories in a grid. onCreate sets up the same spaced grid as the channel
 * screen and runs a one-time Mobile Ads SDK initialization. It then loads a banner and a
 * self-retrying interstitial, and fills the grid from the Serializable category list passed in the
 * categories extra. Choosing a category goes through CategorySelectHandler, which is given this
 * activity.
 */
package com.zenteria.tv3lpc.droid2021;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.config.AppConfig;

import app.listener.CategorySelectHandler;
import app.listener.MainAdListener;
import app.adapter.CategoryAdapter;
import app.decoration.GridSpacingDecoration;
import app.model.Category;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.BackgroundInitializer;
import com.google.android.gms.ads.internal.client.ClientSettings;
import com.google.android.gms.ads.internal.client.InitializationListener;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import com.google.android.gms.ads.internal.client.SerialInitializer;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.AdapterRegistry;
import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.InitSwitch;
import com.zenteria.tv3lpc.droid2021.decoration.GridAutoFitLayoutManager;

import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity
{
    public static final int DEFAULT_INDEX = 0;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        GridAutoFitLayoutManager gridLayoutManager = new GridAutoFitLayoutManager(this, 180);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addItemDecoration(new GridSpacingDecoration(2, AppConfig.dpToPixels(this, 5), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Mobile ads SDK initialization
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Runs only the first time: once either flag is set, later calls leave this block.
        // isInitializing is set while the lock is held, so a concurrent caller cannot start a
        // second initialization.
        initialization:
        {
            // Two locks keep the quick flag check apart from the slower client setup, which runs
            // under clientLock.
            synchronized (settingManager.lock)
            {
                if (settingManager.isInitializing || settingManager.isInitialized)
                {
                    break initialization;
                }
                settingManager.isInitializing = true;
            }
            synchronized (settingManager.clientLock)
            {
                try
                {
                    // Each call here can throw RemoteException; the first one to do so skips the
                    // remaining calls and is logged, and the flag loading and initialization below
                    // still run.
                    settingManager.prepareClient(this);
                    settingManager.client.setInitializationListener(new InitializationListener(settingManager));
                    settingManager.client.setAdapterRegistry(new AdapterRegistry());
                    Objects.requireNonNull(settingManager.requestConfiguration);
                    Objects.requireNonNull(settingManager.requestConfiguration);
                }
                catch (RemoteException e)
                {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                AdsFlags.load(this);
                initializeOnThread:
                {
                    // The background executor is used only when both the BACKGROUND switch and the
                    // executor flag are on. Otherwise the SERIAL switch with the flag picks the
                    // serial executor, and every other case initializes on this thread. For
                    // example, BACKGROUND on with the flag off falls through to the SERIAL test,
                    // and SERIAL on with the flag off runs initialize here.
                    if (InitSwitch.BACKGROUND.get())
                    {
                        if (ClientSettings.instance.flags.get(AdsFlags.INITIALIZE_ON_EXECUTOR))
                        {
                            AdsLog.info("Initializing on bg thread");
                            AdsExecutors.BACKGROUND.execute(new BackgroundInitializer(settingManager, this, null));
                            // Leaving the label skips the serial and calling-thread paths, so only
                            // one initializer runs.
                            break initializeOnThread;
                        }
                    }
                    if (InitSwitch.SERIAL.get())
                    {
                        if (ClientSettings.instance.flags.get(AdsFlags.INITIALIZE_ON_EXECUTOR))
                        {
                            AdsExecutors.SERIAL.execute(new SerialInitializer(settingManager, this, null));
                        }
                        else
                        {
                            AdsLog.info("Initializing on calling thread");
                            settingManager.initialize(this);
                        }
                    }
                    else
                    {
                        AdsLog.info("Initializing on calling thread");
                        settingManager.initialize(this);
                    }
                }
            }
        }

        // The banner and interstitial are requested after the SDK setup above, whichever thread
        // that setup ran on.
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        loadInterstitialAd();

        // Without the extra, or with a null list, no adapter is set and the grid stays empty.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("categories"))
        {
            @SuppressWarnings("unchecked") List<Category> categories = (List<Category>) getIntent().getSerializableExtra("categories");

            if (categories != null)
            {
                // The adapter and the handler both receive this activity; unlike ChannelActivity,
                // this screen has no search filter.
                CategoryAdapter categoryAdapter = new CategoryAdapter(this, categories, new CategorySelectHandler(this));
                recyclerView.setAdapter(categoryAdapter);
            }
        }
    }

    /**
     * The interstitial load callback; its activity is the screen that asked for the ad.
     */
    public class InterstitialLoadListener extends InterstitialAdLoadCallback
    {
        /**
         * Gives code that receives this callback object a route back to the outer activity.
         */
        public final MainActivity activity = MainActivity.this;
    }

    public final void loadInterstitialAd()
    {
        String adUnitId = getString(R.string.init_ad_unit);
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadListener()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                // A failed load drops the old ad and starts a new request at once, repeating until
                // one loads.
                interstitialAd = null;
                loadInterstitialAd();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad)
            {
                interstitialAd = ad;
                // Here this is the load listener, whose activity field leads back to this screen.
                interstitialAd.setFullScreenContentCallback(new MainAdListener(this));
            }
        });
    }
}
