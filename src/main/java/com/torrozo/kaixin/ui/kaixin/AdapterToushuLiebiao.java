/*
 * Binds each complaint to a list row: the lock name, the order number, the price after a ¥ sign,
 * the date part of the order time and a pending or handled label. The locksmith's head image is
 * loaded with the given context and has no error image.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseComplainInfo;
import com.torrozo.kaixin.widget.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 投诉列表数据
 */
public class AdapterToushuLiebiao extends BaseQuickAdapter<ResponseComplainInfo, BaseViewHolder> {
    Context context;

    public AdapterToushuLiebiao(@LayoutRes int layoutResId, @Nullable List<ResponseComplainInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseComplainInfo item) {
        // Unlike the order list, the lock name gets no trailing colon here.
        helper.setText(R.id.tv_lock_name, item.getLockset_name());
        helper.setText(R.id.tv_order_num, item.getOrder_num());
        // The price is shown as received after the ¥ sign, with no number formatting.
        helper.setText(R.id.tv_price, "¥" + item.getNegotiated_prices());
        // The order time is shown as date only. A parse failure shows the order time as it came.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String date=sdf1.format(sdf.parse(item.getOrder_time()));
            helper.setText(R.id.tv_date,date );
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_date, item.getOrder_time());
        }
        // complain_state is a string. 0 means pending and 1 means handled, and other values empty
        // tv_state. Non-numeric input throws.
        int i = Integer.valueOf(item.getComplain_state());
        switch (i) {
            case 0:
                helper.setText(R.id.tv_state, "待处理");
                break;
            case 1:
                helper.setText(R.id.tv_state, "已处理");
                break;
            default:
                // Clearing the label matters because list rows are reused; without it, an unknown
                // state would show the previous row's label.
                helper.setText(R.id.tv_state, "");
                break;
        }
        //设置头像
        Glide.with(context).load(item.getLocksmith_head()).into((CircleImageView) helper.getView(R.id.iv_head));
    }
}
