/*
 * getService makes a new ApiService from BaseApi's Retrofit on every call and stores it in the
 * static field.
 */
package com.system.miyoproject.ui.paidan.api;

import com.system.miyoproject.api.base.BaseApi;
import com.system.miyoproject.ui.paidan.api.service.ApiService;

public class MainService {
    private static ApiService service;

    public static ApiService getService() {
        service = BaseApi.retrofit().create(ApiService.class);
        return service;
    }
}
