/*
 * Supplies the ApiService proxy, building a new one from BaseApi.retrofit() on each getService
 * call and storing it in the static field.
 */
package com.system.miyoproject.ui.common.api;

import com.system.miyoproject.api.base.BaseApi;
import com.system.miyoproject.ui.common.api.service.ApiService;

public class MainService {
    private static ApiService service;

    public static ApiService getService() {
        service = BaseApi.retrofit().create(ApiService.class);
        return service;
    }
}
