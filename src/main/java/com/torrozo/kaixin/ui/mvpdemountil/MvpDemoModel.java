/*
 * Keeps one lazily created shared model holding the context from its first creation; later
 * getInstance calls ignore their argument until destroyInstance clears the instance.
 */
package com.torrozo.kaixin.ui.mvpdemountil;

import android.content.Context;

public class MvpDemoModel implements MvpDemoContract.Model {

    public MvpDemoModel(Context context) {
        mContext = context;
    }

    private Context mContext;

    private static MvpDemoModel INSTANCE = null;

    public static synchronized MvpDemoModel getInstance(Context mContext) {

        if (INSTANCE == null) {
            INSTANCE = new MvpDemoModel(mContext);
        }

        return INSTANCE;
    }


    //销毁单例
    public static void destroyInstance() {
        INSTANCE = null;
    }

}
