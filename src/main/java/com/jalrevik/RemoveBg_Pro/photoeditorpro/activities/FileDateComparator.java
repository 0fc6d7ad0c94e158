package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import java.io.File;
import java.util.Comparator;

// Orders files newest first by last-modified time
public final class FileDateComparator implements Comparator {


    @Override
    public final int compare(Object file, Object file2) {
        return (((File) file2).lastModified() - ((File) file).lastModified()) > 0 ? 1 : (((File) file2).lastModified() - ((File) file).lastModified()) == 0 ? 0 : -1;
    }

}
