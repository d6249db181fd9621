/*
 * Binds each system message to a list row: its title, the date part of msg_time, an unread dot and
 * its content, in that order.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNewsysMsgInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class AdapterMessage extends BaseQuickAdapter<ResponseNewsysMsgInfo, BaseViewHolder> {

    public AdapterMessage(@LayoutRes int layoutResId, @Nullable List<ResponseNewsysMsgInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseNewsysMsgInfo item) {
        helper.setText(R.id.tv_title, item.getSys_msg_title());

        // Shows only the date of msg_time. On a parse failure tv_date shows msg_time as it came.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String date=sdf1.format(sdf.parse(item.getMsg_time()));
            helper.setText(R.id.tv_date,date );
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_date, item.getMsg_time());
        }

        // An is_read of 0 shows the dot and any other value removes it with GONE; setting it both
        // ways keeps a recycled row from showing a stale dot.
        if (item.getIs_read() == 0) {
            helper.getView(R.id.iv_point).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_point).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_content, item.getSys_msg_content());
    }
}
