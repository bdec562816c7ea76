package com.quatelor.live.data.source.http.request;

/**
 * Reports the user's choice in the report guide of a call: report now (true) or later.
 */
public class ReportGuideRequest {
    private final boolean report;
    private final String roomId;

    public ReportGuideRequest(boolean report, String roomId) {
        this.report = report;
        this.roomId = roomId;
    }
}
