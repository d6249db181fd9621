/*
 * Binds each locksmith to a list row: a score rounded to one decimal for the star bar and
 * tv_score, a distance in metres or kilometres, years and order count, an institution shown only
 * when is_individual is 0, and a head image that falls back to R.mipmap.mrtx.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponselocksmithInfo;
import com.torrozo.kaixin.widget.CircleImageView;
import com.torrozo.kaixin.widget.RatingBar;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterMaster extends BaseQuickAdapter<ResponselocksmithInfo, BaseViewHolder> {

    public AdapterMaster(@LayoutRes int layoutResId, @Nullable List<ResponselocksmithInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponselocksmithInfo item) {
        // One rounded string feeds both the stars and tv_score so they match, e.g. 4.36 becomes
        // 4.4.
        DecimalFormat myformat = new DecimalFormat("0.0");
        String str = myformat.format(item.getScore());
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rating_bar);
        ratingBar.setStar(Float.valueOf(str));
        helper.setText(R.id.tv_name, item.getName());
        //判断距离单位，超过1000显示为KM
        if (item.getDistance()<1000) {
            helper.setText(R.id.tv_distance, item.getDistance()+"m");
        }else if (item.getDistance()>=1000){
            // The metres are divided as a float and kept to two decimals, e.g. 1530 becomes
            // 1.53km.
            DecimalFormat df = new DecimalFormat("0.00");
            String dis=df.format(item.getDistance()/(float)1000);
            helper.setText(R.id.tv_distance, dis+"km");
        }
        // e.g. 5 years and 120 orders give 5年120单.
        helper.setText(R.id.tv_number, item.getUnlockyears() + "年" + item.getOrdercount() + "单");
        helper.setText(R.id.tv_score, str);
        // The institution appears only when is_individual is 0; otherwise the text is cleared and
        // the view hidden.
        helper.setText(R.id.tv_institution, item.getIs_individual() == 0 ? item.getInstitution() : "");
        helper.setVisible(R.id.tv_institution, item.getIs_individual() == 0);
        //设置头像
        Glide.with(mContext).load(item.getHead()).error(R.mipmap.mrtx).into((CircleImageView) helper.getView(R.id.iv_head));
    }

}
