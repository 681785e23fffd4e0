/*
 * Runs the startup chain before any content screen opens. It checks the installed package name
 * against a value from the native library, then, if a network is active, runs three background
 * tasks in turn. CheckInfoTask reads an info JSON into AppConfig and compares its version code
 * with the installed one. LoginTask posts a key and stores the returned credentials and user agent
 * in AppConfig. LoadCategoriesTask posts those credentials and fills the categories list. Each
 * task starts the next from onPostExecute on the main thread, so every request after the first
 * relies on static AppConfig fields set by the one before, and any failure shows an indefinite
 * Snackbar with a retry listener.
 */
package com.zenteria.tv3lpc.droid2021;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppConfig;

import app.listener.SplashLoadClickListener;
import app.listener.SplashWebsiteClickListener;
import app.listener.SplashTaskClickListener;
import app.listener.SplashReloadClickListener;
import app.listener.SplashStartClickListener;

import app.model.Category;

import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Filled only by LoadCategoriesTask and handed to MainActivity as a Serializable extra.
     */
    public List<Category> categories;
    /**
     * Anchor view for every Snackbar shown here; it stays null if the package check fails, but no
     * task runs in that case.
     */
    public LinearLayout rootLayout;
    /**
     * Starts at 609 and is overwritten by droidAppVersionCode once the info JSON parses, so only
     * the server value is compared with the installed version.
     */
    public int latestVersionCode = 609;

    /**
     * Static copies of string resources, set in each onCreate so other classes can read them
     * without a Context; they stay null until a SplashActivity has been created.
     */
    public static String appName;
    public static String adMobAppId;
    public static String bannerAdUnit;
    public static String initAdUnit;

    static {
        // The static block loads the library once per class load, before PN, Key or UserAgent can
        // be called.
        System.loadLibrary("dek");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        appName = getString(R.string.app_name);
        adMobAppId = getString(R.string.adMob_app_id);
        bannerAdUnit = getString(R.string.banner_ad_unit);
        initAdUnit = getString(R.string.init_ad_unit);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(appName);
        }

        // The expected package name comes Base64-encoded from the native library
        if (!getPackageName().equals(new String(Base64.decode(PN(), Base64.DEFAULT)))) {
            // On a mismatch the activity opens an external view and returns without finishing, so
            // no network task starts and categories and rootLayout stay null.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming-app.example")));
            return;
        }

        categories = new ArrayList<>();
        rootLayout = findViewById(R.id.splashActivity);

        // getActiveNetworkInfo returns null when no network is active, which the null check treats
        // as offline; the offline retry listener gets the activity rather than a task.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) new CheckInfoTask().execute();
        else Snackbar.make(rootLayout, getString(R.string.noNetworkAvailable), Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.Retry), new SplashStartClickListener(this)).show();
    }

    /**
     * Fetches the info JSON with a GET and returns "update" only when the server version code is
     * higher than the installed versionCode; every other outcome, exceptions included, returns
     * null. If parsing fails after apiUrl is set, the result is still null and onPostExecute goes
     * on to login.
     */
    public class CheckInfoTask extends AsyncTask<Void, Void, String> {
        /**
         * Lets the listeners, which receive this task, reach the outer activity.
         */
        public final SplashActivity activity = SplashActivity.this;

        @Override
        public String doInBackground(Void ... aVoid) {
            try {
                URL url = new URL(AppConfig.infoUrl);
                StringBuilder sb = new StringBuilder();
                HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
                httpConn.setReadTimeout(30000);
                httpConn.setConnectTimeout(30000);
                httpConn.setRequestMethod("GET");
                InputStreamReader in = new InputStreamReader(httpConn.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(in);
                String line;
                while ((line = bufferedReader.readLine()) != null) sb.append(line);
                in.close();
                bufferedReader.close();
                httpConn.disconnect();

                JSONObject json = new JSONObject(sb.toString().trim());
                AppConfig.apiUrl = json.getString("apiUrl");
                // isNull is true for an absent key or a JSON null, and in both cases the current
                // AppConfig value is left as it is.
                if (!json.isNull("onMatchCategoryId")) AppConfig.onMatchCategoryId = json.getInt("onMatchCategoryId");
                latestVersionCode = json.getInt("droidAppVersionCode");
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                // Example: a server code of 610 against an installed 609 returns "update"; an
                // equal or lower code falls through to null and the login path.
                if (latestVersionCode > packageInfo.versionCode) return "update";
            } catch (Exception e) {
                Log.e("SplashActivity", e.toString());
            }
            return null;
        }
        @Override
        public void onPostExecute(String result){
            // A null result means either no update or a failed request; apiUrl being set is what
            // tells the two apart.
            if (result != null && result.equalsIgnoreCase("update")) {
                Snackbar.make(rootLayout, getString(R.string.newVersion), Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.update), new SplashWebsiteClickListener(this)).show();
            } else {
                // apiUrl is static, so a value left by an earlier successful run lets a failed
                // request still proceed to login.
                if (AppConfig.apiUrl != null) new LoginTask().execute();
                else Snackbar.make(rootLayout, getString(R.string.dataError), Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.Retry), new SplashTaskClickListener(this)).show();
            }
        }
    }

    /**
     * Posts the decoded native key to apiUrl/login and stores userName, password and userAgent in
     * AppConfig; it returns true only after all three are read.
     */
    public class LoginTask extends AsyncTask<Void, Void, Boolean> {
        public final SplashActivity activity = SplashActivity.this;

        @Override
        public Boolean doInBackground(Void ... aVoid) {
            try {
                URL url = new URL(AppConfig.apiUrl + "/login");
                StringBuilder sb = new StringBuilder();
                HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
                httpConn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                httpConn.setRequestProperty("Accept","application/json");
                // Only this request takes its User-Agent from the native library; later requests
                // use the userAgent returned here.
                httpConn.setRequestProperty("User-Agent", new String(Base64.decode(UserAgent(), Base64.DEFAULT)));
                httpConn.setReadTimeout(30000);
                httpConn.setConnectTimeout(30000);
                httpConn.setRequestMethod("POST");
                httpConn.setDoInput(true);
                httpConn.setDoOutput(true);
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("key",new String(Base64.decode(Key(), Base64.DEFAULT)));
                DataOutputStream os = new DataOutputStream(httpConn.getOutputStream());
                os.writeBytes(jsonParam.toString());
                os.flush();
                os.close();
                InputStreamReader in = new InputStreamReader(httpConn.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(in);
                String line;
                while ((line = bufferedReader.readLine()) != null) sb.append(line);
                in.close();
                bufferedReader.close();
                httpConn.disconnect();

                JSONObject json = new JSONObject(sb.toString().trim());
                AppConfig.userName = json.getString("userName");
                AppConfig.password = json.getString("password");
                AppConfig.userAgent = json.getString("userAgent");

                return true;
            } catch (Exception e) {
                Log.e("SplashActivity", e.toString());
            }
            return false;
        }
        @Override
        public void onPostExecute(Boolean isSuccess){
            // doInBackground returns a boolean literal on every path, so unboxing isSuccess cannot
            // throw.
            if (!isSuccess) Snackbar.make(rootLayout, getString(R.string.dataError), Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.Retry), new SplashReloadClickListener(this)).show();
            else {
                // With no match category set, the categories load next; otherwise the id goes
                // straight to ChannelActivity and the splash finishes without the categories
                // request.
                if (AppConfig.onMatchCategoryId == null) new LoadCategoriesTask().execute();
                else {
                    Intent intent = new Intent(SplashActivity.this, ChannelActivity.class);
                    intent.putExtra("categoryId", AppConfig.onMatchCategoryId);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * Posts the key and the stored credentials to apiUrl/categories and appends one Category per
     * array element; it depends on LoginTask having filled AppConfig first.
     */
    public class LoadCategoriesTask extends AsyncTask<Void, Void, Boolean> {
        public final SplashActivity activity = SplashActivity.this;

        @Override
        public Boolean doInBackground(Void ... aVoid) {
            try {
                URL url = new URL(AppConfig.apiUrl + "/categories");
                StringBuilder sb = new StringBuilder();
                HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
                httpConn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                httpConn.setRequestProperty("Accept","application/json");
                httpConn.setRequestProperty("User-Agent", AppConfig.userAgent);
                httpConn.setReadTimeout(30000);
                httpConn.setConnectTimeout(30000);
                httpConn.setRequestMethod("POST");
                httpConn.setDoInput(true);
                httpConn.setDoOutput(true);
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("key",new String(Base64.decode(Key(), Base64.DEFAULT)));
                jsonParam.put("userName", AppConfig.userName);
                jsonParam.put("password", AppConfig.password);
                DataOutputStream os = new DataOutputStream(httpConn.getOutputStream());
                // The body is encoded as UTF-8 to match the charset given in Content-Type.
                os.write(jsonParam.toString().getBytes("UTF-8"));
                os.flush();
                os.close();
                InputStreamReader in = new InputStreamReader(httpConn.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(in);
                String line;
                while ((line = bufferedReader.readLine()) != null) sb.append(line);
                in.close();
                bufferedReader.close();
                httpConn.disconnect();

                JSONArray json = new JSONArray(sb.toString().trim());
                for(int i = 0; i < json.length(); i++) {
                    JSONObject object = json.getJSONObject(i);
                    Category category = new Category();
                    category.categoryId = object.getInt("id");
                    category.categoryName = object.getString("categoryName");
                    category.categoryIcon = object.getString("categoryIcon");
                    // If a later element fails to parse, entries already added stay in the list
                    // even though the task reports failure.
                    categories.add(category);
                }
                return true;
            } catch (Exception e) {
                Log.e("SplashActivity", e.toString());
            }
            return false;
        }
        @Override
        public void onPostExecute(Boolean isSuccess){
            if (!isSuccess) Snackbar.make(rootLayout, getString(R.string.dataError), Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.Retry), new SplashLoadClickListener(this)).show();
            else {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                // The cast holds because categories is the ArrayList created in onCreate, which is
                // Serializable.
                bundle.putSerializable("categories", (Serializable) categories);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }
    }

    // Native values, returned Base64-encoded
    public static native String PN();
    /**
     * Key feeds both POST bodies and UserAgent only the login header, each decoded with
     * Base64.DEFAULT before use.
     */
    public static native String Key();
    public static native String UserAgent();
}
