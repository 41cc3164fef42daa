/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, so each method only describes
 * one POST request and the model its response body is parsed into; Retrofit builds the
 * implementation. Most requests are form-encoded bodies keyed by the @Field names, and most carry
 * the caller's uuid and api_token. A few multipart methods send those two values as RequestBody
 * parts next to a file part. check_active returns a plain Call; every other method returns an
 * RxJava Observable of the whole Response, so callers see the HTTP status and headers as well as
 * the parsed model.
 */
package garvidor.company.agaahimaali.Network;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import garvidor.company.agaahimaali.BaseModels.Ser_Category;
import garvidor.company.agaahimaali.BaseModels.Ser_Message;
import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.BaseModels.Ser_Upload_File;
import garvidor.company.agaahimaali.Project.AllFiles.Models.Ser_AllFiles;
import garvidor.company.agaahimaali.Project.Course.Model.Ser_Products_Detail;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Obj_UnRequestableReasonModel;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_Earning;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_Last_Pay;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_Pay_Detail;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_Subset;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_myEarns;
import garvidor.company.agaahimaali.Project.FreeCourse.Model.Ser_SingleFreeCourse;
import garvidor.company.agaahimaali.Project.FreeCourse.Model.Ser_Vote;
import garvidor.company.agaahimaali.Project.Introduce.Model.Ser_Introduce_Add;
import garvidor.company.agaahimaali.Project.Introduce.Model.Ser_Introduce_Check;
import garvidor.company.agaahimaali.Project.Introduce.Model.Ser_Introduce_List;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Check_Code;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Number;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Show;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Update;
import garvidor.company.agaahimaali.Project.Main.Model.Ser_First_Page;
import garvidor.company.agaahimaali.Project.Main.Model.Ser_FreeProduct;
import garvidor.company.agaahimaali.Project.Main.Model.Ser_Product_Progress;
import garvidor.company.agaahimaali.Project.Message.Model.Ser_Message_Detail;
import garvidor.company.agaahimaali.Project.MoreFreeCourse.Models.Ser_SingleFreeProduct;
import garvidor.company.agaahimaali.Project.Profile.Models.Ser_Delete_Image;
import garvidor.company.agaahimaali.Project.Profile.Models.Ser_User_Upload_Image;
import garvidor.company.agaahimaali.Project.Question.Model.Ser_Question;
import garvidor.company.agaahimaali.Project.Rerouting.Model.Ser_Rerouting;
import garvidor.company.agaahimaali.Project.Splash.Model.Ser_Check_Active;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_BuyAble_Discuss;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_DiscussTeacher;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_FreeAccount;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_Message_Teacher;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_Status_Discuss;
import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_Messagelist_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_Search_ticket;
import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_SendTiket;
import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_Single_Question;
import garvidor.company.agaahimaali.Project.Training.Model.Ser_Price;
import garvidor.company.agaahimaali.Project.Training.Model.Ser_Products;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Discount;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Payment;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_bank_payment;

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL and keeps any
 * path the base URL already has. Observable return types need an RxJava2 call adapter on the
 * Retrofit instance. Because each Observable wraps Response, a non-2xx reply is emitted as a
 * normal item with its status code, and only transport failures reach onError. Each subscription
 * starts a new request.
 */
public interface RetrofitApiInterface {

    /**
     * The only method returning a Call: nothing is sent until the caller executes or enqueues it,
     * and a Call runs once, so a retry needs clone(). It sends only a name and an int version,
     * with no uuid or api_token.
     */
    @FormUrlEncoded
    @POST("check_active")
    Call<Ser_Check_Active> check_active(
            @Field("name") String name
            , @Field("version") int version
    );

