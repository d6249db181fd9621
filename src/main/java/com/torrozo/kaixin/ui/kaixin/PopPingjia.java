/*
 * Popup where the user rates an order on three RatingBars, writes a remark and submits it. Each
 * bar's listener stores its latest value in jishu, sudu or taidu. Tapping bt_tijiao sends those
 * three values with order_id and the trimmed text, while tapping iv_colse only dismisses. After
 * the server call completes, the popup opens MainActivity carrying locksmith_id and closes itself.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNull;
import com.torrozo.kaixin.data.reteofit.retrofituntil.APIFactory;
import com.torrozo.kaixin.until.DimensUtils;
import com.torrozo.kaixin.widget.RatingBar;
import com.xw.repo.XEditText;

import razerdp.basepopup.BasePopupWindow;

public class PopPingjia extends BasePopupWindow implements View.OnClickListener {
    private SubscriberOnNextListener getResultOnNext;


    /**
     * One APIFactory instance, shared by every PopPingjia.
     */
    public static final APIFactory retrofitUtil = APIFactory.getInstance();


    Context mcontext;

    RatingBar rating_bar_jishu, rating_bar_sudu, rating_bar_taidu;
    ImageView iv_colse;
    XEditText et_say;
    Button bt_tijiao;
    /**
     * Boxed Floats that stay null until the user moves the matching bar; they are sent as they
     * are.
     */
    Float jishu, sudu, taidu;
    String order_id;
    String locksmith_id;

    public PopPingjia(final Activity context, String order_id, String locksmith_id) {
        super(context);
        mcontext = context;
        this.order_id = order_id;
        this.locksmith_id = locksmith_id;
        // The back key does not close the popup, but a touch outside it does.
        setBackPressEnable(false);

        setDismissWhenTouchOuside(true);
        rating_bar_jishu = (RatingBar) findViewById(R.id.rating_bar_jishu);
        rating_bar_sudu = (RatingBar) findViewById(R.id.rating_bar_sudu);
        rating_bar_taidu = (RatingBar) findViewById(R.id.rating_bar_taidu);

        iv_colse = (ImageView) findViewById(R.id.iv_colse);
        et_say = (XEditText) findViewById(R.id.et_say);
        bt_tijiao = (Button) findViewById(R.id.bt_tijiao);
        bt_tijiao.setOnClickListener(this);
        iv_colse.setOnClickListener(this);

        rating_bar_jishu.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                jishu = RatingCount;
            }
        });
        rating_bar_sudu.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                sudu = RatingCount;
            }
        });
        rating_bar_taidu.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                taidu = RatingCount;
            }
        });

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
        // The constructor's findViewById lookups search this layout.
        return createPopupById(R.layout.pop_pingjia);
    }

    @Override
    public View initAnimaView() {
        // popup_anima is the view inside pop_pingjia that BasePopupWindow animates.
        return findViewById(R.id.popup_anima);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_colse:
                dismiss();
                break;
            case R.id.bt_tijiao:
                // Submits whatever ratings are set at that moment; nothing checks that all three
                // bars were touched.
                EvaluateOrderAction();
                break;
            default:
                break;
        }
    }

    /*提交评价*/
    public void EvaluateOrderAction() {
        getResultOnNext = new SubscriberOnNextListener<ResponseNull>() {
            @Override
            public void onNext(ResponseNull result) {

            }

            @Override
            public void onCompleted() {
                // Returns to MainActivity with locksmith_id, then dismisses the popup.
                Intent intent = new Intent();
                intent.putExtra("locksmith_id", locksmith_id);
                intent.setClass(mcontext, MainActivity.class);
                mcontext.startActivity(intent);
                dismiss();
            }

            @Override
            public void onError(int code, String message) {

            }
        };
        // The remark is trimmed, so text made only of spaces is sent as an empty string.
        retrofitUtil.EvaluateOrderAction(new ProgressSubscriber<ResponseNull>(getResultOnNext, mcontext, true),
                order_id, et_say.getText().toString().trim(), jishu, sudu, taidu);
    }


}
