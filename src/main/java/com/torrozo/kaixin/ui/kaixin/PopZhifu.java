/*
 * Payment-method popup for one order, with two paths. Tapping ll_weixin requests a WeChat order
 * through Router.Common with pay type 2, parses the JSON reply and hands its order_str fields to
 * the WeChat SDK as a PayReq. Tapping ll_zhifubao sets paystatus to 1 and asks APIFactory for an
 * Alipay order string, then runs the Alipay PayTask on a background thread and logs its result.
 * The popup dismisses right after either request starts; the callbacks use mcontext rather than
 * the popup's views.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponsePayOrderAction;
import com.torrozo.kaixin.data.reteofit.retrofituntil.APIFactory;
import com.torrozo.kaixin.server.CommonCallback;
import com.torrozo.kaixin.server.Router;
import com.torrozo.kaixin.server.bean.PayOrderAction;
import com.torrozo.kaixin.server.req.PayOrderActionSend;
import com.torrozo.kaixin.until.DimensUtils;
import com.torrozo.kaixin.until.MyLogger;
import com.torrozo.kaixin.until.ToastUntil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import razerdp.basepopup.BasePopupWindow;

public class PopZhifu extends BasePopupWindow implements View.OnClickListener {


    public static final APIFactory retrofitUtil = APIFactory.getInstance();
    private SubscriberOnNextListener getResultOnNext;


    Context mcontext;

    LinearLayout ll_weixin, ll_zhifubao;
    String order_id;
    String orderInfo;

    /**
     * 1 for Alipay, 2 for WeChat, 0 before a choice is made; only the Alipay request sends it.
     */
    int paystatus = 0;    //支付方式

    public PopZhifu(final Activity context, String order_id) {
        super(context);
        mcontext = context;
        this.order_id = order_id;
        setBackPressEnable(false);

        setDismissWhenTouchOuside(true);
        ll_weixin = (LinearLayout) findViewById(R.id.ll_weixin);
        ll_zhifubao = (LinearLayout) findViewById(R.id.ll_zhifubao);
        ll_weixin.setOnClickListener(this);
        ll_zhifubao.setOnClickListener(this);


    }

    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4.0f));
        return null;
    }

    @Override
    protected Animation initExitAnimation() {
        return null;
    }


    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_zhifu);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_weixin:
                PayOrderActionWX();
                // The WeChat request hardcodes pay type 2, so setting paystatus after the call
                // does not affect it.
                paystatus = 2;
                dismiss();
                break;
            case R.id.ll_zhifubao:
                // Set before PayOrderAction because that method reads paystatus when it builds the
                // request.
                paystatus = 1;
                PayOrderAction();
                dismiss();
                break;
            default:
                break;
        }
    }

    /*微信支付*/
    private void reqwx(PayOrderAction.PldBean.OrderStrBean orderStrBean) {
        // Copies each field from the server's reply into the SDK request unchanged, because sign
        // was computed over the other values.
        PayReq request = new PayReq();
        request.appId = orderStrBean.getAppid();
        request.partnerId = orderStrBean.getPartnerid();//商户号
        request.prepayId = orderStrBean.getPrepayid();
        request.packageValue = orderStrBean.getPackageX();
        request.nonceStr = orderStrBean.getNoncestr();//随机字符串
        request.timeStamp = orderStrBean.getTimestamp();//时间戳
        request.sign = orderStrBean.getSign();
        // sendReq passes the PayReq to the WeChat side; the payment outcome is not returned here.
        App.getInstance().api.sendReq(request);
    }


    /*支付宝支付*/
    public void PayOrderAction() {
        getResultOnNext = new SubscriberOnNextListener<ResponsePayOrderAction>() {
            @Override
            public void onNext(ResponsePayOrderAction result) {
                if (result != null) {
                    // If the reply is null, orderInfo keeps its previous value, which is null on
                    // the first attempt.
                    orderInfo = result.getOrder_str();
                }
            }

            @Override
            public void onCompleted() {
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask((Activity) mcontext);
                        // 调用支付接口，获取支付结果
                        String result = alipay.pay(orderInfo, true);

                        // pay blocks until the user finishes the Alipay flow, which is why it runs
                        // off the main thread; its result string is only logged.
                        MyLogger.hxdLog().e(result);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(int code, String message) {
                ToastUntil.showToast(mcontext, message);
            }
        };
        // Sends order_id and paystatus; the listener above handles the reply.
        retrofitUtil.PayOrderAction(new ProgressSubscriber<ResponsePayOrderAction>(getResultOnNext, mcontext, true), order_id, paystatus);
    }

    /*微信下单*/
    public void PayOrderActionWX() {
        // Serialises a PayOrderActionSend with order_id and pay type 2 through Gson and posts it
        // via Router.Common; the callback receives the raw reply string.
        Router.Common(new Gson().toJson(new PayOrderActionSend().setPrm(new PayOrderActionSend.PrmBean().setOrder_id(order_id).setPay_type(2))), mcontext).execute(new CommonCallback<String>(mcontext) {
            @Override
            public void onResponse(String bean, int id) {
                PayOrderAction response = new Gson().fromJson(bean, PayOrderAction.class);
                // The nested order_str bean carries the signed WeChat fields that reqwx copies.
                reqwx(response.getPld().getOrder_str());
            }
        });
    }
}
