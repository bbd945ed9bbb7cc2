/*
 * Empty JCommonService subclass; all its behaviour comes from the JPush base class.
 */
package com.system.miyoproject.service;

import cn.jpush.android.service.JCommonService;

public class JPSerivce extends JCommonService {
}
