/*
 * Returns an ApiService built from BaseApi's Retrofit instance, creating a new one and overwriting
 * the static field on each call.
 */
package com.system.miyoproject.ui.user.api;

import com.system.miyoproject.api.base.BaseApi;
import com.system.miyoproject.ui.user.api.service.ApiService;

public class MainService {

    private static ApiService service;

    public static ApiService getService()
    {
        service = BaseApi.retrofit().create(ApiService.class);
        return service;
    }
}
