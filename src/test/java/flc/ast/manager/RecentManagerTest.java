/*
 * Tests the RecentManager singleton through add, del and getCollectList. Entries are built with
 * bean, and their order is compared through the space-joined path string from paths. The second
 * test drops the singleton by reflection, so a fresh instance must read the list back from
 * storage.
 */
package flc.ast.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import flc.ast.bean.RecentBean;

/** The recent list: newest first, no repeats, kept in storage rather than in the manager. */
@RunWith(RobolectricTestRunner.class)
public class RecentManagerTest {

    private static RecentBean bean(int type, String path, String name) {
        RecentBean bean = new RecentBean();
        bean.setType(type);
        bean.setPath(path);
        bean.setName(name);
        return bean;
    }

    private static String paths(List<RecentBean> list) {
        StringBuilder builder = new StringBuilder();
        for (RecentBean bean : list) {
            builder.append(bean.getPath()).append(' ');
        }
        // trim drops the trailing space, so three entries give "a b c" and an empty list gives an
        // empty string.
        return builder.toString().trim();
    }

    @Test
    public void theNewestComesFirstAndAddingAgainMovesAnEntryUp() {
        RecentManager recent = RecentManager.getInstance();
        recent.add(bean(4, "/w/a.zip", null));
        recent.add(bean(5, "/w/b", null));
        recent.add(bean(3, "13800000000", "张三"));
        // The entries were added as a, b, then the phone entry, and the list reads newest first.
        assertEquals("13800000000 /w/b /w/a.zip", paths(recent.getCollectList()));

        // Adding the same path again moves it to the front without a second copy, so the list
        // stays three long.
        recent.add(bean(4, "/w/a.zip", null));
        assertEquals("/w/a.zip 13800000000 /w/b", paths(recent.getCollectList()));

        // Index 2 is now the oldest entry, which is /w/b after the move.
        recent.del(recent.getCollectList().get(2));
        assertEquals("/w/a.zip 13800000000", paths(recent.getCollectList()));
    }

    @Test
    public void theListSurvivesARestart() throws Exception {
        RecentManager.getInstance().add(bean(5, "/w/folder", null));
        RecentManager.getInstance().add(bean(3, "13800000000", "张三"));
        // Setting sInstance to null makes the next getInstance build a new manager, so the list it
        // returns can only come from what was stored.
        Field instance = RecentManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);

        List<RecentBean> list = RecentManager.getInstance().getCollectList();
        assertEquals(2, list.size());
        assertEquals(3, list.get(0).getType());
        assertEquals("13800000000", list.get(0).getPath());
        assertEquals("张三", list.get(0).getName());
        assertEquals(5, list.get(1).getType());
        assertEquals("/w/folder", list.get(1).getPath());
        // A null name stays null after the round trip.
        assertNull(list.get(1).getName());
    }
}
