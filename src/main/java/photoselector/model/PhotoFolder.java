package photoselector.model;

import java.io.Serializable;

/**
 * One album: its name, the path of its first item as cover, and its item count.
 */
public class PhotoFolder implements Serializable {
    public String name;
    public String coverPath;
    public int count;
    public boolean selected;
}