    @FormUrlEncoded
    @POST("v1/firstpage/first-page")
    Observable<Response<Ser_First_Page>> getDataHome(
            @Field("uuid") String uuid
            , @Field("api_token") String api_token
            , @Field("device_id") String device_id
            , @Field("device_name") String device_name
            , @Field("device_os") int device_os
            , @Field("device_version") String device_version
            , @Field("push_token") String push_token
            , @Field("app_version") int app_version
            , @Field("app_version_name") String app_version_name
            , @Field("agent_uuid") String agent_uuid
    );

    /**
     * Sends the same device fields as getDataHome except app_version_name.
     */
    @FormUrlEncoded
    @POST("v1/firstpage/product-progress")
    Observable<Response<Ser_Product_Progress>> getDataProductProgress(
            @Field("uuid") String uuid
            , @Field("api_token") String api_token
            , @Field("device_id") String device_id
            , @Field("device_name") String device_name
            , @Field("device_os") int device_os
            , @Field("device_version") String device_version
            , @Field("push_token") String push_token
            , @Field("app_version") int app_version
            , @Field("agent_uuid") String agent_uuid
    );

    /**
     * Sends a mobile number, country_code and device details without any credentials. check_code
     * below sends the same mobile key together with active_code.
     */
    @FormUrlEncoded
    @POST("v1/user/store_number")
    Observable<Response<Ser_User_Number>> store_number(
            @Field("mobile") String mobile
            , @Field("country_code") String country_code
            , @Field("device_id") String device_id
            , @Field("agent_uuid") String agent_uuid
            , @Field("device_name") String device_name
            , @Field("device_os") int device_os
            , @Field("app_version") int app_version
            , @Field("app_version_name") String app_version_name
    );

    /**
     * Has no api_token or uuid field, unlike the calls that follow it.
     */
    @FormUrlEncoded
    @POST("v1/user/check_code")
    Observable<Response<Ser_User_Check_Code>> check_code(
            @Field("mobile") String mobile
            , @Field("active_code") String active_code
            , @Field("device_id") String device_id
            , @Field("device_name") String device_name
            , @Field("device_os") int device_os
            , @Field("agent_uuid") String agent_uuid
            , @Field("app_version") int app_version
            , @Field("app_version_name") String app_version_name
    );

    /**
     * introducer_check and introducer_add both send a phone number under the key tel.
     */
    @FormUrlEncoded
    @POST("v1/product/introducer/check")
    Observable<Response<Ser_Introduce_Check>> introducer_check(
            @Field("api_token") String api_token_num
            , @Field("uuid") String uuid
            , @Field("tel") String tel_num
    );

    /**
     * The Java parameter is named course_uuid, but the form key is product_uuid; the key comes
     * from the annotation.
     */
    @FormUrlEncoded
    @POST("v1/product/introducer/add")
    Observable<Response<Ser_Introduce_Add>> introducer_add(
            @Field("api_token") String api_token_num
            , @Field("uuid") String uuid
            , @Field("tel") String tel_num
            , @Field("product_uuid") String course_uuid
    );

    /**
     * Form keys come from the annotations, not from the Java names: name_user and family_user go
     * out as name and family.
     */
    @FormUrlEncoded
    @POST("v1/user/update")
    Observable<Response<Ser_User_Update>> update(
            @Field("api_token") String api_token_num
            , @Field("uuid") String uuid
            , @Field("name") String name_user
            , @Field("family") String family_user
            , @Field("reagent_code") String reagent_code
            , @Field("agent_uuid") String agent_uuid
    );

    /**
     * Registers a push token for this device; the reply is parsed into the same Ser_User_Update
     * model that update uses.
     */
    @FormUrlEncoded
    @POST("v1/user/push_token")
    Observable<Response<Ser_User_Update>> Send_PushToken(
            @Field("api_token") String api_token_num
            , @Field("uuid") String uuid
            , @Field("push_token") String push_token
            , @Field("device_id") String device_id
            , @Field("device_version") String device_version
            , @Field("device_os") int device_os
            , @Field("device_name") String device_name
    );

