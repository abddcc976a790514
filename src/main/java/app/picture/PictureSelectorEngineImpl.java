package app.picture;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * The picture selector's engine: images load through PictureImageLoader. Each screen that opens the
 * selector handles its own result, so the global result listener does nothing.
 */
public class PictureSelectorEngineImpl implements PictureSelectorEngine {
    @Override
    public ImageEngine createEngine() {
        return PictureImageLoader.getInstance();
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
