/*
 * Page number and page size of one show-video list request.
 */
package app.api.model.device;

/**
 * Show-video page request.
 */
public class DeviceSize {
    public int page;
    public int size;

    public DeviceSize(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
