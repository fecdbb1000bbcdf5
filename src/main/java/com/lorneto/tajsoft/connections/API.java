/*
 * Declares the backend calls as a Retrofit service interface. Each method maps to one relative
 * path, and Retrofit turns its arguments into query parameters, form fields, multipart parts or
 * headers. Every method carries the same three fixed headers, one of which (Cache-Control:
 * max-age=0) asks any cache to revalidate rather than reuse a stored response. Calls made for a
 * signed-in user also pass a per-user token as a header. Nothing is sent until the returned Call
 * is executed or enqueued, and a Call runs only once, so a retry needs clone().
 */
package com.lorneto.tajsoft.connections;

import com.lorneto.tajsoft.connections.response.BankAccountListResponse;
import com.lorneto.tajsoft.connections.response.BaseResponse;
import com.lorneto.tajsoft.connections.response.CardListResponse;
import com.lorneto.tajsoft.connections.response.CardOrderListResponse;
import com.lorneto.tajsoft.connections.response.ChatListResponse;
import com.lorneto.tajsoft.connections.response.CouponResponse;
import com.lorneto.tajsoft.connections.response.IdResponse;
import com.lorneto.tajsoft.connections.response.KeyValueListResponse;
import com.lorneto.tajsoft.connections.response.LoginResponse;
import com.lorneto.tajsoft.connections.response.NewsListResponse;
import com.lorneto.tajsoft.connections.response.NotificationListResponse;
import com.lorneto.tajsoft.connections.response.PagedItemsResponse;
import com.lorneto.tajsoft.connections.response.PagedListResponse;
import com.lorneto.tajsoft.connections.response.PagedRepliesResponse;
import com.lorneto.tajsoft.connections.response.PaymentOptionsResponse;
import com.lorneto.tajsoft.connections.response.PaymentSummaryResponse;
import com.lorneto.tajsoft.connections.response.TransactionListResponse;
import com.lorneto.tajsoft.connections.response.UploadResponse;
import com.lorneto.tajsoft.connections.response.VoucherListResponse;
import com.lorneto.tajsoft.connections.response.WalletItemsResponse;
import com.lorneto.tajsoft.connections.response.WithdrawalResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Collection of endpoints (OR APIs!) on the server.
 */
public interface API {

    /**
     * No token header here, so this lookup can run before sign-in; gameid is a primitive int and
     * is therefore always present in the query, even when it is 0.
     */
    @GET("get_sub_cat")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<WalletItemsResponse> getSubCat(@Query("gameid") int gameid);

    /**
     * Form-encoded POST: the phone travels in the request body, not the URL, and Retrofit drops a
     * null phone from the body instead of posting it empty.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("register")
    Call<LoginResponse> doRegister(@Field("phone") String phone);

    /**
     * Overload of doLogin that targets login rather than password_login and returns the plain
     * BaseResponse; Java picks between the two by argument count, so changing either parameter
     * list can silently move a call site to the other endpoint.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("login")
    Call<BaseResponse> doLogin(@Field("phone") String phone);

    /**
     * Country, country code and firebaseid go alongside the password; any of them passed as null
     * is left out of the form body rather than posted as an empty value.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("password_login")
    Call<LoginResponse> doLogin(@Field("phone") String phone, @Field("password") String password, @Field("country") String country, @Field("country_code") String countryCode,@Field("firebaseid")String firebaseid);

    /**
     * Nothing in this interface compares password and passConfirm; both are posted exactly as
     * given, and deviceType and systemVersion are free strings with no format enforced here.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("check_otp")
    Call<LoginResponse> checkOTP(@Field("phone") String phone, @Field("otp") String otp, @Field("name") String name,
                                 @Field("email") String email, @Field("password") String password, @Field("passConfirm") String passConfirm, @Field("firebaseid") String firebaseid, @Field("device_type") String deviceType, @Field("system_version") String systemVersion);

    /**
     * Same OTP check shape as checkOTP but without the profile fields: only phone, otp and the
     * device details are posted.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("check_new_phone_otp")
    Call<LoginResponse> checkNewPhoneOTP(@Field("phone") String phone, @Field("otp") String otp, @Field("firebaseid") String firebaseid, @Field("device_type") String deviceType, @Field("system_version") String systemVersion);

    /**
     * The coupon text is URL-encoded into the query string, while the token goes out as a header
     * named token.
     */
    @GET("check_coupon")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<CouponResponse> checkCoupon(@Header("token") String token, @Query("coupon") String coupon);

