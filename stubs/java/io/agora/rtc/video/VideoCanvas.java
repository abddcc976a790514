/* Stand-in for the Agora RTC SDK (see RtcEngine): the view a user's video would be drawn in (no video is drawn). */
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
