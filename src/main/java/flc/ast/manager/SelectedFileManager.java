package flc.ast.manager;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.SelectFileBean;

/**
 * The items picked for sending, shared by the tabs of the transfer picker.
 */
public class SelectedFileManager {
    private static SelectedFileManager sInstance;

    public final List<SelectFileBean> selectedFiles = new ArrayList<>();

    public static synchronized SelectedFileManager getInstance() {
        if (sInstance == null) {
            sInstance = new SelectedFileManager();
        }
        return sInstance;
    }
}
