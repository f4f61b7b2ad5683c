package event;

/**
 * Device-check status for the course detail page: 1 asks it to scroll to the device-check row,
 * 2 tells it that a check has finished so the row refreshes.
 */
public class DetectionStatusEvent {
    public int status;

    public DetectionStatusEvent(int status) {
        this.status = status;
    }
}
