package com.system.miyoproject.bean;

/**
 * Qiniu upload credentials from upload/token; domain prefixes the uploaded file's key.
 */
public class QiNiuToken {

    /**
     * The field names are the JSON keys Gson matches, so renaming one stops it from being filled.
     */
    private String upload_token;
    private String domain;

    public String getUpload_token() {
        return upload_token;
    }

    public String getDomain() {
        return domain;
    }
}
