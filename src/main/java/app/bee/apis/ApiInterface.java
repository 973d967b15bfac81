/*
 * Declares the Retrofit HTTP calls the app makes to its backend, with paths resolved against the
 * base URL of the Retrofit instance that creates it. Most endpoints are form-encoded POSTs whose
 * fields are either named one by one or passed as a map. A few are multipart uploads for
 * registration and profile updates. Three are GETs, and one of those takes a full URL. Each method
 * returns a Call that the caller runs with execute or enqueue, and how the body becomes the
 * declared type depends on the converter set on that Retrofit instance.
 */
package app.bee.apis;

import app.bee.network.AuthUserBean;
import app.bee.network.BaseResponse;
import app.bee.network.BikeTypeBean;
import app.bee.network.BookingRequestBean;
import app.bee.network.ChatBean;
import app.bee.network.ChatListBean;
import app.bee.network.ChatModel;
import app.bee.network.ContactBean;
import app.bee.network.CurrentBookingBean;
import app.bee.network.DriverLocationBean;
import app.bee.network.GeodecodeBean;
import app.bee.network.HistoryBean;
import app.bee.network.NearByDriver;
import app.bee.network.NotificationBean;
import app.bee.network.PaymentAsBean;
import app.bee.network.PaymentBean;
import app.bee.network.PromoBean;
import app.bee.network.SavedAddressBean;
import app.bee.network.SavedContacts;

