/*
 * Keeps no list in memory: each call parses the stored JSON string, changes the parsed list and
 * writes it back whole, so every read sees the last write. add and del share remove, which matches
 * entries on type, path and name together.
 */
package flc.ast.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import flc.ast.bean.RecentBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The recent list, newest first, kept across starts as JSON in the app's shared preferences.
 * Adding an entry that is already listed moves it to the top.
 */
public class RecentManager {
    private static final String KEY_LIST = "list";
    /**
     * Made lazily; getInstance is synchronized, so two threads get the same object.
     */
    private static RecentManager sInstance;

    public static synchronized RecentManager getInstance() {
        if (sInstance == null) {
            sInstance = new RecentManager();
        }
        return sInstance;
    }

    /**
     * Example: with [A, B, C] stored, add(B) gives [B, A, C], and a new D gives [D, B, A, C].
     */
    public synchronized void add(RecentBean bean) {
        List<RecentBean> list = getCollectList();
        remove(list, bean);
        list.add(0, bean);
        save(list);
    }

    public synchronized void del(RecentBean bean) {
        List<RecentBean> list = getCollectList();
        remove(list, bean);
        save(list);
    }

    /**
     * A missing key reads as "[]", so a first run gives an empty list; a stored string that isn't
     * valid JSON, or an entry without "type", throws IllegalStateException.
     */
    public synchronized List<RecentBean> getCollectList() {
        List<RecentBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs().getString(KEY_LIST, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                RecentBean bean = new RecentBean();
                bean.setType(item.getInt("type"));
                // JSONObject.put with a null value removes the key, so a null path or name is not
                // stored, and the null fallback brings it back as null.
                bean.setPath(item.optString("path", null));
                bean.setName(item.optString("name", null));
                list.add(bean);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** Drops from list the entries with bean's type, path and name. */
    private static void remove(List<RecentBean> list, RecentBean bean) {
        // Walks backwards so that removing index i doesn't shift an unvisited entry into it.
        for (int i = list.size() - 1; i >= 0; i--) {
            RecentBean item = list.get(i);
            if (item.getType() == bean.getType() && Objects.equals(item.getPath(), bean.getPath())
                    && Objects.equals(item.getName(), bean.getName())) {
                list.remove(i);
            }
        }
    }

    private static void save(List<RecentBean> list) {
        JSONArray array = new JSONArray();
        try {
            for (RecentBean bean : list) {
                array.put(new JSONObject().put("type", bean.getType()).put("path", bean.getPath())
                        .put("name", bean.getName()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // the next getCollectList already sees the change.
        prefs().edit().putString(KEY_LIST, array.toString()).apply();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("recent", Context.MODE_PRIVATE);
    }
}