    /**
     * Sends only the credentials, so the image to delete is identified by the account alone.
     */
    @FormUrlEncoded
    @POST("v1/user/delete_image")
    Observable<Response<Ser_Delete_Image>> Delete_Image(
            @Field("api_token") String api_token_num
            , @Field("uuid") String uuid
    );

    @FormUrlEncoded
    @POST("v1/user/show")
    Observable<Response<Ser_User_Show>> show(
            @Field("api_token") String api_token_num
            , @Field("uuid") String uuid
    );

    /**
     * This method and the next two use the v2 path prefix, while the rest use v1.
     */
    @FormUrlEncoded
    @POST("v2/product/get-price")
    Observable<Response<Ser_Price>> get_trains_price(
            @Field("api_token") String token
            , @Field("uuid") String uuid
            , @Field("product_uuid") String product_uuid
    );

    /**
     * Uses the same Ser_Products model as the list call below, which also sends a page number.
     */
    @FormUrlEncoded
    @POST("v2/product/category/single")
    Observable<Response<Ser_Products>> get_trains_courses(
            @Field("api_token") String token
            , @Field("uuid") String uuid
            , @Field("product_uuid") String product_uuid
    );

    @FormUrlEncoded
    @POST("v2/product/category/list")
    Observable<Response<Ser_Products>> get_trains_courses_list(
            @Field("api_token") String token
            , @Field("uuid") String uuid
            , @Field("product_uuid") String product_uuid
            , @Field("page") int page
    );

    @FormUrlEncoded
    @POST("v1/currency-price/list")
    Observable<Response<Ser_Rerouting>> getCurrencyPrice(
            @Field("api_token") String token
            , @Field("uuid") String uuid
    );

    @FormUrlEncoded
    @POST("v1/product/ticketCategoryList")
    Observable<Response<Ser_Category>> getCategory(
            @Field("api_token") String token
            , @Field("uuid") String uuid
    );

    /**
     * file_studies is a single String field, so any set of study records must be serialized into
     * one value by the caller before the call. device_os and version are sent as decimal text.
     */
    @FormUrlEncoded
    @POST("v1/file-study/send")
    Observable<Response<Ser_Message>> setPercentFile(
            @Field("uuid") String uuide_num
            , @Field("api_token") String api_token_num
            , @Field("file_studies") String file_list
            , @Field("device_os") int device_os
            , @Field("version") int version
    );

    @FormUrlEncoded
    @POST("v1/message/message/single")
    Observable<Response<Ser_Message_Detail>> get_MessageSingle(
            @Field("api_token") String api_token_num
            , @Field("uuid") String uuid_user
            , @Field("message_uuid") String message_uuid_user
    );

    /**
     * value is an int sent as decimal text; the vote is tied to the item named by message_uuid.
     */
    @FormUrlEncoded
    @POST("v1/action/favorite/store")
    Observable<Response<Ser_Vote>> submit_vote(
            @Field("api_token") String api_token_num
            , @Field("uuid") String uuid_user
            , @Field("message_uuid") String message_uuid_user
            , @Field("value") int value
    );

    /**
     * Returns one page of a course's files; get_allfile posts to the allFiles sub-path without a
     * page and parses into the same Ser_Products_Detail model.
     */
    @FormUrlEncoded
    @POST("v1/product/course/single")
    Observable<Response<Ser_Products_Detail>> get_files(
            @Field("api_token") String api_token_num
            , @Field("uuid") String uuid_user
            , @Field("product_uuid") String product_uuid_user
            , @Field("page") int page_num
    );

    @FormUrlEncoded
    @POST("v1/product/course/single/allFiles")
    Observable<Response<Ser_Products_Detail>> get_allfile(
            @Field("api_token") String api_token
            , @Field("uuid") String uuid_user
            , @Field("product_uuid") String product_uuid

    );

    /**
     * Pages are requested by an int page sent as text, as in the other list calls that take a
     * page.
     */
    @FormUrlEncoded
    @POST("v1/message/message/list")
    Observable<Response<Ser_Message>> get_MessageList(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("page") int page
    );