import com.google.gson.JsonElement;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiInterface {


    /**
     * Form-encoded, so the value is sent as social=value in the request body.
     */
    @FormUrlEncoded()
    @POST("User_api/do_social_login")
    Call<AuthUserBean> socialLogin(@Field("social") String social);

    /**
     * Three signUpApi overloads share the register_user path and differ only in how, or whether, a
     * file is sent. This one sends no file, and each text value travels as its own named multipart
     * part.
     */
    @Multipart
    @POST("User_api/register_user")
    Call<AuthUserBean> signUpApi(@Part("user_first_name") RequestBody firstName,
                                 @Part("user_last_name") RequestBody lastName,
                                 @Part("user_gender") RequestBody gender,
                                 @Part("user_country_code") RequestBody countryCode,
                                 @Part("user_mobile") RequestBody mobileNo,
                                 @Part("social_id") RequestBody socialId,
                                 @Part("latitude") RequestBody latitude,
                                 @Part("longitude") RequestBody longitude,
                                 @Part("user_device_type") RequestBody deviceType,
                                 @Part("user_device_token") RequestBody deviceToken,
                                 @Part("invite_by") RequestBody inviteBy);

    /**
     * Sends the file as a named RequestBody part placed before invite_by, so the part is named
     * file but carries no filename.
     */
    @Multipart
    @POST("User_api/register_user")
    Call<AuthUserBean> signUpApi(@Part("user_first_name") RequestBody firstName,
                                 @Part("user_last_name") RequestBody lastName,
                                 @Part("user_gender") RequestBody gender,
                                 @Part("user_country_code") RequestBody countryCode,
                                 @Part("user_mobile") RequestBody mobileNo,
                                 @Part("social_id") RequestBody socialId,
                                 @Part("latitude") RequestBody latitude,
                                 @Part("longitude") RequestBody longitude,
                                 @Part("user_device_type") RequestBody deviceType,
                                 @Part("user_device_token") RequestBody deviceToken,
                                 @Part("file") RequestBody file,
                                 @Part("invite_by") RequestBody inviteBy);


    @Multipart
    @POST("User_api/register_user")
    Call<AuthUserBean> signUpApi(@Part("user_first_name") RequestBody firstName,
                                 @Part("user_last_name") RequestBody lastName,
                                 @Part("user_gender") RequestBody gender,
                                 @Part("user_country_code") RequestBody countryCode,
                                 @Part("user_mobile") RequestBody mobileNo,
                                 @Part("social_id") RequestBody socialId,
                                 @Part("latitude") RequestBody latitude,
                                 @Part("longitude") RequestBody longitude,
                                 @Part("user_device_type") RequestBody deviceType,
                                 @Part("user_device_token") RequestBody deviceToken,
                                 @Part("invite_by") RequestBody inviteBy,
                                 @Part MultipartBody.Part file);

    /**
     * Map-based calls send each entry as a form field. Retrofit rejects a null key or value in the
     * map, so callers must fill every entry.
     */
    @FormUrlEncoded()
    @POST("User_api/user_login_otp")
    Call<AuthUserBean> loginOtp(@FieldMap Map<String, String> map);

    /**
     * Returns raw JSON as a JsonElement, leaving the caller to read fields by name.
     */
    @FormUrlEncoded()
    @POST("User_api/update_socket_id")
    Call<JsonElement> updateSocket(@FieldMap Map<String, String> map);

    @FormUrlEncoded()
    @POST("User_api/user_full_data")
    Call<AuthUserBean> getUserData(@FieldMap Map<String, String> map);

    @GET("User_api/get_promocodes")
    Call<PromoBean> getPromosList();

    @FormUrlEncoded()
    @POST("User_api/set_address")
    Call<BaseResponse> addAddress(@FieldMap Map<String, String> map);

    @FormUrlEncoded()
    @POST("User_api/get_fav_address_list")
    Call<SavedAddressBean> getSavedAddress(@Field("user_id") String userId);

    /**
     * The address id travels as fav_id. SavedAddressAdapter sends a row's user_address_id here and
     * checks the returned status for "success".
     */
    @FormUrlEncoded()
    @POST("User_api/delete_favourite_address")
    Call<BaseResponse> deleteSavedAddress(@Field("fav_id") String addressId);

    @FormUrlEncoded()
    @POST("User_api/add_user_contact")
    Call<BaseResponse> addContact(@FieldMap Map<String, String> map);

    @FormUrlEncoded()
    @POST("User_api/get_contact")
    Call<ContactBean> getContact(@Field("id") String id);

    @FormUrlEncoded()
    @POST("User_api/get_other_contact")
    Call<SavedContacts> getOtherContact(@FieldMap Map<String, String> map);

    /**
     * Returns the same SavedContacts type as getOtherContact.
     */
    @FormUrlEncoded()
    @POST("User_api/add_other_contact")
    Call<SavedContacts> addOtherContact(@FieldMap Map<String, String> map);

    @FormUrlEncoded()
    @POST("User_api/delete_contact")
    Call<BaseResponse> deleteContact(@Field("id") String id);

    @FormUrlEncoded()
    @POST("User_api/get_notification_list")
    Call<NotificationBean> getNotificationList(@Field("id") String userId);

    @FormUrlEncoded()
    @POST("User_api/ride_history")
    Call<HistoryBean> getHistoryByDate(@FieldMap Map<String, String> map);

    @FormUrlEncoded()
    @POST("User_api/get_list_payment")
    Call<PaymentBean> getPaymentList(@Field("user_id") String userId);

    /**
     * The driver id and the user id go as two separate form fields in one request.
     */
    @FormUrlEncoded()
    @POST("driver_api/driver_current_booking")
    Call<CurrentBookingBean> current_booking(@Field("driver_id") String driver_id, @Field("user_id") String user_id);

    @FormUrlEncoded()
    @POST("User_api/book_ride")
    Call<BookingRequestBean> bookingApi(@FieldMap Map<String, String> map);

    /**
     * Cancel and rating calls return only the shared BaseResponse, whose status and message the
     * caller reads.
     */
    @FormUrlEncoded()
    @POST("User_api/booking_cancel")
    Call<BaseResponse> cancelBooking(@FieldMap Map<String, String> map);

    @FormUrlEncoded()
    @POST("User_api/add_rating")
    Call<BaseResponse> doRating(@FieldMap Map<String, String> map);

    /**
     * Both profile-update methods share one path. This one has no image part, while
     * updateProfileWithImage adds a MultipartBody.Part as its last argument.
     */
    @Multipart
    @POST("User_api/update_user_profile")
    Call<AuthUserBean> updateProfileWithoutImage(@Part("user_id") RequestBody userId,
                                                 @Part("user_first_name") RequestBody firstName,
                                                 @Part("user_last_name") RequestBody lastName,
                                                 @Part("user_email") RequestBody email,
                                                 @Part("user_gender") RequestBody gender,
                                                 @Part("user_dob") RequestBody date,
                                                 @Part("user_country_code") RequestBody countryCode,
                                                 @Part("user_mobile") RequestBody userMobile);

    @Multipart
    @POST("User_api/update_user_profile")
    Call<AuthUserBean> updateProfileWithImage(@Part("user_id") RequestBody userId,
                                              @Part("user_first_name") RequestBody firstName,
                                              @Part("user_last_name") RequestBody lastName,
                                              @Part("user_email") RequestBody email,
                                              @Part("user_gender") RequestBody gender,
                                              @Part("user_dob") RequestBody date,
                                              @Part("user_country_code") RequestBody countryCode,
                                              @Part("user_mobile") RequestBody userMobile,
                                              @Part MultipartBody.Part userImage);

    @FormUrlEncoded()
    @POST("User_api/payment_request")
    Call<PaymentAsBean> paymentRequest(@FieldMap Map<String, String> map);

    @FormUrlEncoded()
    @POST("User_api/payment_success")
    Call<AuthUserBean> paymentSuccess(@FieldMap Map<String, String> map);

    @FormUrlEncoded()
    @POST("User_api/get_driver_location")
    Call<DriverLocationBean> getDriverLocation(@Field("driver_id") String driverId);


    @FormUrlEncoded()
    @POST("User_api/driver_near_by")
    Call<NearByDriver> getNearByDriver(@FieldMap Map<String, String> map);

    /**
     * Returns raw JSON, with the driver id and the booking id sent as two form fields.
     */
    @FormUrlEncoded()
    @POST("Driver_api/booking_request_reject")
    Call<JsonElement> rejectRequest(@Field("driver_id") String driverId,@Field("booking_id") String bookingId);

    /**
     * getChats, sendMessage and getChatList all post field maps under the Chat path and differ
     * only in their response type.
     */
    @FormUrlEncoded()
    @POST("Chat/get_msgs")
    Call<ChatBean> getChats(@FieldMap Map<String, String> map);


    @GET
    Call<GeodecodeBean>  getPlaceAddress(@Url String url);

    /**
     * Sends the code and the user id together, and reuses PromoBean, the type getPromosList also
     * returns.
     */
    @FormUrlEncoded()
    @POST("User_api/get_promocode")
    Call<PromoBean> checkPromo(@Field("promo_code") String code, @Field("user_id") String userID);

    @FormUrlEncoded()
    @POST("Chat/send_msg")
    Call<ChatModel> sendMessage(@FieldMap Map<String, String> map);

    @FormUrlEncoded()
    @POST("Chat/get_chat_user_list")
    Call<ChatListBean> getChatList(@FieldMap Map<String, String> map);


    /**
     * Returns a JsonElement rather than a typed bean, so callers parse the result themselves.
     */
    @FormUrlEncoded()
    @POST("User_api/check_payment_status")
    Call<JsonElement> checkPaymentRequest(@Field("id") String id);

    /**
     * Time and distance are both sent as strings, and their unit and format are left to the caller
     * and the server.
     */
    @FormUrlEncoded()
    @POST("User_api/get_avg_fare")
    Call<JsonElement> getEstimate(@Field("time") String time,@Field("distance") String distance);

    /**
     * Takes the same kind of field map as bookingApi and returns the same BookingRequestBean.
     */
    @FormUrlEncoded()
    @POST("User_api/schedule_ride")
    Call<BookingRequestBean> schedule_ride(@FieldMap Map<String, String> map);

    /**
     * A plain GET with no parameters, so it needs no user or booking data.
     */
    @GET("driver_api/get_vehicle_type")
    Call<BikeTypeBean> get_vehicle_type();


}
