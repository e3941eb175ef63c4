/*
 * Application subclass that prepares process-wide state at startup: push notification setup, the
 * preference store, a Retrofit client for the ad server, and a single shared interstitial ad.
 * onCreate must finish first, because the static helpers use the fields it fills (instance,
 * apiInterface, ad). The two ad-id fetches run asynchronously and save the server's ad unit codes
 * into PreferenceManager, where banner, interstitial and video code can read them later. getAdsId
 * also stores unread and news counters in static fields.
 */
package net.dalteto.appzuri.videostatusking;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.onesignal.OneSignal;

import java.security.MessageDigest;
import java.util.List;

import net.dalteto.appzuri.videostatusking.interfaces.AdsCloseListeners;
import net.dalteto.appzuri.videostatusking.manager.ApiInterface;
import net.dalteto.appzuri.videostatusking.manager.HandleAdsListerner;
import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;
import net.dalteto.appzuri.videostatusking.manager.Utils;
import net.dalteto.appzuri.videostatusking.models.Data;
import net.dalteto.appzuri.videostatusking.models.HelpModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class App extends Application {
    /**
     * Set in onCreate; getInstance and hasNetwork return or use it, so they need onCreate to have
     * run.
     */
    private static App instance;
    /**
     * The one interstitial shared by loadAds and showAds; it is created in onCreate, so those
     * methods must only be called after that.
     */
    private static InterstitialAd ad;
    /**
     * Filled from a successful getAdsId response; stays 0 until then.
     */
    public static int unreadMessage;
    public static int today_news;

    /**
     * Built in onCreate before getAppAdsId or getAdsId run, since both enqueue calls through it.
     */
    public static ApiInterface apiInterface;

    Retrofit retrofit = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers these devices with the Facebook Audience Network SDK so they receive test ads.
        AdSettings.addTestDevice("915b6d390b57346380eda86ec5f7527f");
        AdSettings.addTestDevice("6df1b4cd2b6bcab69fb8ecae34896535");

        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // Must precede every PreferenceManager.getInstance call below.
        PreferenceManager.init(this);

        // Lenient parsing accepts slightly malformed JSON that strict Gson would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Utils.getText("aHR0cDovL3BhbmVsLmFwcC1tb3pvLmNvbS92aWRlby1zdGF0dXMta2luZy9ibi9ibjIyLw=="))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        apiInterface = retrofit.create(ApiInterface.class);

        instance = this;
        Timber.i("Creating our Application");

        // App-wide ad ids are fetched on every start, with no user data.
        getAppAdsId(this);

        // "Invalid" serves as the "not stored" value, so per-user ad ids are only requested once a
        // secret code exists.
        if(!PreferenceManager.getInstance().getSecreteCode().equals("Invalid")){
            getAdsId(this, PreferenceManager.getInstance().getSecreteCode(), PreferenceManager.getInstance().getUserId(),  new HandleAdsListerner(){

                @Override
                public void onClick(boolean isLoaded) {
                    if (!isLoaded) {
                        Toast.makeText(App.this, "Ads failed to Loaded", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }


        // Enqueued Retrofit callbacks run on the main thread after onCreate returns. The id read
        // here is therefore whatever preferences held before this start. The ad is not loaded yet;
        // loadAds does that.
        ad = new InterstitialAd(this);
        ad.setAdUnitId(PreferenceManager.getInstance().getAppInterstitialId());

        App.this.printHashKey(this);
    }


    /**
     * Takes a SHA digest of each signing certificate, Base64-encodes it and logs it under tag KEY.
     * Any exception is swallowed.
     */
    public void printHashKey(Context pContext) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i("KEY", "printHashKey() Hash Key: " + hashKey);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts an async load of the shared interstitial; the listener set in showAds calls this
     * again after each close.
     */
    public static void loadAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        ad.loadAd(adRequest);
    }

    /**
     * If the ad is ready it is shown and onClose comes only when it closes. Otherwise onClose runs
     * at once. Each call replaces the previous AdListener.
     */
    public static void showAds(final AdsCloseListeners listeners) {
        if(ad.isLoaded()){
            ad.show();
        }else{
            listeners.onClose();
        }
        // Setting the listener after show still works, because the close event arrives later.
        // Closing reloads the ad so the next showAds can display it.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAds();
                listeners.onClose();
                super.onAdClosed();
            }
        });
    }


    public static App getInstance() {
        return instance;
    }

    /**
     * Needs instance, which exists only after onCreate.
     */
    public static boolean hasNetwork() {
        return instance.checkIfHasNetwork();
    }

    public boolean checkIfHasNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A null result means no active network, reported as false.
        return (networkInfo != null && networkInfo.isConnected());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }



    /**
     * Does nothing, and never calls the listener, unless a mobile number is stored. Otherwise the
     * listener gets true after a successful response and false on a server error or request
     * failure.
     */
    public static void getAdsId(final Context context, String secrets, String userId, final HandleAdsListerner listerner) {
        final PreferenceManager preferenceManager = PreferenceManager.getInstance();

        String mobile = preferenceManager.getMobileNumber();

        Log.e("ADS", "getAdsId: " + secrets );

        if (!mobile.equals("Invalid")) {
            apiInterface.getAdsList(secrets, userId).enqueue(new Callback<HelpModel>() {
                @Override
                public void onResponse(Call<HelpModel> call, Response<HelpModel> response) {
                    HelpModel model = response.body();
                    // An HTTP error status leaves no body; it is shown as a failed load.
                    if (model == null) {
                        // Routing through onFailure gives the same toast and onClick(false) as a
                        // network failure.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // getError() false means success; true means the server's message is shown
                    // instead.
                    if (!model.getError()) {
                        App.unreadMessage = model.getUnread_contact();
                        App.today_news = model.getTodayNews();
                        List<Data> ads = model.getData();
                        // Entries are applied in order, so a later entry of the same type
                        // overwrites an earlier one.
                        for (int i = 0; i < ads.size(); i++) {
                            Data ad = ads.get(i);

                            // An active entry stores its code with backslashes removed, e.g. a\/b
                            // becomes a/b. Types other than the three below are ignored.
                            if (ad.getIsActive().equals("1")) {

                                switch (ad.getType()) {

                                    case "banner":
                                        preferenceManager.setBannerId(ad.getCode().replace("\\", ""));
                                        break;


                                    case "interstitial":
                                        preferenceManager.setInterstitialId(ad.getCode().replace("\\", ""));
                                        break;


                                    case "video":
                                        preferenceManager.setVideoAdId(ad.getCode().replace("\\", ""));
                                        break;
                                }


                            } else {

                                // An inactive entry stores "0" for its type.
                                switch (ad.getType()) {
                                    case "banner":
                                        preferenceManager.setBannerId("0");
                                        break;


                                    case "interstitial":
                                        preferenceManager.setInterstitialId("0");
                                        break;


                                    case "video":
                                        preferenceManager.setVideoAdId("0");
                                        break;
                                }

                            }

                        }
                        // Reported after every entry has been saved, including when the list is
                        // empty.
                        listerner.onClick(true);
                    } else {
                        Toast.makeText(context, model.getMsg(), Toast.LENGTH_SHORT).show();
                        listerner.onClick(false);
                    }
                }

                @Override
                public void onFailure(Call<HelpModel> call, Throwable t) {
                    Toast.makeText(context, "Data not loaded please try again", Toast.LENGTH_SHORT).show();
                    listerner.onClick(false);
                }
            });
        }
    }





    /**
     * Same parsing as getAdsId, but it needs no stored data. It writes the App-prefixed banner and
     * interstitial ids, ignores video entries and notifies nobody.
     */
    public static void getAppAdsId(final Context context) {


        apiInterface.getAdsList2().enqueue(new Callback<HelpModel>() {
            @Override
            public void onResponse(Call<HelpModel> call, Response<HelpModel> response) {
                HelpModel model = response.body();
                // A missing body, as on an HTTP error status, is handled as a failure.
                if (model == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (!model.getError()) {
                    List<Data> ads = model.getData();
                    for (int i = 0; i < ads.size(); i++) {
                        Data ad = ads.get(i);

                        // Active entries store the code with backslashes stripped; inactive ones
                        // store "0".
                        if (ad.getIsActive().equals("1")) {

                            switch (ad.getType()) {
                                case "banner":
                                    PreferenceManager.getInstance().setAppBannerId(ad.getCode().replace("\\", ""));
                                    break;
                                case "interstitial":
                                    PreferenceManager.getInstance().setAppInterstitialId(ad.getCode().replace("\\", ""));
                                    break;
                                case "video":
                                    break;
                            }
                        } else {

                            switch (ad.getType()) {
                                case "banner":
                                    PreferenceManager.getInstance().setAppBannerId("0");
                                    break;
                                case "interstitial":
                                    PreferenceManager.getInstance().setAppInterstitialId("0");
                                    break;
                                case "video":
                                    break;
                            }

                        }

                    }

                } else {
                    Toast.makeText(context, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HelpModel> call, Throwable t) {
                // Failure only shows a toast; stored ids are left unchanged.
                Toast.makeText(context, "Data not loaded please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