    /**
     * Posts to the same path as get_MessageList, but the body is parsed into Ser_Pay_Detail
     * instead of Ser_Message.
     */
    @FormUrlEncoded
    @POST("v1/message/message/list")
    Observable<Response<Ser_Pay_Detail>> Get_last_payment(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("page") int page
    );

    /**
     * Uses the same product_uuid, describe_uuid and code keys as the two payment calls below.
     */
    @FormUrlEncoded
    @POST("v1/payment/applyDiscountOrReagentCode")
    Observable<Response<Ser_Submit_Discount>> Submit_Discount(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("product_uuid") String product_uuid_user
            , @Field("describe_uuid") String describe_uuid_user
            , @Field("code") String code_user
    );

    /**
     * Sends only the credentials.
     */
    @FormUrlEncoded
    @POST("v1/bank/list")
    Observable<Response<Ser_bank_payment>> bank_list(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user

    );

    /**
     * type and wallet_use are ints sent as decimal text. price is a String sent verbatim, so its
     * formatting is left to the caller. A null code or agent_uuid is left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/payment/prepare")
    Observable<Response<Ser_Submit_Payment>> submit_payment_online(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("product_uuid") String product_uuid_user
            , @Field("describe_uuid") String describeUuid_user
            , @Field("type") int type_user
            , @Field("price") String price_user
            , @Field("code") String code_user
            , @Field("agent_uuid") String agent_uuid_user
            , @Field("wallet_use") int wallet_use_user
            , @Field("bank_uuid") String bank_uuid
    );

    /**
     * Sends the same identifying keys as submit_payment_online but no type, price, wallet_use or
     * bank_uuid.
     */
    @FormUrlEncoded
    @POST("v1/wallet/buy")
    Observable<Response<Ser_Submit_Payment>> submit_payment_wallet(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("product_uuid") String product_uuid_user
            , @Field("describe_uuid") String describeUuid_user
            , @Field("code") String code_user
            , @Field("agent_uuid") String agent_uuid_user
    );

    /**
     * message_create and message_create_comment post to the same path. The only difference is the
     * sixth key: messageTitle_uuid here and product_uuid there, even though that method's Java
     * parameter is still named messageTitle_uuid_user.
     */
    @FormUrlEncoded
    @POST("v1/message/create")
    Observable<Response<Ser_Status_Change>> message_create(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("title") String title_user
            , @Field("description") String description_user
            , @Field("type") int type_user
            , @Field("messageTitle_uuid") String messageTitle_uuid_user
            , @Field("file_uuid") String file_uuid_user
    );

    @FormUrlEncoded
    @POST("v1/message/create")
    Observable<Response<Ser_Status_Change>> message_create_comment(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("title") String title_user
            , @Field("description") String description_user
            , @Field("type") int type_user
            , @Field("product_uuid") String messageTitle_uuid_user
            , @Field("file_uuid") String file_uuid_user
    );

    /**
     * In this multipart upload, api_token and uuid are named parts sent with each RequestBody's
     * own media type. The unnamed MultipartBody.Part must carry its own Content-Disposition name
     * and filename, for example one built with MultipartBody.Part.createFormData. Upload_answer
     * below is declared the same way.
     */
    @Multipart
    @POST("v1/message/upload")
    Observable<Response<Ser_Upload_File>> Upload_file(
            @Part("api_token") RequestBody api_token_user
            , @Part("uuid") RequestBody uuid_user
            , @Part MultipartBody.Part image_user

    );

    /**
     * Uses the same part layout as Upload_file, but posts to the user upload path and parses into
     * Ser_User_Upload_Image.
     */
    @Multipart
    @POST("v1/user/upload")
    Observable<Response<Ser_User_Upload_Image>> upload_Image(
            @Part("api_token") RequestBody api_token_user
            , @Part("uuid") RequestBody uuid_user
            , @Part MultipartBody.Part image_user

    );

