/*
 * A raw Comparator over Object arguments that casts each one to File, so passing anything else
 * throws ClassCastException; WorkActivity sorts its saved works with it.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import java.io.File;
import java.util.Comparator;

// Orders files newest first by last-modified time
public final class FileDateComparator implements Comparator {


    @Override
    public final int compare(Object first, Object second) {
        // Only the sign of the long difference matters: if first was modified at 2000 and second
        // at 1000, the difference is -1000, giving -1, so first sorts ahead; equal times give 0.
        return (((File) second).lastModified() - ((File) first).lastModified()) > 0 ? 1 : (((File) second).lastModified() - ((File) first).lastModified()) == 0 ? 0 : -1;
    }

}
