package com.quatelor.live.data.source.http.request;

/**
 * Request body of the backend API.
 */
public class EvaluationRequest {}
