/*
 * Holds fixed video encoder settings for calls: 640x480 at 15 fps, fixed portrait orientation, and
 * a degradation preference that keeps the frame rate. There are no setters, so every instance
 * returns these same values through its getters.
 */
package app.call.rtc;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class CallVideoConfig {
    private VideoEncoderConfiguration.VideoDimensions dimensions = VideoEncoderConfiguration.VD_640x480;
    private VideoEncoderConfiguration.FRAME_RATE frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
    private VideoEncoderConfiguration.ORIENTATION_MODE orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
    private VideoEncoderConfiguration.DEGRADATION_PREFERENCE degradationPreference = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_FRAMERATE;

    public VideoEncoderConfiguration.VideoDimensions getDimensions() {
        return dimensions;
    }

    public VideoEncoderConfiguration.FRAME_RATE getFrameRate() {
        return frameRate;
    }

    public VideoEncoderConfiguration.ORIENTATION_MODE getOrientationMode() {
        return orientationMode;
    }

    public VideoEncoderConfiguration.DEGRADATION_PREFERENCE getDegradationPreference() {
        return degradationPreference;
    }

}
