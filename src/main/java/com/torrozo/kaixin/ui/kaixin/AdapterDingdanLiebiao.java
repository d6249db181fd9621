/*
 * Binds each order to a list row: the lock name with a trailing colon, the order number, the price
 * after a ¥ sign, the order date and a coloured status label. It then loads the locksmith's head
 * image with Glide. The context passed to the constructor supplies both the theme colour and
 * Glide's context.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseOrder;
import com.torrozo.kaixin.widget.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 订单列表数据
 */
public class AdapterDingdanLiebiao extends BaseQuickAdapter<ResponseOrder, BaseViewHolder> {
    Context context;

    public AdapterDingdanLiebiao(@LayoutRes int layoutResId, @Nullable List<ResponseOrder> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseOrder item) {
        helper.setText(R.id.tv_lock_name, item.getLockset_name()+":");
        helper.setText(R.id.tv_order_num, item.getOrder_num());
        helper.setText(R.id.tv_price, "¥" + item.getNegotiated_prices());
        // convert runs on every bind, so these formatters are made per row; sdf reads a yyyy-MM-dd
        // HH:mm:ss time and sdf1 writes only its date part.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String date=sdf1.format(sdf.parse(item.getOrder_time()));
            helper.setText(R.id.tv_date,date );
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // order_state comes as a string; a non-numeric value throws NumberFormatException out of
        // convert.
        int i = Integer.valueOf(item.getOrder_state());
        // Negative codes are refused, cancelled or awaiting price confirmation. Codes 0 to 5 run
        // from waiting for acceptance to finished. Pending states are blue, the others keep the
        // layout's colour. Unknown codes keep whatever text the view already had.
        helper.setTextColor(R.id.tv_state, context.getResources().getColor(R.color.theme));
        // Each row is first reset to the theme colour set just above, so blue never carries over
        // on a recycled view; -3 and 0 to 3 turn blue, while -1, -2, 4, 5 and unknown codes stay
        // in the theme colour.
        switch (i) {
            case -1:
                helper.setText(R.id.tv_state, "订单拒绝");
                break;
            case -2:
                helper.setText(R.id.tv_state, "订单取消");
                break;
            case -3:
                helper.setText(R.id.tv_state, "待确认议价");
                helper.setTextColor(R.id.tv_state, Color.BLUE);
                break;
            case 0:
                helper.setText(R.id.tv_state, "待接单");
                helper.setTextColor(R.id.tv_state, Color.BLUE);
                break;
            case 1:
                helper.setText(R.id.tv_state, "待验证");
                helper.setTextColor(R.id.tv_state, Color.BLUE);
                break;
            case 2:
                helper.setText(R.id.tv_state, "待开锁");
                helper.setTextColor(R.id.tv_state, Color.BLUE);
                break;
            case 3:
                helper.setText(R.id.tv_state, "待支付");
                helper.setTextColor(R.id.tv_state, Color.BLUE);
                break;
            case 4:
                helper.setText(R.id.tv_state, "待评价");
                break;
            case 5:
                helper.setText(R.id.tv_state, "订单完结");
                break;
            default:
                break;
        }
        // No error image is set here, unlike AdapterMaster and AdapterPinglun.
        Glide.with(context).load(item.getLocksmith_head()).into((CircleImageView) helper.getView(R.id.iv_head));
    }
}
