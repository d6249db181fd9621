// Stand-in for razerdp.basepopup.BasePopupWindow (BasePopup 1.x, not served): a full-screen PopupWindow over the
// activity holding onCreatePopupView()'s view; its anima view runs the show and exit animations, a tap on the
// click-to-dismiss view (when touches outside may dismiss) or the back key (when enabled) closes it.
package razerdp.basepopup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Activity mContext;
    private final View mPopupView;
    private final PopupWindowProxy mPopupWindow;
    private final View mAnimaView;
    private final Animation mShowAnimation;
    private final Animation mExitAnimation;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean mBackPressEnable = true;
    private boolean mDismissWhenTouchOutside = true;
    private boolean mExiting;

    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            mExiting = false;
            mPopupWindow.dismissNow();
        }
    };

    /**
     * Builds the popup view at once, so subclasses can find their views right after super().
     */
    public BasePopupWindow(Activity context) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mPopupWindow = new PopupWindowProxy(mPopupView);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
                        || (event.getAction() == MotionEvent.ACTION_DOWN
                        && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight()));
                if (outside) {
                    if (mDismissWhenTouchOutside) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        mAnimaView = initAnimaView();
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDismissWhenTouchOutside) {
                        dismiss();
                    }
                }
            });
        }
        if (mAnimaView != null && mAnimaView != dismissView) {
            // Taps on the popup's own panel stay there instead of reaching the dismiss view.
            mAnimaView.setClickable(true);
        }
        mShowAnimation = initShowAnimation();
        mExitAnimation = initExitAnimation();
    }

    protected abstract Animation initShowAnimation();

    protected abstract Animation initExitAnimation();

    /**
     * The view whose tap closes the popup (when setDismissWhenTouchOuside allows it).
     */
    public abstract View getClickToDismissView();

    public abstract View onCreatePopupView();

    /**
     * The view the show and exit animations run on.
     */
    public abstract View initAnimaView();

    protected View createPopupById(int resId) {
        if (resId == 0) {
            return null;
        }
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    public View findViewById(int id) {
        if (mPopupView == null || id == 0) {
            return null;
        }
        return mPopupView.findViewById(id);
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    public Activity getContext() {
        return mContext;
    }

    /**
     * false: the back key leaves the popup open.
     */
    public void setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
    }

    /**
     * false: neither a tap on the click-to-dismiss view nor a touch outside closes the popup.
     */
    public void setDismissWhenTouchOuside(boolean dismissWhenTouchOutside) {
        mDismissWhenTouchOutside = dismissWhenTouchOutside;
        mPopupWindow.setOutsideTouchable(dismissWhenTouchOutside);
    }

    /**
     * Shows the popup over the whole activity.
     */
    public void showPopupWindow() {
        tryToShow(null);
    }

    /**
     * Shows the popup over the window of the activity's view with this id.
     */
    public void showPopupWindow(int anchorViewResid) {
        tryToShow(mContext.findViewById(anchorViewResid));
    }

    private void tryToShow(View anchor) {
        if (mExiting) {
            mHandler.removeCallbacks(mDismissRunnable);
            mExiting = false;
        }
        if (!mPopupWindow.isShowing()) {
            View parent = anchor != null ? anchor : mContext.getWindow().getDecorView();
            mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
        if (mAnimaView != null && mShowAnimation != null) {
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mShowAnimation);
        }
    }

    /**
     * Closes the popup, after the exit animation's duration when there is one.
     */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || mExiting) {
            return;
        }
        if (mAnimaView != null && mExitAnimation != null) {
            mExiting = true;
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mExitAnimation);
            mHandler.postDelayed(mDismissRunnable, mExitAnimation.getDuration());
        } else {
            mPopupWindow.dismissNow();
        }
    }

    /**
     * The platform calls dismiss() on the back key; that goes through the popup's own rules.
     */
    private class PopupWindowProxy extends PopupWindow {

        private boolean closing;

        PopupWindowProxy(View contentView) {
            super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public void dismiss() {
            if (closing) {
                super.dismiss();
            } else if (mBackPressEnable) {
                BasePopupWindow.this.dismiss();
            }
        }

        void dismissNow() {
            closing = true;
            try {
                super.dismiss();
            } finally {
                closing = false;
            }
        }
    }
}
