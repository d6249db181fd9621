/*
 * Wraps each backend operation in a method that builds a request, gets an rx Observable from the
 * inherited apiService, and hands it with the caller's Subscriber to the inherited toSubscribe.
 * Most methods fill one shared BaseRequst envelope with an aut value, an operation name, a numeric
 * code and an operation-specific parameter object, then map the reply through HttpResultFunc into
 * the payload type the subscriber expects. A few methods skip the envelope and send plain
 * arguments, a multipart file, or a Gson JSON string built from the shared BaseRequstConmon.
 * Callers reach the single instance through getInstance. Because every call reuses the same
 * envelope object, each envelope method rewrites aut, name, cod and prm before passing it to
 * apiService.
 */
package com.torrozo.kaixin.data.reteofit.retrofituntil;

import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.data.reteofit.httpcode.RetrofitHttpUtil;
import com.torrozo.kaixin.data.reteofit.retrofitbasehttpbean.BaseRequst;
import com.torrozo.kaixin.data.reteofit.retrofitbasehttpbean.BaseRequstConmon;
import com.torrozo.kaixin.data.reteofit.retrofitbasehttpbean.BaseResultArray;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstAddOrder;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstChannelId;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstCommon;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstComplainOrder;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstComplaininfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstEditUserInfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstEvaluateOrder;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstList;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstLocksetinfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstLogin;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstNewsysMsginfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstNull;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstOrderinfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstPayorderAction;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstRegister;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstSendMsg;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstUser;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstUserOpinionAction;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstlocksmithList;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstlocksmithLocationinfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.RequstlocksmithevaluateList;
import com.torrozo.kaixin.data.reteofit.retrofitbeanRequst.Requstlocksmithinfo;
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
import com.torrozo.kaixin.until.MyLogger;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;

/**
 * apiService, mGson and toSubscribe are not declared here, so they come from RetrofitHttpUtil. No
 * constructor is declared, so SingletonHolder builds the instance with the implicit default one.
 */
public class APIFactory extends RetrofitHttpUtil {
    /**
     * One envelope shared by every envelope-based method and left public and mutable. After any
     * call it holds whatever the last method set. Each such method assigns aut, name, cod and prm,
     * so none of those four fields keeps a value from an earlier call.
     */
    public BaseRequst baseRequst = new BaseRequst();
    /**
     * Only test reads or writes this object. It holds just the account and password that test sets
     * before serializing it.
     */
    public BaseRequstConmon baseRequstCommon = new BaseRequstConmon();
    /**
     * Used only in ReadNewsysMsgAction, through its e method, to log the message id before the
     * request is built.
     */
    MyLogger loghxd = MyLogger.hxdLog();

    /**
     * The JVM initializes SingletonHolder the first time INSTANCE is read here. The instance is
     * therefore created lazily and exactly once, even if several threads call getInstance at the
     * same moment.
     */
    public static APIFactory getInstance() {
        return APIFactory.SingletonHolder.INSTANCE;
    }

    /**
     * Sends no envelope and applies no HttpResultFunc mapping, so the subscriber receives whatever
     * apiService.testopenhabuuid emits, typed here as a String.
     */
    public void testopenhabuuid(Subscriber<String> subscriber) {
        Observable observable = apiService.testopenhabuuid();
        toSubscribe(observable, subscriber);
    }

    /**
     * Also skips both the envelope and the mapping, so the list of BaseResultArray arrives exactly
     * as apiService.testopenhab emits it.
     */
    public void testopenhab(Subscriber<List<BaseResultArray>> subscriber) {
        Observable observable = apiService.testopenhab();
        toSubscribe(observable, subscriber);
    }

    /**
     * The four strings go straight to apiService as separate arguments. No envelope and no
     * HttpResultFunc are involved, so ResponseUpdate reaches the subscriber as apiService delivers
     * it.
     */
    public void updateInfo(Subscriber<ResponseUpdate> subscriber, String version, String platform, String channel,String role) {
        Observable observable = apiService.updateInfo(version, platform, channel,role);
        toSubscribe(observable, subscriber);
    }


