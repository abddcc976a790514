/*
 * Screen positions with int codes 1 to 7, mapped back from a code by a linear scan over values().
 */
package app.position;

public enum PositionType {
//    1:资料页  2:聊天页  3:点播页  4:配对页  5:配对记录页 6:用户视频页 7:用户相册页
    POSITION_PERSONALINFO(1),
    POSITION_CHAT(2),
    POSITION_VIDEO(3),
    POSITION_MATCHING(4),
    POSITION_MATCHHISTORY(5),
    POSITION_PERSONALINFO_VIDEO(6),
    POSITION_PERSONALINFO_PHOTO(7),

    ;

    public int value;

    private PositionType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code outside 1 to 7, such as 0 or 8.
     */
    public static PositionType fromValue(int value) {
        for (PositionType t : values()) {
            if (t.getValue() == value) return t;
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
