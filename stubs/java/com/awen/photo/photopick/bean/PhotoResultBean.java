// Stand-in for Awent's PhotoPick-Master (com.awen.photo), which no registry here serves.
// Written from the app's calls (getPhotoLists()), not from the library's source.
package com.awen.photo.photopick.bean;

import java.util.ArrayList;

/** The photos a pick returned, as local file paths. */
public class PhotoResultBean {

    private final ArrayList<String> photoLists;

    public PhotoResultBean(ArrayList<String> photoLists) {
        this.photoLists = photoLists;
    }

    public ArrayList<String> getPhotoLists() {
        return photoLists;
    }
}
