package unnamed;

import com.quatelor.live.data.source.http.response.GetAwardResponse;

/**
 * Bus event: a free-diamond award is on offer.
 */
public class DiamondAwardEvent {
    private final GetAwardResponse award;

    public DiamondAwardEvent(GetAwardResponse award) {
        this.award = award;
    }

    public GetAwardResponse getAward() {
        return award;
    }
}
