package photoselector.model;

import java.io.Serializable;

/**
 * One photo or video of the media store: its path, its duration in seconds, and whether and in
 * which place it is selected. Two entities with the same path are the same item.
 */
public class PhotoEntity implements Serializable {
    private String path;
    private boolean selected;
    private int selectedIndex;
    private int duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PhotoEntity && path != null && path.equals(((PhotoEntity) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