    /**
     * Pages through the files named by product_uuid; page is sent as decimal text.
     */
    @FormUrlEncoded
    @POST("v1/product/free_file/single")
    Observable<Response<Ser_SingleFreeCourse>> get_free_course(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("product_uuid") String product_uuid_user
            , @Field("page") int page_user

    );

    @FormUrlEncoded
    @POST("v1/earning/index")
    Observable<Response<Ser_myEarns>> Get_index(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("page") int page_user
    );

    @FormUrlEncoded
    @POST("v1/describe/frequentlyQuestion/list")
    Observable<Response<Ser_SendTiket>> Get_question_tiket(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("page") int page_user
    );

    /**
     * Sends the search text under the key body, so paging a search means repeating the same body
     * with a new page.
     */
    @FormUrlEncoded
    @POST("v1/describe/frequentlyQuestion/search")
    Observable<Response<Ser_Search_ticket>> get_search(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("body") String body_user
            , @Field("page") int page_user
    );


    /**
     * Fetches one question by describe_uuid instead of by page.
     */
    @FormUrlEncoded
    @POST("v1/describe/frequentlyQuestion/single")
    Observable<Response<Ser_Single_Question>> Get_frequentlyQuestion(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("describe_uuid") String describe_uuid_user
    );

    @FormUrlEncoded
    @POST("v1/describe/buyableDiscuss/list")
    Observable<Response<Ser_BuyAble_Discuss>> get_buyableDiscuss(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
    );

    /**
     * type and page are both ints sent as decimal text, the first as a filter beside the paging
     * value.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/list")
    Observable<Response<Ser_Messagelist_Tiket>> get_message_list(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("type") int type_user
            , @Field("page") int page_user
    );

    @FormUrlEncoded
    @POST("v1/messageTitle/productDiscussList")
    Observable<Response<Ser_Message>> Get_list_discuss(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("product_uuid") String product_uuid_user
            , @Field("page") int page_user
    );

    /**
     * This supporter call and the next two put uuid before api_token, the reverse of most methods.
     * Both are Strings, so swapped arguments still compile, and the server receives the two values
     * under each other's keys.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/supporter/single")
    Observable<Response<Ser_Message>> Get_singlequestionList(
            @Field("uuid") String uuid_user
            , @Field("api_token") String api_token_user
            , @Field("messageTitle_uuid") String messageTitle_uuid_user
            , @Field("page") int page_user
    );

    /**
     * Sends message_uuid and a new description to the edit path.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/supporter/edit")
    Observable<Response<Ser_Status_Change>> Get_check(
            @Field("uuid") String uuid_user
            , @Field("api_token") String api_token_user
            , @Field("messageTitle_uuid") String messageTitle_uuid_user
            , @Field("message_uuid") String message_uuid_user
            , @Field("description") String description_user
    );

    /**
     * Get_answer and answer_message post to the same supporter/answer path with different key
     * sets. This one sends message_uuid and no type.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/supporter/answer")
    Observable<Response<Ser_Status_Change>> Get_answer(
            @Field("uuid") String uuid_user
            , @Field("api_token") String api_token_user
            , @Field("messageTitle_uuid") String messageTitle_uuid_user
            , @Field("message_uuid") String message_uuid_user
            , @Field("file_uuid") String file_uuid_user
            , @Field("title") String title_user
            , @Field("description") String description_user

    );

    /**
     * Sends type and no message_uuid, and puts api_token first, unlike Get_answer.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/supporter/answer")
    Observable<Response<Ser_Status_Change>> answer_message(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("title") String title_user
            , @Field("description") String description_user
            , @Field("type") int type_user
            , @Field("messageTitle_uuid") String messageTitle_uuid_user
            , @Field("file_uuid") String file_uuid_user

    );


    /**
     * Multipart twin of create_messageTitle_text. Every field, including type and public, must be
     * wrapped as a RequestBody, so the caller turns the ints into text. Retrofit skips a null
     * named part and a null MultipartBody.Part, so passing null for file_user sends the thread
     * without a file.
     */
    @Multipart
    @POST("v1/messageTitle/create")
    Observable<Response<Ser_Status_Change>> create_messageTitle_file(
            @Part("api_token") RequestBody api_token_user
            , @Part("uuid") RequestBody uuid_user
            , @Part("product_uuid") RequestBody product_uuid_user
            , @Part("title") RequestBody title_user
            , @Part("description") RequestBody description_user
            , @Part("type") RequestBody type_user
            , @Part("public") RequestBody public_user

            , @Part MultipartBody.Part file_user
    );