    /**
     * Paged list: the caller supplies the page number each time, and no paging state is kept by
     * this interface.
     */
    @GET("get_order_history")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<CardOrderListResponse> getOrderHistory(@Header("token") String token, @Query("page") int page);

    /**
     * The gamer id is a String, so ids with leading zeros or letters reach the server unchanged.
     */
    @GET("get_pubg_gamer_name")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<BaseResponse> getPubgGamerTag(@Header("token") String token, @Query("gamerid") String userId);

    /**
     * Needs only the user token, which is sent as a header with no query or body.
     */
    @GET("get_whatsapp_number")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<BaseResponse> getWhatsAppNumber(@Header("token") String token);

    /**
     * Paged like getOrderHistory, with the page number sent as an int query parameter.
     */
    @GET("get_notifications")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<NotificationListResponse> getNotifications(@Header("token") String token, @Query("page") int page);

    /**
     * The header is spelled Token here but token elsewhere; HTTP header names are
     * case-insensitive, so both spellings reach the server as the same header.
     */
    @GET("get_balance_history")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<TransactionListResponse> getBalanceHistory(@Header("Token") String token, @Query("page") int page);

    /**
     * Paged list keyed only by page number and token.
     */
    @GET("get_rooms")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<VoucherListResponse> getRooms(@Header("token") String token, @Query("page") int page);

    /**
     * Both gameid and subid are ints, so both always appear in the query; there is no way to omit
     * one to widen the result.
     */
    @GET("get_cards_list")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<CardListResponse> getCards(@Header("Token") String token, @Query("gameid") int gameid, @Query("subid") int subid);

    /**
     * is_news_page is an int flag, not a boolean, so the caller must pass the numeric value the
     * server expects.
     */
    @GET("get_main_cat")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<PaymentOptionsResponse> getMainCats(@Header("Token") String token, @Query("is_news_page") int isNewsPage);

    /**
     * Paged list of conversations; the contactId later passed to getMessagesList is a separate int
     * parameter.
     */
    @GET("get_conversations")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<ChatListResponse> getConversations(@Header("token") String token, @Query("page") int page);

    /**
     * A GET that changes state: postid and the like toggle travel in the query string, and the
     * toggle is a String, so its exact encoding is up to the caller.
     */
    @GET("like_post")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<BaseResponse> doLikePost(@Header("token") String token, @Query("postid") String postId, @Query("status") String likeToggle);

    /**
     * Here page is a String while other paged calls take an int; Retrofit sends either as its
     * text, so "2" and 2 give the same query.
     */
    @GET("get_posts")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<PagedListResponse> getPostsList(@Header("token") String token, @Query("page") String page, @Query("type") String postType);

    /**
     * No page parameter, unlike the other list calls: only the contact's user id and the token are
     * sent.
     */
    @GET("load_chat")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<PagedRepliesResponse> getMessagesList(@Header("token") String token, @Query("userid") int contactId);

    /**
     * State-changing GET: the ticket id goes in the query string as an int.
     */
    @GET("mark_as_used")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<BaseResponse> markAsUsed(@Header("token") String token, @Query("ticketid") int ticketId);

    /**
     * Combines a game filter with paging; both are ints and so always sent.
     */
    @GET("get_game_news_by_id")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<NewsListResponse> getGameNewsByGameID(@Header("token") String token, @Query("gameid") int gameid, @Query("page") int page);

