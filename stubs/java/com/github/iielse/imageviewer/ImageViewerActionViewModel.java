/* Stand-in for iielse imageviewer (see ImageViewerBuilder): lets page code ask the open viewer to close. */
package com.github.iielse.imageviewer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ImageViewerActionViewModel extends ViewModel {
    private final MutableLiveData<Boolean> dismiss = new MutableLiveData<>();

    public void dismiss() {
        dismiss.setValue(true);
    }

    LiveData<Boolean> dismissRequests() {
        return dismiss;
    }

    void handled() {
        dismiss.setValue(false);
    }
}
