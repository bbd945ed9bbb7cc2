package com.system.uilibrary.views.attachment.bean;

/**
 * A picked picture: a local file path, or the address of a picture already on the server.
 */
public class AttachmentEntity {

    /**
     * The path is null until it is set; the photo adapter hands it to Glide as it is.
     */
    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
