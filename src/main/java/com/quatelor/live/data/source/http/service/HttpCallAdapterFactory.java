/*
 * Plugs into Retrofit so service methods can declare the app's Call as their return type. For such
 * a method it reports the Call's type argument as the body type Retrofit must convert, and wraps
 * each retrofit2.Call it is given in a new app Call.
 */
package com.quatelor.live.data.source.http.service;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import unnamed.Call;

/**
 * Lets service methods return the app's {@link Call} instead of retrofit2.Call.
 */
public class HttpCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit tries
        // the next factory.
        if (getRawType(returnType) != Call.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Call must be parameterized, e.g. Call<BaseResponse<T>>");
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Call<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public Call<Object> adapt(retrofit2.Call<Object> call) {
                return new Call<>(call);
            }
        };
    }
}
