/*
 * Process-wide holder for user and ad settings kept in the app's default SharedPreferences. init
 * must run first, because getInstance only returns the static field, which is null before then.
 * Each setter writes one key through a shared editor and applies it. Each getter reads straight
 * from the preferences and returns a fixed default when the key is absent.
 */
package net.dalteto.appzuri.videostatusking.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    /**
     * Replaced on every init call; earlier references still work because each instance wraps the
     * same default preferences file.
     */
    private static PreferenceManager instance;
    /**
     * Reused by every setter. Each put is followed by apply, which updates memory at once and
     * writes to disk in the background.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    public static void init(Context context){
        instance = new PreferenceManager(context);
    }

    public static PreferenceManager getInstance(){
        return instance;
    }

    private PreferenceManager(Context context){
        preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.apply();
    }

    public void setMobileNumber(String mobileNumber){
        editor.putString("mobile",mobileNumber).apply();
    }
    /**
     * Defaults differ by key: "Invalid" for mobile, email, referral code and secrete; "0" for id,
     * second and all ad ids; "Admin" for user name; and 0 for the two int flags. Callers must
     * compare against these values to detect a missing entry.
     */
    public String getMobileNumber(){
        return preferences.getString("mobile","Invalid");
    }

    public void setReferralCode(String refCode){
        editor.putString("referral_code",refCode).apply();
    }
    public String getEmail(){
        return preferences.getString("email","Invalid");
    }
    public void setEmail(String email){
        editor.putString("email",email).apply();
    }
    public String getReferralCode(){
        return preferences.getString("referral_code","Invalid");
    }

    public void setUserId(String userId){
        editor.putString("id",userId).apply();
    }

    /**
     * A missing id reads as the string "0", never null.
     */
    public String getUserId(){
        return preferences.getString("id","0");
    }

    public void setUserName(String userName){
        editor.putString("userName",userName).apply();
    }

    public String getUserName(){
        return preferences.getString("userName","Admin");
    }

    public void setSecreteCode(String secrete){
        editor.putString("secrete",secrete).apply();
    }

    public String getSecreteCode(){
        return preferences.getString("secrete","Invalid");
    }

    public void setViewFlag(int flag){
        editor.putInt("viewFlag",flag).apply();
    }

    public int getViewFlag(){
        return preferences.getInt("viewFlag",0);
    }

    public void setTaskFlag(int flag){
        editor.putInt("taskFlag",flag).apply();
    }

    /**
     * Stored as a string rather than an int, with "0" when absent.
     */
    public String getSecond(){
        return preferences.getString("second","0");
    }

    public void setSecond(String second){
        editor.putString("second",second).apply();
    }

    public int getTaskFlag(){
        return preferences.getInt("taskFlag",0);
    }

    public void setVideoID(String videoId){
        editor.putString("videoId",videoId).apply();
    }

    public String getVideoId(){
        return preferences.getString("videoId","0");
    }

    public void setBannerId(String bannerId){
        editor.putString("bannerId",bannerId).apply();
    }

    public String getBannerId(){
        return preferences.getString("bannerId","0");
    }

    public void setInterstitialId(String interstitialId){
        editor.putString("interstitialId",interstitialId).apply();
    }

    public String getInterstitialId(){
        return preferences.getString("interstitialId","0");
    }

    public void setVideoAdId(String videoAdId){
        editor.putString("videoAdId",videoAdId).apply();
    }

    public String getVideoAdId(){
        return preferences.getString("videoAdId","0");
    }

    /**
     * The key appbannerId is distinct from bannerId, so the two banner ids are stored separately;
     * the same holds for appinterstitialId versus interstitialId.
     */
    public void setAppBannerId(String appBannerId){
        editor.putString("appbannerId",appBannerId).apply();
    }

    public String getAppBannerId(){
        return preferences.getString("appbannerId","0");
    }

    public void setAppInterstitialId(String appInterstitialId){
        editor.putString("appinterstitialId",appInterstitialId).apply();
    }

    public String getAppInterstitialId(){
        return preferences.getString("appinterstitialId","0");
    }
}
