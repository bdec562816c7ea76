package com.common.architecture.http.exception;

/**
 * A request that produced no usable reply: a transport failure, an HTTP error status, or a reply
 * the caller rejects.
 */
public class HttpError extends Exception {

    public HttpError(String message) {
        super(message);
    }
}
