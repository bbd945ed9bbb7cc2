/*
 * Builds the ApiService proxy from the shared Retrofit instance; each call creates a fresh proxy
 * and stores it in the static field before returning it.
 */
package com.system.miyoproject.ui.main.api;

import com.system.miyoproject.api.base.BaseApi;
import com.system.miyoproject.ui.main.api.service.ApiService;

public class MainService {
    private static ApiService service;

    public static ApiService getService() {
        service = BaseApi.retrofit().create(ApiService.class);
        return service;
    }
}
