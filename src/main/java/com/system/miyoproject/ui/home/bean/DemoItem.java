package com.system.miyoproject.ui.home.bean;

/**
 * Item of the demo list adapters (no fields are read).
 */
public class DemoItem {
}
