// Stand-in for com.zzhoujay.richtext.RichText (RichText, not served): shows HTML in a TextView through
// android.text.Html, links tappable.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    /**
     * Sets the parsed HTML as textView's text; null HTML shows nothing.
     */
    public void into(TextView textView) {
        // Unlike RichText, images are not loaded here.
        textView.setText(Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