    /**
     * Declared the same as Upload_file, with the same path and model.
     */
    @Multipart
    @POST("v1/message/upload")
    Observable<Response<Ser_Upload_File>> Upload_answer(
            @Part("api_token") RequestBody api_token_user
            , @Part("uuid") RequestBody uuid_user
            , @Part MultipartBody.Part image_user

    );


    /**
     * Text-only form of create_messageTitle_file; type and public are ints here and are converted
     * to text by Retrofit.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/create")
    Observable<Response<Ser_Status_Change>> create_messageTitle_text(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("product_uuid") String product_uuid_user
            , @Field("title") String title_user
            , @Field("description") String description_user
            , @Field("type") int type_user
            , @Field("public") int public_user
    );

    /**
     * Sends public as an int flag, together with the thread, message and answer uuids it applies
     * to.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/supporter/public-change")
    Observable<Response<Ser_Status_Change>> Get_check_canal(
            @Field("uuid") String uuid_user
            , @Field("api_token") String api_token_user
            , @Field("messageTitle_uuid") String messageTitle_uuid_user
            , @Field("message_uuid") String message_uuid_user
            , @Field("answer_uuid") String answer_uuid
            , @Field("public") int public_user
    );

    /**
     * Edits a message by message_uuid; a null file_uuid is left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/supporter/update-message")
    Observable<Response<Ser_Status_Change>> Edit_message(
            @Field("uuid") String uuid_user
            , @Field("api_token") String api_token_user
            , @Field("message_uuid") String message_uuid_user
            , @Field("file_uuid") String file_uuid_user
            , @Field("title") String title_user
            , @Field("description") String description_user
    );

    /**
     * Sends only the credentials; the account is identified by uuid and api_token alone.
     */
    @FormUrlEncoded
    @POST("v1/payment/freeDiscuss")
    Observable<Response<Ser_FreeAccount>> active_freeAccountDiscuss(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
    );

    /**
     * Also sends only the credentials and returns Ser_Status_Discuss.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/checkDiscussStatusWithTeacher")
    Observable<Response<Ser_Status_Discuss>> checkDiscussStatusWithTeacher(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
    );

    @FormUrlEncoded
    @POST("v1/message/listPublicMessageTeacher")
    Observable<Response<Ser_DiscussTeacher>> get_discuss_teacher(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("page") int page_user
    );

    @FormUrlEncoded
    @POST("v1/earning/lastPayment")
    Observable<Response<Ser_Last_Pay>> Get_lastPayment(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("page") int page_user
    );

    @FormUrlEncoded
    @POST("v1/earning/methodEarning")
    Observable<Response<Ser_Earning>> Get_earning(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
    );

    /**
     * Payout request. sheba_number, card_number and price are all Strings sent verbatim, so any
     * spaces or separators in them reach the server unchanged unless the caller strips them first.
     */
    @FormUrlEncoded
    @POST("v1/earning/request")
    Observable<Response<Ser_Status_Change>> Get_request(
            @Field("uuid") String uuid_user
            , @Field("api_token") String api_token_user
            , @Field("sheba_number") String sheba_number_user
            , @Field("card_number") String card_number_user
            , @Field("price") String price_user
    );

