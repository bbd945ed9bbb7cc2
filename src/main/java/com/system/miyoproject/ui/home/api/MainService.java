/*
 * Creates a fresh ApiService from BaseApi's Retrofit on each getService call, overwriting the
 * static field every time.
 */
package com.system.miyoproject.ui.home.api;

import com.system.miyoproject.api.base.BaseApi;
import com.system.miyoproject.ui.home.api.service.ApiService;

public class MainService {
    private static ApiService service;
    public static ApiService getService(){
        service = BaseApi.retrofit().create(ApiService.class);
        return service;
    }
}
