package com.system.miyoproject.db;

/**
 * One entry of the search history shown by {@code HisSearchAdapter}. Nothing stores or reads
 * these through a DAO, so it has no table; it is a plain value.
 */
public class HisEntity {

    /**
     * Both fields may stay null; the no-argument constructor sets neither.
     */
    private Long id;

    private String hisName;

    public HisEntity(Long id, String hisName) {
        this.id = id;
        this.hisName = hisName;
    }

    public HisEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHisName() {
        return this.hisName;
    }

    public void setHisName(String hisName) {
        this.hisName = hisName;
    }
}