    /**
     * requestableList and unRequestableList differ only in path; both page with an int and parse
     * into Ser_Pay_Detail.
     */
    @FormUrlEncoded
    @POST("v1/earning/requestableList")
    Observable<Response<Ser_Pay_Detail>> Get_requestableList(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("page") int page_user
    );

    @FormUrlEncoded
    @POST("v1/earning/unRequestableList")
    Observable<Response<Ser_Pay_Detail>> Get_unRequestableList(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("page") int page_user
    );

    /**
     * Identifies the record by an int id sent as decimal text rather than by a uuid.
     */
    @FormUrlEncoded
    @POST("v1/earning/unRequestableReason")
    Observable<Response<Obj_UnRequestableReasonModel>> Get_unRequestableReason(
            @Field("uuid") String uuid_user
            , @Field("api_token") String api_token_user
            , @Field("id") int id_user
    );

    @FormUrlEncoded
    @POST("v1/earning/showSubsets")
    Observable<Response<Ser_Subset>> get_showSubsets(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("page") int page_user
    );

    @FormUrlEncoded
    @POST("v1/product/free_product/list")
    Observable<Response<Ser_FreeProduct>> getFreeProduct(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("page") int page_user
    );

    /**
     * Sends no product identifier, only the credentials.
     */
    @FormUrlEncoded
    @POST("v1/product/free_product/single")
    Observable<Response<Ser_SingleFreeProduct>> getFreeProductSingle(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
    );


    /**
     * The path is free_file/list, but the body is parsed into the same Ser_Products model as the
     * category lists.
     */
    @FormUrlEncoded
    @POST("v1/product/free_file/list")
    Observable<Response<Ser_Products>> getTrain(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("page") int page_user

    );

    /**
     * v1 counterpart of get_trains_courses_list, with no product_uuid.
     */
    @FormUrlEncoded
    @POST("v1/product/category/list")
    Observable<Response<Ser_Products>> get_all_Train(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("page") int page_user
    );

    /**
     * Puts uuid before api_token, like the supporter calls.
     */
    @FormUrlEncoded
    @POST("v1/user/list")
    Observable<Response<Ser_Question>> Get_questionList(
            @Field("uuid") String uuid_user
            , @Field("api_token") String api_token_user
            , @Field("page") int page

    );

    @FormUrlEncoded
    @POST("v1/user/history_wallet")
    Observable<Response<Ser_History_Wallet>> history_wallet(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("page") int page
    );

    /**
     * Lists introducers for one product_uuid; introducer_add sends the same key.
     */
    @FormUrlEncoded
    @POST("v1/product/introducer/list")
    Observable<Response<Ser_Introduce_List>> list_introducer(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("product_uuid") String product_uuid
    );

    /**
     * Has no thread or product key; besides the credentials it sends only title, description, type
     * and an optional file_uuid.
     */
    @FormUrlEncoded
    @POST("v1/message/createDiscussWithTeacher")
    Observable<Response<Ser_Status_Change>> message_create_teacher(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("title") String title_user
            , @Field("description") String description_user
            , @Field("type") int type_user
            , @Field("file_uuid") String file_uuid_user
    );

    @FormUrlEncoded
    @POST("v1/messageTitle/listDiscussWithTeacher")
    Observable<Response<Ser_Message_Teacher>> question_single(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("page") int page_user
    );

    /**
     * Pages through the messages of one thread named by messageTitle_uuid.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/single")
    Observable<Response<Ser_Message>> ticket_single(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("messageTitle_uuid") String messageTitle_uuid_user
            , @Field("page") int page_user
    );

    /**
     * Pages through one product's files under the free_product path and parses into Ser_AllFiles.
     */
    @FormUrlEncoded
    @POST("v1/product/free_product/files")
    Observable<Response<Ser_AllFiles>> get_all_files(
            @Field("api_token") String api_token_user
            , @Field("uuid") String uuid_user
            , @Field("product_uuid") String product_uuid_user
            , @Field("page") int page_num
    );

}
