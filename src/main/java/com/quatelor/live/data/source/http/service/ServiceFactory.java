package com.quatelor.live.data.source.http.service;

/**
 * Builds one service object for HttpDataSourceImpl.
 */
public interface ServiceFactory {
    Object create();
}
