/*
 * Hands out an ApiService; each getService call creates a new proxy from BaseApi.retrofit() and
 * overwrites the static field.
 */
package com.system.miyoproject.ui.login.api;

import com.system.miyoproject.api.base.BaseApi;
import com.system.miyoproject.ui.login.api.service.ApiService;

/**
 * 包名：com.system.miyoproject.ui.login.api
 */
public class MainService {
    private static ApiService service;

    public static ApiService getService() {
        service = BaseApi.retrofit().create(ApiService.class);
        return service;
    }

}
