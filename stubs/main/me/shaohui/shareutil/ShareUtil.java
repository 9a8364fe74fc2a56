// Stand-in for ShareUtil (WeChat share, not served here): hands title, summary and link to the system share sheet.
package me.shaohui.shareutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import me.shaohui.shareutil.share.ShareListener;

public class ShareUtil {

    /**
     * Ignores platform and thumbUrlOrPath, unlike ShareUtil, which sends to the given platform
     * with that thumbnail.
     */
    public static void shareMedia(Context context, int platform, String title, String summary, String targetUrl,
                                  String thumbUrlOrPath, ShareListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + summary + "\n" + targetUrl);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (Exception e) {
            listener.shareFailure(e);
            return;
        }
        listener.shareSuccess();
    }
}
