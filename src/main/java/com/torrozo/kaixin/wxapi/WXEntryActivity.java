/*
 * Activity that receives WeChat SDK callbacks: on creation it passes its launching intent to the
 * app-wide API object, then binds views and runs the base class's init. Incoming requests and
 * responses only have their type, transaction and related fields logged. The base-class hooks for
 * view clicks, data and resource loading are left empty.
 */
package com.torrozo.kaixin.wxapi;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this activity as the handler lets the SDK dispatch the intent's request or
        // response to onReq or onResp.
        App.getInstance().api.handleIntent(getIntent(), this);
        ButterKnife.bind(this);
        init();
    }


    @Override
    protected void setMyViewClick() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResload() {

    }

    @Override
    public void onReq(BaseReq baseReq) {

        loghxd.e(baseReq.getType());
        loghxd.e(baseReq.openId);
        loghxd.e(baseReq.transaction);
        loghxd.e(baseReq.checkArgs());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        loghxd.e(baseResp.getType());
        loghxd.e(baseResp.transaction);
        // A WeChat Pay response gets a branch of its own, which currently does nothing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

        }
    }
}