    /**
     * Unauthenticated variant: no token header and no page parameter.
     */
    @GET("get_news")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<NewsListResponse> getNews(@Query("gameid") int gameid);

    /**
     * No token; the news id is the only input.
     */
    @GET("get_news_details")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<BaseResponse> getNewsDetails(@Query("newsid") int newsid);

    /**
     * Static content fetch with no parameters beyond the fixed headers.
     */
    @GET("get_terms")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<BaseResponse> getTerms();

    /**
     * Same shape as getTerms, with no parameters and no token.
     */
    @GET("get_privacy")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<BaseResponse> getPrivacy();

    /**
     * Parameter order does not matter to Retrofit: firebaseid always goes into the query and token
     * into a header, whatever their position.
     */
    @GET("profile")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<LoginResponse> getUserInfo(@Query("firebaseid") String firebaseid, @Header("token") String token);

    /**
     * All payment variants share one signature: card fields and bank-transfer fields are both
     * present, and a caller can pass null for those that do not apply, which Retrofit then leaves
     * out of the body; bankid, cardid and quantity are ints and are always posted.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("buy_card")
    Call<PaymentSummaryResponse> buyCard(@Header("token") String token, @Field("bankid") int bankid, @Field("cardid") int cardid, @Field("total_cards") int quantity,
                                         @Field("payment_method") String paymentMethod, @Field("coupon") String coupon,
                                         @Field("card_holder_name") String cardName, @Field("card_cvv") String cardCvv, @Field("card_pan") String cardNo,
                                         @Field("expiratoryDate") String expiryDate, @Field("transfer_date") String transactionDate,
                                         @Field("transfer_name") String senderName, @Field("transfer_photo") String transactionPhoto,
                                         @Field("transfer_account_no") String receiverAccountNo);

    /**
     * Same payment fields as buyCard plus gameid, typeid and gamerid, but the result is parsed as
     * a WithdrawalResponse rather than a payment summary.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("request_game_recharge")
    Call<WithdrawalResponse> requestGameRecharge(@Header("token") String token, @Field("bankid") int bankid, @Field("gameid") int gameid, @Field("typeid") int typeId,
                                                 @Field("gamerid") String gamerId, @Field("payment_method") String paymentMethod,
                                                 @Field("coupon") String coupon, @Field("card_holder_name") String cardName,
                                                 @Field("card_cvv") String cardCvv, @Field("card_pan") String cardNo,
                                                 @Field("expiratoryDate") String expiryDate, @Field("transfer_date") String transactionDate,
                                                 @Field("transfer_name") String senderName, @Field("transfer_photo") String transactionPhoto,
                                                 @Field("transfer_account_no") String receiverAccountNo);

    /**
     * Amount is an int, so only whole units can be requested; e.g. 50 is posted as amount=50, and
     * card details go as plain form fields.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("visa_recharge_account")
    Call<BaseResponse> visaRechargeAccount(@Header("Token") String token, @Field("name") String name, @Field("number") String number,
                                           @Field("expiry") String expiry, @Field("cvv") String cvv, @Field("amount") int amount);

    /**
     * Bank list needs only the token header.
     */
    @GET("get_bank_list")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<BankAccountListResponse> getBanksList(@Header("Token") String token);

