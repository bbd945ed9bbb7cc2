/*
 * Hands out an ApiService proxy, creating a new one from BaseApi's Retrofit instance on every
 * call.
 */
package com.system.miyoproject.ui.find.api;

import com.system.miyoproject.api.base.BaseApi;
import com.system.miyoproject.ui.find.api.service.ApiService;

public class MainService {

    private static ApiService service;

    public static ApiService getService() {
        service = BaseApi.retrofit().create(ApiService.class);
        return service;
    }

}
