/*
 * Retrofit service interface: each method describes one HTTP endpoint, and Retrofit builds an
 * implementation that turns a call into a request against the base URL set where the Retrofit
 * instance is built. Every method except getAdsList2 is a form-encoded POST whose @Field arguments
 * become name=value pairs in the request body. getAdsList2 is a GET with no parameters. Responses
 * are converted into DataModel or HelpModel by that instance's converter. A returned Call does
 * nothing until execute or enqueue is invoked, and each Call can run only once.
 */
package net.dalteto.appzuri.videostatusking.manager;

import net.dalteto.appzuri.videostatusking.models.DataModel;
import net.dalteto.appzuri.videostatusking.models.HelpModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("login")
    Call<DataModel> getLogin(@Field("mobile") String mobile, @Field("password") String password,
                             @Field("device_id") String device_id, @Field("device_type") String deviceType,@Field("imei") String imei);

    /**
     * Posts eight fields in the declared order, including the caller-supplied device_id,
     * device_type and imei.
     */
    @FormUrlEncoded
    @POST("registration")
    Call<DataModel> getRegistration(@Field("name") String name, @Field("mobile") String mobile,
                                    @Field("email") String email, @Field("password") String password,
                                    @Field("parent_code") String parent_code,
                                    @Field("device_id") String device_id, @Field("device_type") String device_type,@Field("imei") String imei);

    /**
     * Needs only the mobile number; unlike most endpoints below, it sends no secret field.
     */
    @FormUrlEncoded
    @POST("forgotPassword")
    Call<HelpModel> forgotPassword(@Field("mobile") String mobile);

    /**
     * Pairs the secret with the mobile number, as reSendOTP does, and adds the otp value.
     */
    @FormUrlEncoded
    @POST("verifyOTP")
    Call<HelpModel> verifyOTP(@Field("secret") String secret, @Field("otp") String otp,
                              @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("reSendOTP")
    Call<HelpModel> reSendOTP(@Field("secret") String secret, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("getInformation")
    Call<HelpModel> getInformation(@Field("secret") String secret);

    /**
     * The declared return type decides which model the converter fills: DataModel here, HelpModel
     * for getInformation.
     */
    @FormUrlEncoded
    @POST("getVersion")
    Call<DataModel> getVersion(@Field("secret") String secret);

    @FormUrlEncoded
    @POST("getUserReferral")
    Call<HelpModel> getUserNetwork(@Field("secret") String secret, @Field("referral_code") String referral_code);

    /**
     * user_id and level are strings, so numeric values must be converted by the caller before the
     * call.
     */
    @FormUrlEncoded
    @POST("getUserTaskList")
    Call<HelpModel> getUserTaskList(@Field("secret") String secret, @Field("user_id") String user_id,@Field("level") String level);

    @FormUrlEncoded
    @POST("contactHistory")
    Call<HelpModel> contactHistory(@Field("secret") String secret, @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("sendContact")
    Call<HelpModel> sendContact(@Field("secret") String secret, @Field("user_id") String user_id,
                                @Field("msg") String msg);

    @FormUrlEncoded
    @POST("getAdsList")
    Call<HelpModel> getAdsList(@Field("secret") String secret, @Field("user_id") String user_id);

    @GET("getAdsList2")
    Call<HelpModel> getAdsList2();

    @FormUrlEncoded
    @POST("paymentHistory")
    Call<HelpModel> paymentHistory(@Field("secret") String secret, @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("getTotalTaskList")
    Call<HelpModel> getTotalTaskList(@Field("secret") String secret);

    /**
     * Takes an oauth_id and provider in place of a password, but otherwise sends the registration
     * fields and returns DataModel like login and registration.
     */
    @FormUrlEncoded
    @POST("socialUsers")
    Call<DataModel> socialUsers(@Field("oauth_id") String oauth_id, @Field("provider") String provider,
                                @Field("name") String name, @Field("mobile") String mobile,
                                @Field("email") String email, @Field("parent_code") String parent_code,
                                @Field("device_id") String device_id, @Field("device_type") String device_type,@Field("imei") String imei);

    /**
     * Identifies one task by level and index and reports its type and status. All six values are
     * sent as strings.
     */
    @FormUrlEncoded
    @POST("updateTaskStatus")
    Call<DataModel> updateTaskStatus(@Field("secret") String secret, @Field("user_id") String user_id,
                                     @Field("level") String level, @Field("index") String index,
                                     @Field("type") String type, @Field("status") String status);

    @FormUrlEncoded
    @POST("getNews")
    Call<HelpModel> getNews(@Field("secret") String secret);

    /**
     * This endpoint and setProProfile send user_id without the secret field.
     */
    @FormUrlEncoded
    @POST("isAppPro")
    Call<HelpModel> isAppPro(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("setProProfile")
    Call<HelpModel> setProProfile(@Field("user_id") String user_id, @Field("mobile") String mobile,
                                  @Field("parent_code") String parent_code, @Field("imei") String imei);

    @FormUrlEncoded
    @POST("getWalletInfo")
    Call<DataModel> getWalletInfo(@Field("secret") String secret,
                                @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("getPaymentMethodHelp")
    Call<HelpModel> getPaymentMethodHelp(@Field("secret") String secret);

    @FormUrlEncoded
    @POST("getPaymentMethod")
    Call<HelpModel> getPaymentMethod(@Field("secret") String secret);

    /**
     * The amount is sent as a string together with the chosen payment_method_id and mobile.
     */
    @FormUrlEncoded
    @POST("paymentRequest")
    Call<HelpModel> paymentRequest(@Field("secret") String secret,
                                   @Field("user_id") String user_id, @Field("payment_method_id") String payment_method_id,
                                   @Field("mobile") String mobile, @Field("amount") String amount);
}
