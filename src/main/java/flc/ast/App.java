package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.valtaza.ve.VideoProcessorHolder;
import com.valtaza.ve.core.epeditor.EpVideoProcessor;

/**
 * The application: sets up what the screens read before any of them starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        VideoProcessorHolder.processor = new EpVideoProcessor();
    }
}
