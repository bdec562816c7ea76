package unnamed;

/**
 * The last network quality of a live call: of the own stream (publish) and of the peer's (play),
 * each 0 excellent to 3 bad, and the peer's video bit rate (kbit/s).
 */
public class NetworkQualityInfo {
    public int publishQuality;
    public int playQuality;
    public double playVkbps;
}
