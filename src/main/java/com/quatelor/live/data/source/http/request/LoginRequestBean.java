package com.quatelor.live.data.source.http.request;

import java.io.Serializable;

/**
 * What a login attempt knew about the user, handed on to registration.
 */
public class LoginRequestBean implements Serializable {
}
