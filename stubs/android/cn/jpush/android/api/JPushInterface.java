// Stands in for JPush's JPushInterface: the push service; alias and tag calls answer success, pushes come as broadcasts.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** The alias last set, for a test to read. */
    public static volatile String lastAlias;

    /** Keeps the alias and answers success (code 0) on the main looper. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
            final TagAliasCallback callback) {
        lastAlias = alias;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // JPush itself can answer non-zero codes, such as on a timeout.
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
