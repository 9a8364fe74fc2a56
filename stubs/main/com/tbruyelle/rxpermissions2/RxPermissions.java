// Replacement for RxPermissions 2 (com.tbruyelle.rxpermissions2): asks Android for runtime permissions and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        // Grant state is checked as soon as request is called, unlike RxPermissions, which checks
        // only when the returned Observable is subscribed; the system dialog here still opens only
        // on subscription.
        boolean granted = true;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted) return Observable.just(true);
        return Observable.create(emitter -> {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.request(permissions, emitter);
        });
    }

    /** Headless fragment that asks for the permissions and reports the answer. */
    public static class RequestFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private int nextCode = 1;

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            int code = nextCode++ & 0xff;
            pending.put(code, emitter);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.get(requestCode);
            if (emitter == null) return;
            pending.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) granted = false;
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
