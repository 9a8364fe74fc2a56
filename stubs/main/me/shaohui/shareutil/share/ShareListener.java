// Stand-in for ShareUtil (WeChat share, not served here): the share outcome callbacks.
package me.shaohui.shareutil.share;

public abstract class ShareListener {
    public abstract void shareSuccess();

    public abstract void shareFailure(Exception e);

    public abstract void shareCancel();
}
