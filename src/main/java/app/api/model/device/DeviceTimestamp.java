package app.api.model.device;

/**
 * Removes the show video with this id from the viewer's list.
 */
public class DeviceTimestamp {
    public long id;

    public DeviceTimestamp(long id) {
        this.id = id;
    }
}
