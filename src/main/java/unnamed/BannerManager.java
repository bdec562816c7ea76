package unnamed;

import com.quatelor.live.data.source.http.response.BannerResponse;

import java.util.ArrayList;

/**
 * The banners of the app, by screen location.
 */
public class BannerManager {
    private static final BannerManager INSTANCE = new BannerManager();

    private volatile BannerResponse banner;

    public static BannerManager getInstance() {
        return INSTANCE;
    }

    public void setBanner(BannerResponse banner) {
        this.banner = banner;
    }

    /** The banners shown at the location, in server order; empty when there are none. */
    public ArrayList<BannerResponse.Data> getBannerData(int location) {
        ArrayList<BannerResponse.Data> result = new ArrayList<>();
        BannerResponse current = banner;
        if (current != null && current.getResult() != null) {
            for (BannerResponse.Data data : current.getResult()) {
                if (data.getLocation() == location) {
                    result.add(data);
                }
            }
        }
        return result;
    }
}
