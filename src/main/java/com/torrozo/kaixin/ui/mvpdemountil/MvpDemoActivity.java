package com.torrozo.kaixin.ui.mvpdemountil;

import android.app.Activity;

/**
 * The View of MvpDemoContract, which MvpDemoPresenter casts its view to. It has no screen of its
 * own yet.
 */
public class MvpDemoActivity extends Activity implements MvpDemoContract.View {

}
