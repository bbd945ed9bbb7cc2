/*
 * Builds a new ApiService proxy from BaseApi's Retrofit instance on each getService call,
 * overwriting the static field each time.
 */
package com.system.miyoproject.ui.chat.api;

import com.system.miyoproject.api.base.BaseApi;
import com.system.miyoproject.ui.chat.api.service.ApiService;

public class MainService {

    /**
     * 基础Retrofit
     */
    private static ApiService service;

    public static ApiService getService() {
        service = BaseApi.retrofit().create(ApiService.class);
        return service;
    }
}
