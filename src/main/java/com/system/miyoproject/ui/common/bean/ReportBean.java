/*
 * Pairs a reason text, fixed when the bean is built, with a selected flag that starts false and
 * can be toggled.
 */
package com.system.miyoproject.ui.common.bean;

/**
 * A report reason; select is a UI flag.
 */
public class ReportBean {

    private String report;
    private boolean select;

    public ReportBean(String report) {
        this.report = report;
    }

    public String getReport() {
        return report;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
