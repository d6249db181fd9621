/*
 * Declares the Retrofit endpoints for the app's server, each returning an RxJava 1 Observable that
 * emits the decoded reply. Nearly every method POSTs a JSON BaseRequst body to the same relative
 * path BASE_URL, so what separates operations such as login, orders, messages and locksmith
 * lookups lies in the body sent and in the payload type inside BaseResult<T> that the reply is
 * decoded into. Paths have no leading slash, so Retrofit appends them to the base URL of whatever
 * Retrofit instance creates this interface. The upload, update-check and two hard-coded GET
 * endpoints are the exceptions in path, encoding and reply shape.
 */
package com.torrozo.kaixin.data.reteofit.retrofituntil;

import com.torrozo.kaixin.data.reteofit.retrofitbasehttpbean.BaseRequst;
import com.torrozo.kaixin.data.reteofit.retrofitbasehttpbean.BaseResult;
import com.torrozo.kaixin.data.reteofit.retrofitbasehttpbean.BaseResultArray;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.GetSystemInfoResponsePayload;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseAvata;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseCommon;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseComplainInfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseComplainInfoList;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseLockInfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseLockList;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNewsCount;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNewsysMsgInfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNewsysMsgList;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNull;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseOrder;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseOrderInfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseOrderList;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponsePayOrderAction;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponsePhone;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseRegister;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseUpdate;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseUser;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseUserInfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponselocksmithInfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponselocksmithList;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponselocksmithevaluatelList;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface APIService {   //一般所有的请求都是直接post 到同一个路径


    /**
     * Interface fields are implicitly public static final, so this flag is fixed at compile time;
     * nothing in this interface branches on it.
     */
    public static final boolean isTest = false ;//是否测试环境

    /**
     * Relative like the others, so with a base URL ending in a slash it resolves to base +
     * "kaixin/Main" rather than replacing the base path.
     */
    public static final String BASE_URL_TEST = "kaixin/Main"; // 测试网址


    /**
     * Retrofit annotation values must be compile-time constants, which is why the shared path is a
     * constant here and cannot be switched at runtime inside this interface.
     */
    public static final String BASE_URL = "Main"; //主接口路径

    public static final String BASE_URL_OFFICAL = "Main"; //生成环境的

    /**
     * Used only by uploadAvatar2, which sends multipart data instead of a JSON body.
     */
    public static final String BASE_URL_UPLOAD = "FileUpload"; //生成环境的  头像上传


    /**
     * Used only by updateInfo, the one GET that takes query parameters.
     */
    public static final String BASE_URL_UPDATE = "app_update.jsp"; //  更新APK



    /**
     * The generic argument of BaseResult decides which payload class the converter builds from the
     * reply, so two methods that send the same request shape can still decode differently.
     */
    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseUser>> userLogin(@Body BaseRequst request);  // 登陆


    /**
     * Shares its reply type ResponseRegister with UserRegisterAction, so login and registration
     * replies decode into the same class.
     */
    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseRegister>> UserLoginAction(@Body BaseRequst request);  // 用户登陆


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseNull>> GetRegister_V_code_Action(@Body BaseRequst request);  // 注册验证发送验证码


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseNull>> GetLogin_V_code_Action(@Body BaseRequst request);  // 登陆发送验证码


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseNull>> UserOpinionAction(@Body BaseRequst request);  //意见反馈


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseUserInfo>> GetUserInfoAction(@Body BaseRequst request);  //获取账户信息


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseLockInfo>> Getlockset_infoAction(@Body BaseRequst request);  //智能锁详细信息


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseRegister>> UserRegisterAction(@Body BaseRequst request);  //注册


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseNull>> EditUserInfoAction(@Body BaseRequst request);//编辑用户信息


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseLockList>> Getlockset_info_listAction(@Body BaseRequst request);//获取智能锁列表


    /**
     * The value goes into the URL as ?Parm=..., not into a body, even though the request is a
     * POST.
     */
    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseCommon>> test(@Query("Parm") String Parm);


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseCommon>> test1(@Body BaseRequst request);


    /**
     * Each multipart part carries its own content type, so no JSON header is set; the reply is
     * decoded straight into ResponseAvata without the BaseResult wrapper.
     */
    @Multipart
    @POST(BASE_URL_UPLOAD)
    Observable<ResponseAvata> uploadAvatar2(@Part MultipartBody.Part file);  //上传头像


    /**
     * Retrofit builds app_update.jsp?version=…&platform=…&channel=…&role=… from these four
     * arguments, leaving out any argument passed as null.
     */
    @GET(BASE_URL_UPDATE)
    Observable<ResponseUpdate> updateInfo(@Query("version") String versionName,
                                          @Query("platform") String platform,
                                          @Query("channel") String channel,
                                          @Query("role") String role);   // 检查更新


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseNull>> PushChannelIdFromUser(@Body BaseRequst request); // 上传推送 channelId


    /**
     * Returns the raw ResponseBody with no decoding, so the subscriber must read and close it and
     * parse the area data itself.
     */
    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<ResponseBody> GetAreaInfoAction(@Body BaseRequst request); // 获取地区信息



    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponsePhone>> GetServicePhoneNumAction(@Body BaseRequst request); // 获得服务电话


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<GetSystemInfoResponsePayload>> GetSystemInfoAction(@Body BaseRequst request); // 获取系统信息


    /**
     * The path is a literal rather than BASE_URL; emitting a plain String needs a converter on the
     * Retrofit instance that can produce String.
     */
    @GET("Main/uuid")
    @Headers("Content-Type: application/json")
    Observable<String> testopenhabuuid();


    /**
     * Expects a top-level JSON array, decoded into a list of BaseResultArray rather than a
     * BaseResult wrapper.
     */
    @GET("Main/bindings")
    @Headers("Content-Type: application/json")
    Observable<List<BaseResultArray>> testopenhab();


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseNull>> EvaluateOrderAction(@Body BaseRequst request);//评价

    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseNull>> CancelOrderAction(@Body BaseRequst request);//取消订单

    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseNull>> AgreenegotiatedpricesAction(@Body BaseRequst request);//同意调价

    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseNull>> ComplainOrderAction(@Body BaseRequst request);//投诉

    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseNewsysMsgInfo>> GetNewsysMsgAction(@Body BaseRequst request);//消息内容

    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseNewsCount>> GetNewsysMsgCountAction(@Body BaseRequst request);//消息数量

    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseNull>> GetLoginOutAction(@Body BaseRequst request);//退出登陆

    /**
     * The order number travels inside the BaseRequst body, not in the path or query.
     */
    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseOrderInfo>> GetOrderinfoAction(@Body BaseRequst request);//根据订单号，获取一个订单详细

    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseOrderList>> GetOrderListAction(@Body BaseRequst request);//根据订单类型 订单列表

    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponselocksmithevaluatelList>> GetlocksmithevaluatelistAction(@Body BaseRequst request);//根据锁匠id 评价信息


    /**
     * Unlike the other order actions, which return ResponseNull, this one returns ResponseOrder,
     * so the reply carries data about the created order.
     */
    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseOrder>> AddOrderAction(@Body BaseRequst request);//添加订单


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseNull>> ReadNewsysMsgAction(@Body BaseRequst request);//置消息为已读


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseNewsysMsgList>> GetNewsysMsgListAction(@Body BaseRequst request);//消息列表

    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseComplainInfoList>> getComplainlistAction(@Body BaseRequst request);//投诉列表


    /**
     * The reply type ResponsePayOrderAction is used by this method only in this interface.
     */
    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponsePayOrderAction>> PayOrderAction(@Body BaseRequst request);//    支付订单


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponseComplainInfo>> getComplaininfoAction(@Body BaseRequst request);//    根据投诉订单号，获取一个投诉详细


    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponselocksmithList>> GetlocksmithlistAction(@Body BaseRequst request);//    锁匠列表

    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponselocksmithInfo>> GetlocksmithinfoAction(@Body BaseRequst request);//   锁匠信息


    /**
     * Decodes into the same ResponselocksmithInfo class as GetlocksmithinfoAction, so both replies
     * must fit that one shape.
     */
    @Headers("Content-Type: application/json")
    @POST(BASE_URL)
    Observable<BaseResult<ResponselocksmithInfo>> GetlocksmithLocationinfoAction(@Body BaseRequst request);//   锁匠位置

}