    /**
     * Uploads the file at path as a single multipart part and bypasses the envelope and the
     * mapping. For example, path "/sdcard/pic/a.jpg" yields a form field named "data" whose
     * filename is "a.jpg", because File.getName returns only the last path segment.
     */
    public void uploadAvatar2(Subscriber<ResponseAvata> subscriber, String path) {
        File file = new File(path);
        // The body is built from the File object itself. OkHttp reads the file when the request
        // body is written, so a missing or unreadable path is not detected on this line but later,
        // while the request is being sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("data", file.getName(), requestBody);
        Observable observable = apiService.uploadAvatar2(body);
        toSubscribe(observable, subscriber);
    }

    /**
     * Uses the same cod 10001 and the same empty aut and name as userLogin. It differs in wrapping
     * account and password in RequstCommon and in calling apiService.test1, whose reply is mapped
     * to ResponseCommon.
     */
    public void test1(Subscriber<ResponseCommon> subscriber, String account, String password) {
        baseRequst.setAut("");
        baseRequst.setName("");
        baseRequst.setCod(10001);
        baseRequst.setPrm(new RequstCommon(account, password));
        // map applies HttpResultFunc to each emitted reply so the subscriber sees ResponseCommon.
        // Because observable is a raw Observable, the compiler does not check that the mapped type
        // matches the Subscriber's type parameter, and a mismatch would only surface at run time.
        Observable observable = apiService.test1(baseRequst).map(new HttpResultFunc<ResponseCommon>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The only method that sends a JSON string instead of the envelope object. Account and
     * password stay stored in baseRequstCommon after the call returns.
     */
    public void test(Subscriber<ResponseCommon> subscriber, String account, String password) {
        baseRequstCommon.setAccount(account);
        baseRequstCommon.setPassword(password);
        // mGson.toJson turns the shared object into a string on this line. Changing
        // baseRequstCommon afterwards therefore cannot alter the body of this request.
        Observable observable = apiService.test(mGson.toJson(baseRequstCommon)).map(new HttpResultFunc<ResponseCommon>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Phone and password travel in RequstUser under cod 10001. aut and name are set to empty
     * strings instead of App's stored aut value.
     */
    public void userLogin(Subscriber<ResponseUser> subscriber, String phone, String password) {
        baseRequst.setAut("");
        baseRequst.setName("");
        baseRequst.setCod(10001);
        baseRequst.setPrm(new RequstUser(phone, password));
        Observable observable = apiService.userLogin(baseRequst).map(new HttpResultFunc<ResponseUser>());
        toSubscribe(observable, subscriber);
    }

    /**
     * RequstNull is the prm for operations that take no parameters. Setting it replaces the
     * previous call's parameter object rather than leaving it in the envelope.
     */
    public void GetSystemInfoAction(Subscriber<GetSystemInfoResponsePayload> subscriber) {
        baseRequst.setAut("");
        baseRequst.setName("");
        baseRequst.setCod(10005);
        baseRequst.setPrm(new RequstNull());
        Observable observable = apiService.GetSystemInfoAction(baseRequst).map(new HttpResultFunc<GetSystemInfoResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Sends the phone number in a RequstSendMsg under name "GetRegister_V_code_Action" and cod
     * 210001. Like the other calls before GetLoginOutAction, it sends an empty aut.
     */
    public void GetRegister_V_code_Action(Subscriber<ResponseNull> subscriber, String phonenum) {
        baseRequst.setAut("");
        baseRequst.setName("GetRegister_V_code_Action");
        baseRequst.setCod(210001);
        RequstSendMsg mRequstSendMsg = new RequstSendMsg();
        mRequstSendMsg.setPhonenum(phonenum);
        baseRequst.setPrm(mRequstSendMsg);
        Observable observable = apiService.GetRegister_V_code_Action(baseRequst).map(new HttpResultFunc<ResponseNull>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Builds the same RequstSendMsg payload as GetRegister_V_code_Action. Only the name, the cod
     * 210004 and the apiService method differ.
     */
    public void GetLogin_V_code_Action(Subscriber<ResponseNull> subscriber, String phonenum) {
        baseRequst.setAut("");
        baseRequst.setName("GetLogin_V_code_Action");
        baseRequst.setCod(210004);
        RequstSendMsg mRequstSendMsg = new RequstSendMsg();
        mRequstSendMsg.setPhonenum(phonenum);
        baseRequst.setPrm(mRequstSendMsg);
        Observable observable = apiService.GetLogin_V_code_Action(baseRequst).map(new HttpResultFunc<ResponseNull>());
        toSubscribe(observable, subscriber);
    }
/**
 * 注册
 */
    public void UserRegisterAction(Subscriber<ResponseRegister> subscriber, String head, String phonenum, String  v_code, String id_code,String real_name,Integer province,Integer city,Integer county) {
        // All eight arguments are copied unchanged into one RequstRegister. province, city and
        // county are boxed Integers, so a null passes through without any check here.
        baseRequst.setAut("");
        baseRequst.setName("UserRegisterAction");
        baseRequst.setCod(210002);
        RequstRegister mRequstRegister = new RequstRegister();
        mRequstRegister.setPhonenum(phonenum);
        mRequstRegister.setHead(head);
        mRequstRegister.setV_code(v_code);
        mRequstRegister.setId_code(id_code);
        mRequstRegister.setReal_name(real_name);
        mRequstRegister.setProvince(province);
        mRequstRegister.setCity(city);
        mRequstRegister.setCounty(county);
        baseRequst.setPrm(mRequstRegister);
        Observable observable = apiService.UserRegisterAction(baseRequst).map(new HttpResultFunc<ResponseRegister>());
        toSubscribe(observable, subscriber);
    }
    /**
     * Phone and v_code go in RequstLogin under cod 210003. The reply is mapped to
     * ResponseRegister, the same type UserRegisterAction produces.
     */
    public void UserLoginAction(Subscriber<ResponseRegister> subscriber, String phonenum,String  v_code) {
        baseRequst.setAut("");
        baseRequst.setName("UserLoginAction");
        baseRequst.setCod(210003);
        RequstLogin mRequstLogin = new RequstLogin();
        mRequstLogin.setPhonenum(phonenum);
        mRequstLogin.setV_code(v_code);
        baseRequst.setPrm(mRequstLogin);
        Observable observable = apiService.UserLoginAction(baseRequst).map(new HttpResultFunc<ResponseRegister>());
        toSubscribe(observable, subscriber);
    }
    public void GetLoginOutAction(Subscriber<ResponseNull> subscriber ) {
        // This is the first method in the class to attach App.getInstance().getAut(). From here
        // on, every envelope method except GetAreaInfoAction does the same, and the value is read
        // at call time, so the current stored value is always the one sent.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("GetLoginOutAction");
        baseRequst.setCod(210005);
        baseRequst.setPrm(new RequstNull());
        Observable observable = apiService.GetLoginOutAction(baseRequst).map(new HttpResultFunc<ResponseNull>());
        toSubscribe(observable, subscriber);
    }
    /**
     * RequstList, with index and count passed through as boxed Integers, is reused by
     * GetOrderListAction, GetNewsysMsgListAction and getComplainlistAction. Only the name, the cod
     * and the apiService method change between them.
     */
    public void GetOrderListAction(Subscriber<ResponseOrderList> subscriber, Integer index,Integer count ) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("GetOrderListAction");
        baseRequst.setCod(220001);
        RequstList mRequstList = new RequstList();
        mRequstList.setIndex(index);
        mRequstList.setCount(count);
        baseRequst.setPrm(mRequstList);
        Observable observable = apiService.GetOrderListAction(baseRequst).map(new HttpResultFunc<ResponseOrderList>());
        toSubscribe(observable, subscriber);
    }
//220002	获取订单信息
    public void GetOrderinfoAction(Subscriber<ResponseOrderInfo> subscriber, String  order_id) {
        // For example, order_id "A1" produces an envelope with App's aut, name
        // "GetOrderinfoAction", cod 220002 and a RequstOrderinfo whose order_id is "A1". The same
        // parameter class also serves CancelOrderAction and AgreenegotiatedpricesAction.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("GetOrderinfoAction");
        baseRequst.setCod(220002);
        RequstOrderinfo mRequstOrderinfo = new RequstOrderinfo();
        mRequstOrderinfo.setOrder_id(order_id);
        baseRequst.setPrm(mRequstOrderinfo);
        Observable observable = apiService.GetOrderinfoAction(baseRequst).map(new HttpResultFunc<ResponseOrderInfo>());
        toSubscribe(observable, subscriber);
    }
    //220003	下订单
    public void AddOrderAction(Subscriber<ResponseOrder> subscriber, String  baidu_location,String  address,String  longitude,
                                                  String   latitude,
                                                  String   lockset_id,
                                                  Integer  is_back_lock,
                                                  String   remark,
                                                  String   scene_pictures,
                                                  String   locksmith_id
    ) {
        // Copies all nine arguments into RequstAddOrder unchanged. Coordinates stay strings and
        // is_back_lock stays a boxed Integer, so nothing is parsed or validated before the request
        // is sent.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("AddOrderAction");
        baseRequst.setCod(220003);
        RequstAddOrder mRequstorder = new RequstAddOrder();
        mRequstorder.setBaidu_location(baidu_location);
        mRequstorder.setAddress(address);
        mRequstorder.setLongitude(longitude);
        mRequstorder.setLatitude(latitude);
        mRequstorder.setLockset_id(lockset_id);
        mRequstorder.setIs_back_lock(is_back_lock);
        mRequstorder.setRemark(remark);
        mRequstorder.setScene_pictures(scene_pictures);
        mRequstorder.setLocksmith_id(locksmith_id);
        baseRequst.setPrm(mRequstorder);
        Observable observable = apiService.AddOrderAction(baseRequst).map(new HttpResultFunc<ResponseOrder>());
        toSubscribe(observable, subscriber);
    }
    //220004取消订单
    public void CancelOrderAction(Subscriber<ResponseNull> subscriber, String  order_id) {
        // Sends the same RequstOrderinfo shape as GetOrderinfoAction. Only the name
        // "CancelOrderAction" and cod 220004 distinguish the two requests.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("CancelOrderAction");
        baseRequst.setCod(220004);
        RequstOrderinfo mRequstOrderinfo = new RequstOrderinfo();
        mRequstOrderinfo.setOrder_id(order_id);
        baseRequst.setPrm(mRequstOrderinfo);
        Observable observable = apiService.CancelOrderAction(baseRequst).map(new HttpResultFunc<ResponseNull>());
        toSubscribe(observable, subscriber);
    }
    //220006	投诉订单
    public void ComplainOrderAction(Subscriber<ResponseNull> subscriber, String  order_id,String  content) {
        // order_id and content go into RequstComplainOrder. The subscriber is typed to
        // ResponseNull, as it is for several other actions that return no data.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("ComplainOrderAction");
        baseRequst.setCod(220006);
        RequstComplainOrder mRequstComplainOrder = new RequstComplainOrder();
        mRequstComplainOrder.setOrder_id(order_id);
        mRequstComplainOrder.setContent(content);
        baseRequst.setPrm(mRequstComplainOrder);
        Observable observable = apiService.ComplainOrderAction(baseRequst).map(new HttpResultFunc<ResponseNull>());
        toSubscribe(observable, subscriber);
    }
    //220007	评价订单
    public void EvaluateOrderAction(Subscriber<ResponseNull> subscriber, String  order_id, String  content,Float   technology_score,
                                          Float   speed_score,
                                          Float   attitude_score
            ) {
        // The three Float scores are boxed and copied as given, so neither null nor out-of-range
        // values are rejected here.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("EvaluateOrderAction");
        baseRequst.setCod(220007);
        RequstEvaluateOrder mRequstEvaluateOrder = new RequstEvaluateOrder();
        mRequstEvaluateOrder.setOrder_id(order_id);
        mRequstEvaluateOrder.setContent(content);
        mRequstEvaluateOrder.setTechnology_score(technology_score);
        mRequstEvaluateOrder.setSpeed_score(speed_score);
        mRequstEvaluateOrder.setAttitude_score(attitude_score);
        baseRequst.setPrm(mRequstEvaluateOrder);
        Observable observable = apiService.EvaluateOrderAction(baseRequst).map(new HttpResultFunc<ResponseNull>());
        toSubscribe(observable, subscriber);
    }
    //220008	获取可以绑定的锁列表
    public void Getlockset_info_listAction(Subscriber<ResponseLockList> subscriber ) {
        // The envelope carries no parameters beyond aut, because prm is set to RequstNull.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("Getlockset_info_listAction");
        baseRequst.setCod(220008);
        baseRequst.setPrm(new RequstNull());
        Observable observable = apiService.Getlockset_info_listAction(baseRequst).map(new HttpResultFunc<ResponseLockList>());
        toSubscribe(observable, subscriber);
    }
    //220009	获取锁信息
    public void Getlockset_infoAction(Subscriber<ResponseLockInfo> subscriber, String  lockset_id ) {
        // Sends the lock id in a RequstLocksetinfo and maps the reply to ResponseLockInfo.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("Getlockset_infoAction");
        baseRequst.setCod(220009);
        RequstLocksetinfo mRequstLocksetinfo = new RequstLocksetinfo();
        mRequstLocksetinfo.setLockset_id(lockset_id);
        baseRequst.setPrm(mRequstLocksetinfo);
        Observable observable = apiService.Getlockset_infoAction(baseRequst).map(new HttpResultFunc<ResponseLockInfo>());
        toSubscribe(observable, subscriber);
    }
    //220010	获取锁匠当前位置信息
    public void GetlocksmithLocationinfoAction(Subscriber<ResponselocksmithInfo> subscriber, String  lockmith_id ) {
        // The lockmith_id argument goes to setLockmith_id on RequstlocksmithLocationinfo. The
        // reply is mapped to ResponselocksmithInfo, the same type GetlocksmithinfoAction uses.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("GetlocksmithLocationinfoAction");
        baseRequst.setCod(220010);
        RequstlocksmithLocationinfo mRequstlocksmithLocationinfo = new RequstlocksmithLocationinfo();
        mRequstlocksmithLocationinfo.setLockmith_id(lockmith_id);
        baseRequst.setPrm(mRequstlocksmithLocationinfo);
        Observable observable = apiService.GetlocksmithLocationinfoAction(baseRequst).map(new HttpResultFunc<ResponselocksmithInfo>());
        toSubscribe(observable, subscriber);
    }
    //230001	获取锁匠列表
    public void GetlocksmithlistAction(Subscriber<ResponselocksmithList> subscriber, Integer index,Integer count ,String longitude,String latitude) {
        // Combines the index and count paging fields with the caller's longitude and latitude
        // strings in one RequstlocksmithList, passing all four through unchanged.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("GetlocksmithlistAction");
        baseRequst.setCod(230001);
        RequstlocksmithList mRequstlocksmithList = new RequstlocksmithList();
        mRequstlocksmithList.setIndex(index);
        mRequstlocksmithList.setCount(count);
        mRequstlocksmithList.setLongitude(longitude);
        mRequstlocksmithList.setLatitude(latitude);
        baseRequst.setPrm(mRequstlocksmithList);
        Observable observable = apiService.GetlocksmithlistAction(baseRequst).map(new HttpResultFunc<ResponselocksmithList>());
        toSubscribe(observable, subscriber);
    }
    //230002	获取锁匠信息
    public void GetlocksmithinfoAction(Subscriber<ResponselocksmithInfo> subscriber,  String  locksmith_id, String longitude,String latitude) {
        // Sends locksmith_id together with the caller's longitude and latitude. The reply type is
        // shared with GetlocksmithLocationinfoAction, though the cod and the parameter class
        // differ.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("GetlocksmithinfoAction");
        baseRequst.setCod(230002);
        Requstlocksmithinfo mRequstlocksmithinfo = new Requstlocksmithinfo();
        mRequstlocksmithinfo.setLocksmith_id(locksmith_id);
        mRequstlocksmithinfo.setLongitude(longitude);
        mRequstlocksmithinfo.setLatitude(latitude);

        baseRequst.setPrm(mRequstlocksmithinfo);
        Observable observable = apiService.GetlocksmithinfoAction(baseRequst).map(new HttpResultFunc<ResponselocksmithInfo>());
        toSubscribe(observable, subscriber);
    }
    //230003	获取锁匠评价列表
    public void GetlocksmithevaluatelistAction(Subscriber<ResponselocksmithevaluatelList> subscriber, Integer index,Integer count , String locksmith_id) {
        // Uses index, count and locksmith_id, so paging is per locksmith. It does not use the
        // shared RequstList, which lacks the id field.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("GetlocksmithevaluatelistAction");
        baseRequst.setCod(230003);
        RequstlocksmithevaluateList mRequstlocksmithevaluateList = new RequstlocksmithevaluateList();
        mRequstlocksmithevaluateList.setIndex(index);
        mRequstlocksmithevaluateList.setCount(count);
        mRequstlocksmithevaluateList.setLocksmith_id(locksmith_id);
        baseRequst.setPrm(mRequstlocksmithevaluateList);
        Observable observable = apiService.GetlocksmithevaluatelistAction(baseRequst).map(new HttpResultFunc<ResponselocksmithevaluatelList>());
        toSubscribe(observable, subscriber);
    }
    //240001	获取未读系统消息数量
    public void GetNewsysMsgCountAction(Subscriber<ResponseNewsCount> subscriber ) {
        // Parameterless request whose envelope contains only App's aut, the name and cod 240001.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("GetNewsysMsgCountAction");
        baseRequst.setCod(240001);
        baseRequst.setPrm(new RequstNull());
        Observable observable = apiService.GetNewsysMsgCountAction(baseRequst).map(new HttpResultFunc<ResponseNewsCount>());
        toSubscribe(observable, subscriber);
    }
    //240002	获取系统消息列表
    public void GetNewsysMsgListAction(Subscriber<ResponseNewsysMsgList> subscriber, Integer index,Integer count ) {
        // Same RequstList paging payload as the order and complaint lists, sent under cod 240002.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("GetNewsysMsgListAction");
        baseRequst.setCod(240002);
        RequstList mRequstList = new RequstList();
        mRequstList.setIndex(index);
        mRequstList.setCount(count);
        baseRequst.setPrm(mRequstList);
        Observable observable = apiService.GetNewsysMsgListAction(baseRequst).map(new HttpResultFunc<ResponseNewsysMsgList>());
        toSubscribe(observable, subscriber);
    }
    //240003	获取系统消息
    public void GetNewsysMsgAction(Subscriber<ResponseNewsysMsgInfo> subscriber, String  sys_msg_id ) {
        // Fetches one message by id. ReadNewsysMsgAction builds the identical RequstNewsysMsginfo
        // and changes only the name and the cod.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("GetNewsysMsgAction");
        baseRequst.setCod(240003);
        RequstNewsysMsginfo mRequstNewsysMsginfo = new RequstNewsysMsginfo();
        mRequstNewsysMsginfo.setSys_msg_id(sys_msg_id);
        baseRequst.setPrm(mRequstNewsysMsginfo);
        Observable observable = apiService.GetNewsysMsgAction(baseRequst).map(new HttpResultFunc<ResponseNewsysMsgInfo>());
        toSubscribe(observable, subscriber);
    }
    //240004	阅读系统消息
    public void ReadNewsysMsgAction(Subscriber<ResponseNull> subscriber, String  sys_msg_id ) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("ReadNewsysMsgAction");
        baseRequst.setCod(240004);
        // The id is logged before the payload is built, so it is written even if the request later
        // fails.
        loghxd.e(sys_msg_id);
        RequstNewsysMsginfo mRequstNewsysMsginfo = new RequstNewsysMsginfo();
        mRequstNewsysMsginfo.setSys_msg_id(sys_msg_id);
        baseRequst.setPrm(mRequstNewsysMsginfo);
        Observable observable = apiService.ReadNewsysMsgAction(baseRequst).map(new HttpResultFunc<ResponseNull>());
        toSubscribe(observable, subscriber);
    }
//200100	获取地区信息
    public void GetAreaInfoAction(Subscriber<ResponseBody> subscriber) {
        // The only envelope method not mapped through HttpResultFunc, so the subscriber receives
        // the raw OkHttp ResponseBody and must parse it itself. Its aut is also empty, unlike the
        // other calls after GetLoginOutAction.
        baseRequst.setAut("");
        baseRequst.setName("GetAreaInfoAction");
        baseRequst.setCod(200100);
        baseRequst.setPrm(new RequstNull());
        Observable observable = apiService.GetAreaInfoAction(baseRequst);
        toSubscribe(observable, subscriber);
    }

    //400001	绑定channel_id
    public void PushChannelIdFromUser(Subscriber<ResponseNull> subscriber, String channel_id) {
        // t_type is always set to 1 here, whereas UserOpinionAction takes its t_type from the
        // caller.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("PushChannelIdFromUser");
        baseRequst.setCod(400001);
        RequstChannelId mRequstChannelId = new RequstChannelId();
        mRequstChannelId.setChannel_id(channel_id);
        mRequstChannelId.setT_type(1);
        baseRequst.setPrm(mRequstChannelId);
        Observable observable = apiService.PushChannelIdFromUser(baseRequst).map(new HttpResultFunc<ResponseNull>());
        toSubscribe(observable, subscriber);
    }
    //220005	支付订单
    public void PayOrderAction(Subscriber<ResponsePayOrderAction> subscriber,  String order_id ,Integer pay_type  ) {
        // order_id and pay_type are passed through unchanged. The reply is mapped to
        // ResponsePayOrderAction, a type no other method uses.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("PayOrderAction");
        baseRequst.setCod(220005);
        RequstPayorderAction mRequstPayorderAction = new RequstPayorderAction();
        mRequstPayorderAction.setOrder_id(order_id);
        mRequstPayorderAction.setPay_type(pay_type);
        baseRequst.setPrm(mRequstPayorderAction);
        Observable observable = apiService.PayOrderAction(baseRequst).map(new HttpResultFunc<ResponsePayOrderAction>());
        toSubscribe(observable, subscriber);
    }
 //400002	用户提交建议
 public void UserOpinionAction(Subscriber<ResponseNull> subscriber,  String user_type ,String  opinion  ,Integer t_type ) {
     // All three caller values, including t_type, go into RequstUserOpinionAction unchanged.
     baseRequst.setAut(App.getInstance().getAut());
     baseRequst.setName("UserOpinionAction");
     baseRequst.setCod(400002);
     RequstUserOpinionAction mRequstUserOpinionAction=new RequstUserOpinionAction();
     mRequstUserOpinionAction.setT_type(t_type);
     mRequstUserOpinionAction.setUser_type(user_type);
     mRequstUserOpinionAction.setOpinion(opinion);
     baseRequst.setPrm(mRequstUserOpinionAction);
     Observable observable = apiService.UserOpinionAction(baseRequst).map(new HttpResultFunc<ResponseNull>());
     toSubscribe(observable, subscriber);
 }
 //400003	获取服务电话号码
 public void GetServicePhoneNumAction(Subscriber<ResponsePhone> subscriber ) {
     // Parameterless request whose reply is mapped to ResponsePhone.
     baseRequst.setAut(App.getInstance().getAut());
     baseRequst.setName("GetServicePhoneNumAction");
     baseRequst.setCod(400003);
     baseRequst.setPrm(new RequstNull());
     Observable observable = apiService.GetServicePhoneNumAction(baseRequst).map(new HttpResultFunc<ResponsePhone>());
     toSubscribe(observable, subscriber);
 }

    //250001	获取投诉列表
    public void getComplainlistAction(Subscriber<ResponseComplainInfoList> subscriber, Integer index,Integer count ) {
        // The paging payload matches the order and system message lists, sent under cod 250001.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("getComplainlistAction");
        baseRequst.setCod(250001);
        RequstList mRequstList = new RequstList();
        mRequstList.setIndex(index);
        mRequstList.setCount(count);
        baseRequst.setPrm(mRequstList);
        Observable observable = apiService.getComplainlistAction(baseRequst).map(new HttpResultFunc<ResponseComplainInfoList>());
        toSubscribe(observable, subscriber);
    }
    //250002	获取投诉信息
    public void getComplaininfoAction(Subscriber<ResponseComplainInfo> subscriber, String  complain_id ) {
        // Looks up one complaint by the id placed in RequstComplaininfo.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("getComplaininfoAction");
        baseRequst.setCod(250002);
        RequstComplaininfo mRequstComplaininfo = new RequstComplaininfo();
        mRequstComplaininfo.setComplain_id(complain_id);
        baseRequst.setPrm(mRequstComplaininfo);
        Observable observable = apiService.getComplaininfoAction(baseRequst).map(new HttpResultFunc<ResponseComplainInfo>());
        toSubscribe(observable, subscriber);
    }
    //210006	获取用户信息
    public void GetUserInfoAction(Subscriber<ResponseUserInfo> subscriber) {
        // Sends RequstNull and maps the reply to ResponseUserInfo.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("GetUserInfoAction ");
        baseRequst.setCod(210006);
        baseRequst.setPrm(new RequstNull());
        Observable observable = apiService.GetUserInfoAction(baseRequst).map(new HttpResultFunc<ResponseUserInfo>());
        toSubscribe(observable, subscriber);
    }
    //210007	编辑用户信息
    public void EditUserInfoAction(Subscriber<ResponseNull> subscriber,   String user_name,
                                     String head,
                                     Integer province,
                                     Integer  city ,
                                     Integer   county   ) {
        // Carries the same head, province, city and county fields as UserRegisterAction, plus
        // user_name, all copied unchanged.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("EditUserInfoAction");
        baseRequst.setCod(210007);
        RequstEditUserInfo mRequstEditUserInfo = new RequstEditUserInfo();
        mRequstEditUserInfo.setUser_name(user_name);
        mRequstEditUserInfo.setHead(head);
        mRequstEditUserInfo.setProvince(province);
        mRequstEditUserInfo.setCity(city);
        mRequstEditUserInfo.setCounty(county);
        baseRequst.setPrm(mRequstEditUserInfo);
        Observable observable = apiService.EditUserInfoAction(baseRequst).map(new HttpResultFunc<ResponseNull>());
        toSubscribe(observable, subscriber);
    }
    //220011	同意锁匠议价
    public void AgreenegotiatedpricesAction(Subscriber<ResponseNull> subscriber, String  order_id ) {
        // Reuses RequstOrderinfo, so this request differs from GetOrderinfoAction and
        // CancelOrderAction only in name and cod.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("AgreenegotiatedpricesAction ");
        baseRequst.setCod(220011);
        RequstOrderinfo mRequstOrderinfo = new RequstOrderinfo();
        mRequstOrderinfo.setOrder_id(order_id);
        baseRequst.setPrm(mRequstOrderinfo);
        Observable observable = apiService.AgreenegotiatedpricesAction(baseRequst).map(new HttpResultFunc<ResponseNull>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Holding the instance in a nested class delays its construction until getInstance first
     * touches INSTANCE, and the JVM's class-initialization guarantee makes that construction
     * happen once.
     */
    private static class SingletonHolder {
        private static final APIFactory INSTANCE = new APIFactory();
    }
}
