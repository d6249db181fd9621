/*
 * Shows a slide-in list of lock options taken from the caller's ResponseLockInfo list and applies
 * the tapped option to the caller's views and to static fields of FabudingdanActivity. The
 * constructor stores the three caller views and the list, builds an adapter whose rows show each
 * option's name, and attaches it with a linear layout manager. A tap writes the option's id, lock
 * price and base price into the static fields, shows the price with a yuan sign, and resets the
 * lock choice to no. PopIsLock later adds lock_price to that same base price, so this popup has to
 * run first for its sum to make sense. Tapping the backdrop only dismisses.
 */
package com.torrozo.kaixin.ui.kaixin.pop;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.adapter.recycleradapter.RecyclerCommonAdapter;
import com.torrozo.kaixin.adapter.recycleradapter.RecyclerViewHolder;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseLockInfo;
import com.torrozo.kaixin.ui.kaixin.FabudingdanActivity;
import com.torrozo.kaixin.until.DimensUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopType extends BasePopupWindow implements View.OnClickListener {

    @Bind(R.id.rv_type)
    RecyclerView rv_type;

    Context mcontext;
    LinearLayoutManager ll;
    RecyclerCommonAdapter<ResponseLockInfo> adapter;
    /**
     * The constructor replaces this empty list with the caller's list, and that list is what the
     * adapter receives.
     */
    List<ResponseLockInfo> arraylist = new ArrayList<>();
    RelativeLayout rl_image;
    TextView type;
    TextView islock;
    TextView price;
    public PopType(Activity context, TextView type, TextView islock
            , TextView price, List<ResponseLockInfo> lockinfo) {
        super(context);
        mcontext = context;
        this.type = type;
        this.islock = islock;
        this.price = price;
        this.arraylist = lockinfo;
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);

        rv_type = (RecyclerView) findViewById(R.id.rv_type);
        rl_image = (RelativeLayout) findViewById(R.id.rl_image);
        rl_image.setOnClickListener(this);
        ll = new LinearLayoutManager(mcontext);
        // Each row uses item_recycle_common and fills only its text view, with the option's name.
        adapter = new RecyclerCommonAdapter<ResponseLockInfo>(arraylist, R.layout.item_recycle_common) {
            @Override
            protected void setupViewHolder(RecyclerViewHolder holder, int position, ResponseLockInfo item) {
                holder.setText(R.id.text, item.getLockset_name());
            }
        };
        adapter.addOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, int position, Object item) {
                // Every tap overwrites the id, lock price and base price together, so no value
                // from an earlier pick is left mixed in.
                type.setText(((ResponseLockInfo) item).getLockset_name());
                FabudingdanActivity.lockset_id = ((ResponseLockInfo) item).getLockset_id();
                FabudingdanActivity.lock_price = ((ResponseLockInfo) item).getLock_price();
                FabudingdanActivity.price = ((ResponseLockInfo) item).getPrice();
                // Unlike PopIsLock, this text carries the yuan sign before the price's own string
                // form.
                price.setText("￥" + ((ResponseLockInfo) item).getPrice());
                // Resetting to no keeps the screen consistent: the price just shown is the base
                // price alone, which matches is_lock 0.
                islock.setText("否");
                FabudingdanActivity.is_lock = 0;
                dismiss();
            }
        });
        rv_type.setLayoutManager(ll);
        rv_type.setAdapter(adapter);
    }


    @Override
    protected Animation initShowAnimation() {
        // Same entrance as PopIsLock: the panel drops 350 dp into place over 450 ms with a slight
        // overshoot.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f,
                -DimensUtils.dipToPx(getContext(), 350), 0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Same exit as PopIsLock: a short downward dip, then a rise of 350 dp out of view.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f,
                0f, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popttype);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_image:
                dismiss();
                break;
        }
    }
}
