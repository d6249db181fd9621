/*
 * Binds each review to a list row: a star bar from the score, the reviewer's name, the review text
 * and location, and a head image loaded with the given context that falls back to
 * R.mipmap.morenhead.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponselocksmithevaluateInfo;
import com.torrozo.kaixin.widget.CircleImageView;
import com.torrozo.kaixin.widget.RatingBar;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterPinglun extends BaseQuickAdapter<ResponselocksmithevaluateInfo, BaseViewHolder> {
    Context context;

    public AdapterPinglun(@LayoutRes int layoutResId, @Nullable List<ResponselocksmithevaluateInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponselocksmithevaluateInfo item) {
        // score is parsed with Float.valueOf, rounded to one decimal and parsed back for the
        // stars, e.g. 4.66 gives 4.7; unlike AdapterMaster, the number itself is not shown as
        // text.
        DecimalFormat myformat = new DecimalFormat("0.0");
        String str = myformat.format(Float.valueOf(item.getScore()));
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rating_bar);
        ratingBar.setStar(Float.valueOf(str));
        helper.setText(R.id.tv_name, item.getUser_name());
        helper.setText(R.id.tv_content, item.getEvaluate());
        // baidu_location is shown as it came, with no formatting.
        helper.setText(R.id.tv_place, item.getBaidu_location());
        //设置头像
        Glide.with(context).load(item.getUser_head()).error(R.mipmap.morenhead).into((CircleImageView) helper.getView(R.id.iv_head));
    }

}
