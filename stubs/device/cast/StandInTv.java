package device.cast;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.MimeUtils;

/**
 * Stand-in for the TV on the network that the cast screens send to (a cast receiver device, which
 * a host run has none of). On connect it answers with the castSuccess broadcast carrying its name;
 * it takes the chosen paths, checks that each file exists and says in the log (tag StandInTv) what
 * it would play; when it goes away (disconnect) it sends the castDisconnect broadcast.
 */
public final class StandInTv {
    private static final String TAG = "StandInTv";
    /** The name it answers with, which says it is the stand-in. */
    private static final String NAME = "模拟电视";

    private StandInTv() {
    }

    public static void connect(Context context) {
        context.sendBroadcast(new Intent("sample.broadcast.castSuccess")
                .putExtra("castSuccess", "1").putExtra("castName", NAME));
    }

    public static void cast(List<String> paths) {
        for (String path : paths) {
            if (new File(path).exists()) {
                Log.i(TAG, "将播放（" + MimeUtils.getMimeType(path) + "）：" + path);
            } else {
                Log.w(TAG, "文件不存在：" + path);
            }
        }
    }

    /** The TV leaving the network (switched off): the app hears castDisconnect. */
    public static void disconnect(Context context) {
        context.sendBroadcast(new Intent("sample.broadcast.castDisconnect").putExtra("castDisconnect", "2"));
    }
}