    /**
     * The receipt is sent inline as a base64 string in receipt_photo; base64 grows data by about a
     * third, so large images noticeably enlarge the form body.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("request_waller_bank_recharge")
    Call<BaseResponse> requestRecharge(@Header("Token") String token, @Field("bankid") int accountId, @Field("transfer_name") String name,
                                       @Field("transfer_amount") String transferAmount, @Field("transfer_date") String transferDate,
                                       @Field("transfer_account_no") String senderAccountNo, @Field("receipt_photo") String photoBase64);

    /**
     * The reply text is posted under the field name replay, and the recipient id as an int.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("send_replay")
    Call<BaseResponse> sendReplay(@Header("token") String token, @Field("replay") String reply, @Field("userid") int userid);

    /**
     * App and system versions are sent as Strings, so callers must convert numeric version codes
     * themselves.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("send_feedback")
    Call<BaseResponse> sendFeedback(@Header("token") String token, @Field("feedback") String feedback, @Field("type") String type,
                                    @Field("app_version") String versionCode, @Field("system_version") String sdkVersionInt);

    /**
     * The timestamp is passed through as an opaque String; no parsing or formatting happens here.
     */
    @GET("get_cards_by_timestamp")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<PaymentSummaryResponse> getCardsByTimestamp(@Header("token") String token, @Query("timestamp") String timestamp);

    /**
     * The room id is an int query parameter, and the token is sent under the Token spelling.
     */
    @GET("get_room_details")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<BaseResponse> getRoomDetails(@Header("Token") String token, @Query("roomid") int roomid);

    /**
     * Paged like the other history lists, with an int page.
     */
    @GET("get_request_history")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<PagedItemsResponse> getRequestHistory(@Header("token") String token, @Query("page") int page);

    /**
     * The request id is a String here, unlike the int ids used elsewhere.
     */
    @GET("get_request_details")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<KeyValueListResponse> getRequestDetails(@Header("Token") String token, @Query("reqid") String reqid);

    /**
     * Two uploadTmpPhoto overloads share one path: this one posts base64 text plus the original
     * path as form fields, and the other sends the file as multipart; Java chooses by argument
     * types.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("upload_tmp_photo")
    Call<UploadResponse> uploadTmpPhoto(@Header("token") String token, @Field("photo_content") String base64PhotoContent, @Field("photo_path") String originalPhotoPath);

    @Multipart
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("upload_tmp_photo")
    Call<UploadResponse> uploadTmpPhoto(@Header("token") String token, @Part MultipartBody.Part file);

    /**
     * Returns an IdResponse; the picture is a String field, not a file part.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("add_post")
    Call<IdResponse> addNewPost(@Header("token") String token, @Field("type") String postType, @Field("picture") String picture, @Field("post_content") String content);

    /**
     * Only the new phone is posted; no OTP is part of this call.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("change_phone")
    Call<BaseResponse> changePhoneNumber(@Header("token") String token, @Field("phone") String phone);

    /**
     * Name and email are posted together, and a null one is omitted from the body.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("change_profile")
    Call<LoginResponse> changeProfileInfo(@Header("token") String token, @Field("name") String name, @Field("email") String email);

    /**
     * Uses the same field names as the form-encoded uploadTmpPhoto, but a different path and the
     * token of the user whose picture changes.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("change_profile_picture")
    Call<UploadResponse> changeProfilePicture(@Header("token") String token, @Field("photo_content") String base64PhotoContent, @Field("photo_path") String originalPhotoPath);

    /**
     * All three passwords are posted as given; nothing here checks that the two new values match.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("change_password")
    Call<LoginResponse> changePassword(@Header("token") String token, @Field("old_password") String currentPassword, @Field("new_password") String newPassword, @Field("new_password_confirm") String newPasswordConfirm);

    /**
     * No token, so this call works while signed out; only the email is posted.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("reset_password")
    Call<BaseResponse> requestPasswordReset(@Field("email") String email);

    /**
     * No token; the phone alone identifies the account.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    @POST("resend_otp")
    Call<BaseResponse> resendOTP(@Field("phone") String phoneNumber);

    /**
     * send is an int flag rather than a boolean, e.g. send=1 or send=0, and as a GET the whole
     * request is built from the query string.
     */
    @GET("friend_request")
    @Headers({"Cache-Control: max-age=0", "User-Agent: AppVendor/GameStore/v1.0a", "APIKEY: YOUR_API_KEY"})
    Call<BaseResponse> friendRequest(@Header("token") String token, @Query("userid") int userId, @Query("send") int doAdd);
}
