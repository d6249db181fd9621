/*
 * Model that requests system info and handles the reply itself. getData turns caching off on
 * retrofitUtil, builds a listener, wraps it in a ProgressSubscriber with the stored context, and
 * passes that to retrofitUtil. A non-null result is logged, and an error is shown as a toast.
 */
package com.torrozo.kaixin.ui.baseuntil2;

import android.content.Context;
import android.widget.Toast;

import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.GetSystemInfoResponsePayload;

public class MvpBaseModel2 implements MvpBaseContract2.Model {
    private Context mContext;
    public MvpBaseModel2(Context context) {
        this.mContext=context;
    }
    /**
     * Created once by getInstance under the class lock; the context from the first call is kept
     * and later contexts are ignored.
     */
    private static MvpBaseModel2 INSTANCE=null;
    public static synchronized MvpBaseModel2 getInstance(Context context) {
        if(INSTANCE==null) {
            INSTANCE=new MvpBaseModel2(context);
        }
        return INSTANCE;
    }

    /**
     * Replaced with a new listener on every getData call.
     */
    private SubscriberOnNextListener getResultOnNext = null;
    public void getData(){
        retrofitUtil.setUseCache(false);
        getResultOnNext = new SubscriberOnNextListener<GetSystemInfoResponsePayload>() {
            @Override
            public void onNext(GetSystemInfoResponsePayload result) {
                if(result != null){
                    loghxd.e(result);
                }
            }
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(int code , String e) {
                // The toast text joins the code and the message with ||, e.g. code 500 gives 500||
                // followed by the message.
                Toast.makeText(mContext, code+"||"+e, Toast.LENGTH_SHORT).show();
            }
        };

        retrofitUtil.GetSystemInfoAction(
                new ProgressSubscriber<GetSystemInfoResponsePayload>(
                        getResultOnNext , mContext,true));
    }
}
