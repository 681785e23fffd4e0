package com.zenteria.tv3lpc.droid2021;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import c.d.b.b.a.z.a.v2;
import c.d.b.b.a.z.a.w2;
import c.d.b.b.a.z.a.x;
import c.d.b.b.a.z.a.x2;
import c.d.b.b.a.z.a.y2;
import c.d.b.b.h.a.cv;
import c.d.b.b.h.a.d60;
import c.d.b.b.h.a.eg0;
import c.d.b.b.h.a.mw;
import c.d.b.b.h.a.tf0;
import c.d.b.b.h.a.uu;
import app.config.AppConfig;

import app.listener.CategorySelectHandler;
import app.listener.MainAdListener;
import app.adapter.CategoryAdapter;
import app.decoration.GridSpacingDecoration;
import app.model.Category;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zenteria.tv3lpc.droid2021.decoration.GridAutoFitLayoutManager;

import java.util.List;
import java.util.Objects;

/**
 * Shows the category grid from the "categories" extra and initializes the mobile ads SDK once.
 */
public class MainActivity extends AppCompatActivity
{
    public static final int DEFAULT_INDEX = 0;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        GridAutoFitLayoutManager gridLayoutManager = new GridAutoFitLayoutManager(this, 180);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addItemDecoration(new GridSpacingDecoration(2, AppConfig.dpToPixels(this, 5), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Mobile ads SDK initialization
        y2 settingManager = y2.a();
        Object initLock = settingManager.b;
        // Runs only the first time: once either flag is set, later calls leave this block. Flag d
        // is set while the lock is held, so a concurrent caller cannot start a second
        // initialization.
        initialization:
        {
            synchronized (initLock)
            {
                if (settingManager.d || settingManager.e)
                {
                    break initialization;
                }
                settingManager.d = true;
            }
            synchronized (settingManager.f)
            {
                try
                {
                    if (false)
                    {
                        throw (RemoteException) null;
                    }
                    settingManager.d(this);
                    settingManager.g.I2(new x2(settingManager));
                    settingManager.g.W3(new d60());
                    Objects.requireNonNull(settingManager.h);
                    Objects.requireNonNull(settingManager.h);
                }
                catch (RemoteException e)
                {
                    eg0.h("MobileAdsSettingManager initialization failed", e);
                }
                cv.c(this);
                // Depending on the SDK's flags, initialization runs on one of its executors or on
                // this thread. Leaving the labelled block avoids falling through to a second run.
                initializeOnThread:
                {
                    if ((Boolean) mw.a.e())
                    {
                        uu initFlag = cv.p8;
                        if ((Boolean) x.a.d.a(initFlag))
                        {
                            eg0.b("Initializing on bg thread");
                            tf0.a.execute(new v2(settingManager, this, null));
                            break initializeOnThread;
                        }
                    }
                    if ((Boolean) mw.b.e())
                    {
                        uu initFlag = cv.p8;
                        if ((Boolean) x.a.d.a(initFlag))
                        {
                            tf0.b.execute(new w2(settingManager, this, null));
                        }
                        else
                        {
                            eg0.b("Initializing on calling thread");
                            settingManager.c(this);
                        }
                    }
                    else
                    {
                        eg0.b("Initializing on calling thread");
                        settingManager.c(this);
                    }
                }
            }
        }

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        loadInterstitialAd();

        // Without a non-null "categories" extra, no adapter is set and the grid stays empty.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("categories"))
        {
            @SuppressWarnings("unchecked") List<Category> categories = (List<Category>) getIntent().getSerializableExtra("categories");

            if (categories != null)
            {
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
        public final MainActivity activity = MainActivity.this;
    }

    /**
     * Same load-and-retry flow as in ChannelActivity, but with MainActivity's ad listener.
     */
    public final void loadInterstitialAd()
    {
        String adUnitId = getString(R.string.init_ad_unit);
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadListener()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                interstitialAd = null;
                loadInterstitialAd();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad)
            {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new MainAdListener(this));
            }
        });
    }
}
